/*
 * Runs the server's main on a background thread while stdout is captured. It polls every 100 ms,
 * at most 300 times (about 30 seconds), for a line starting with "IOR:". It then restores stdout
 * and calls the component through a new client ORB.
 */
package alma.SS;

import static org.junit.jupiter.api.Assertions.*;

import alma.ACS.ComponentStates;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;

class SensorSimulatorServerTest {

	@Test
	void startPrintsAnIorThatAClientUses() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		String ior = null;
		// Autoflush makes each println reach the buffer at once, so the polling loop can see the
		// IOR.
		System.setOut(new PrintStream(printed, true));
		try {
			Thread server = new Thread(() -> {
				try {
					SensorSimulatorServer.main(new String[] {"SS1"});
				}
				catch( Exception ex ) {
					throw new RuntimeException(ex);
				}
			});
			// main never returns from orb.run, so a daemon thread lets the JVM exit after the
			// tests.
			server.setDaemon(true);
			server.start();
			for( int i = 0; i < 300 && ior == null; i++ ) {
				Thread.sleep(100);
				for( String line : printed.toString().split("\n") ) {
					if( line.startsWith("IOR:") ) {
						ior = line.trim();
					}
				}
			}
		}
		finally {
			// Restores stdout even if polling is interrupted.
			System.setOut(stdout);
		}
		assertNotNull(ior);

		ORB orb = ORB.init(new String[0], null);
		SensorSimulator ss = SensorSimulatorHelper.narrow(orb.string_to_object(ior));
		ss.on(3);
		assertEquals(1, ss.getStatus(3));
		assertEquals("SS1", ss.name());
		assertEquals(ComponentStates.COMPSTATE_OPERATIONAL, ss.componentState());
		// Expects two characteristics, which comes from the properties resource the server loads.
		assertEquals(2, ss.get_all_characteristics().get_number_of_properties());
		orb.shutdown(true);
	}
}
