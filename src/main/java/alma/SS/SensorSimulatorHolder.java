/*
 * Streamable box around a single reference: _read replaces value, and _write sends value, through
 * the helper's read and write.
 */
package alma.SS;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SensorSimulatorHolder implements Streamable {
	/**
	 * Stays null after the no-argument constructor until it is assigned or read from a stream.
	 */
	public SensorSimulator value;

	public SensorSimulatorHolder() {}

	public SensorSimulatorHolder( SensorSimulator initValue ) {
		value = initValue;
	}

	public TypeCode _type() {
		return SensorSimulatorHelper.type();
	}

	public void _read( InputStream in ) {
		value = SensorSimulatorHelper.read(in);
	}

	public void _write(OutputStream out) {
		SensorSimulatorHelper.write(out, value);
	}

}
