/*
 * Starts an ORB, loads the characteristics from a resource beside this class, and serves the
 * component through its tie on the root POA. Once the POA manager is active and the component is
 * operational, it prints the reference and then blocks in orb.run.
 */
package alma.SS;

import java.io.InputStream;
import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * Does a container's part for one component: creates it, serves it through its tie, prints the
 * reference's IOR alone on a line and serves until stopped. args[0] is the component's name.
 */
public class SensorSimulatorServer {

	public static void main( String[] args ) throws Exception {
		ORB orb = ORB.init(args, null);
		POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));

		Properties characteristics = new Properties();
		// The resource name has no leading slash, so it is resolved inside this class's package.
		try( InputStream in = SensorSimulatorServer.class.getResourceAsStream("SensorSimulator.properties") ) {
			characteristics.load(in);
		}
		SensorSimulatorImpl impl = new SensorSimulatorImpl(args[0], characteristics, poa);
		SensorSimulator ref = new SensorSimulatorPOATie(impl, poa)._this(orb);
		poa.the_POAManager().activate();
		// Runs after activation and before the IOR is printed, so any client that has read the IOR
		// sees an operational component.
		impl.execute();

		System.out.println(orb.object_to_string(ref));
		orb.run();
	}
}
