/*
 * Converts between this interface and CORBA references, Any values and marshalling streams, using
 * the repository id from id() as the shared type key. read and extract pass what they decode
 * through narrow. narrow keeps a reference that already has the Java type, and otherwise wraps its
 * delegate in a new stub. write and insert send the reference unchanged, and type builds an
 * interface TypeCode from the same id.
 */
package alma.SS;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class SensorSimulatorHelper {

	public static void insert(Any a, SensorSimulator that) {
		a.insert_Object(that);
	}

	public static SensorSimulator extract(Any a) {
		return narrow(a.extract_Object());
	}

	public static TypeCode type() {
		return ORB.init().create_interface_tc(id(), "SensorSimulator");
	}

	public static String id() {
		return "IDL:alma/SS/SensorSimulator:1.0";
	}

	public static SensorSimulator read(InputStream in) {
		return narrow(in.read_Object());
	}

	public static void write(OutputStream out, SensorSimulator that) {
		out.write_Object(that);
	}

	public static SensorSimulator narrow(Object obj) {
		if( obj instanceof SensorSimulator ) {
			return (SensorSimulator)obj;
		}
		else if( obj instanceof org.omg.CORBA.Object ) {
			return narrow( (org.omg.CORBA.Object)obj );
		}
		// Any argument that is neither this interface nor a CORBA object ends here, and that
		// includes null.
		throw new BAD_PARAM("Failed to narrow in helper");
	}

	public static SensorSimulator narrow( org.omg.CORBA.Object obj ) {
		if( obj == null ) {
			return null;
		}

		try {
			return (SensorSimulator)obj;
		}
		catch( ClassCastException ex ) {}


		// _is_a can ask the target whether it supports this repository id. The stub takes over the
		// original's delegate, so both reach the same target.
		if( obj._is_a(id()) ) {
			_SensorSimulatorStub stub = new _SensorSimulatorStub();
			stub._set_delegate(((ObjectImpl)obj)._get_delegate());
			return stub;
		}
		throw new BAD_PARAM("Narrow failed");
	}

	public static SensorSimulator unchecked_narrow(org.omg.CORBA.Object obj) {
		if( obj == null ) {
			return null;
		}

		try {
			return (SensorSimulator)obj;
		}
		catch( ClassCastException ex ) {}

		// Unlike narrow, this makes no _is_a check, so the stub is built without asking the target
		// about its type.
		_SensorSimulatorStub stub = new _SensorSimulatorStub();
		stub._set_delegate(((ObjectImpl)obj)._get_delegate());
		return stub;
	}
}
