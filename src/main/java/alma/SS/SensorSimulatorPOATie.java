/*
 * Servant that holds no state besides a delegate and an optional POA. Every operation the POA base
 * dispatches is forwarded unchanged to the delegate. The delegate can be replaced through
 * _delegate(delegate), and later calls go to the new one.
 */
package alma.SS;

import alma.ACS.CharacteristicComponentDesc;
import alma.ACS.ComponentStates;
import alma.ACS.NoSuchCharacteristic;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CosPropertyService.PropertySet;
import org.omg.PortableServer.POA;

public class SensorSimulatorPOATie extends SensorSimulatorPOA {

	/**
	 * Must be set before a request arrives, because each forwarding method calls it without a null
	 * check.
	 */
	private SensorSimulatorOperations _delegate;
	private POA _poa;

	public SensorSimulatorPOATie( SensorSimulatorOperations delegate ) {
		_delegate = delegate;
	}

	public SensorSimulatorPOATie( SensorSimulatorOperations delegate, POA poa ) {
		_delegate = delegate;
		_poa = poa;
	}

	public SensorSimulator _this() {
		return SensorSimulatorHelper.narrow(_this_object());
	}

	public SensorSimulator _this(ORB orb) {
		return SensorSimulatorHelper.narrow(_this_object(orb));
	}

	public SensorSimulatorOperations _delegate() {
		return _delegate;
	}

	public void _delegate(SensorSimulatorOperations delegate) {
		_delegate = delegate;
	}

	/**
	 * A POA given to the constructor takes precedence; otherwise the inherited default POA is
	 * used.
	 */
	public POA _default_POA() {
		if( _poa != null ) {
			return _poa;
		}
		else {
			return super._default_POA();
		}
	}

	public String name() {
		return _delegate.name();
	}

	public CharacteristicComponentDesc descriptor() {
		return _delegate.descriptor();
	}

	public void resetAll() {
		_delegate.resetAll();
	}

	public int getStatus(int idx) {
		return _delegate.getStatus(idx);
	}

	public PropertySet get_all_characteristics() {
		return _delegate.get_all_characteristics();
	}

	public ComponentStates componentState() {
		return _delegate.componentState();
	}

	public void off(int idx) {
		_delegate.off(idx);
	}

	public void on(int idx) {
		_delegate.on(idx);
	}

	public String[] find_characteristic(String characteristic) {
		return _delegate.find_characteristic(characteristic);
	}

	public Any get_characteristic_by_name(String name) throws NoSuchCharacteristic {
		// NoSuchCharacteristic from the delegate passes straight through, so the POA base can turn
		// it into an exception reply.
		return _delegate.get_characteristic_by_name(name);
	}
}
