/*
 * Server-side base whose _invoke turns an incoming request into a call on the abstract operations.
 * It looks the operation name up in a static table, unmarshals the arguments from the request
 * stream, calls the method and writes the result into a reply stream. Subclasses, or the tie that
 * forwards to a delegate, supply the operations themselves. _all_interfaces reports the repository
 * ids this servant answers to.
 */
package alma.SS;

import alma.ACS.CharacteristicComponentDescHelper;
import alma.ACS.ComponentStatesHelper;
import alma.ACS.NoSuchCharacteristic;
import alma.ACS.NoSuchCharacteristicHelper;
import alma.ACS.stringSeqHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CosPropertyService.PropertySetHelper;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class SensorSimulatorPOA extends Servant implements InvokeHandler, SensorSimulatorOperations {

	/**
	 * Maps each wire operation name to the case number used in _invoke. Attribute reads arrive
	 * with a _get_ prefix, so _get_name and _get_componentState reach name() and componentState().
	 */
	private static final Hashtable m_opsHash = new Hashtable();

	static {
		m_opsHash.put("_get_name", new Integer(0));
		m_opsHash.put("descriptor", new Integer(1));
		m_opsHash.put("resetAll", new Integer(2));
		m_opsHash.put("getStatus", new Integer(3));
		m_opsHash.put("get_all_characteristics", new Integer(4));
		m_opsHash.put("_get_componentState", new Integer(5));
		m_opsHash.put("off", new Integer(6));
		m_opsHash.put("on", new Integer(7));
		m_opsHash.put("find_characteristic", new Integer(8));
		m_opsHash.put("get_characteristic_by_name", new Integer(9));
	}
	/**
	 * The most-derived id comes first, followed by three more ids; the stub keeps the same list.
	 */
	private String[] ids = {SensorSimulatorHelper.id(),
		"IDL:alma/ACS/CharacteristicModel:1.0",
		"IDL:alma/ACS/CharacteristicComponent:1.0",
		"IDL:alma/ACS/ACSComponent:1.0"};

	public SensorSimulator _this() {
		return SensorSimulatorHelper.narrow(_this_object());
	}

	public SensorSimulator _this(ORB orb) {
		return SensorSimulatorHelper.narrow(_this_object(orb));
	}

	public OutputStream _invoke(String method, InputStream _in, ResponseHandler handler)
		throws SystemException {
		OutputStream _out = null;
		Integer opsIndex = (Integer)m_opsHash.get(method);
		// An operation name missing from the table, for example a misspelled one, gets
		// BAD_OPERATION instead of a reply.
		if( null == opsIndex ) {
			throw new BAD_OPERATION(method + " not found");
		}

		switch(opsIndex.intValue()) {
			case 0: // _get_name
			{
				_out = handler.createReply();
				_out.write_string(name());
				break;
			}

			case 1: // descriptor
			{
				_out = handler.createReply();
				CharacteristicComponentDescHelper.write(_out, descriptor());
				break;
			}

			case 2: // resetAll
			{
				_out = handler.createReply();
				// Void operations still return a reply stream, with nothing written to it.
				resetAll();
				break;
			}

			case 3: // getStatus
			{
				// Arguments are read from the request before the reply is created. For example,
				// getStatus(3) arrives as one CORBA long, and its int result goes back the same
				// way.
				int idx = _in.read_long();
				_out = handler.createReply();
				_out.write_long(getStatus(idx));
				break;
			}

			case 4: // get_all_characteristics
			{
				_out = handler.createReply();
				PropertySetHelper.write(_out, get_all_characteristics());
				break;
			}

			case 5: // componentState
			{
				_out = handler.createReply();
				ComponentStatesHelper.write(_out, componentState());
				break;
			}

			case 6: // off
			{
				int idx = _in.read_long();
				_out = handler.createReply();
				off(idx);
				break;
			}

			case 7: // on
			{
				int idx = _in.read_long();
				_out = handler.createReply();
				on(idx);
				break;
			}

			case 8: // find_characteristic
			{
				String name = _in.read_string();
				_out = handler.createReply();
				stringSeqHelper.write(_out, find_characteristic(name));
				break;
			}

			case 9: // get_characteristic_by_name
			{
				try{
					String name = _in.read_string();
					_out = handler.createReply();
					_out.write_any(get_characteristic_by_name(name));
				}catch(NoSuchCharacteristic _ex){
					// NoSuchCharacteristic is the only exception turned into an exception reply
					// here. The client stub recognizes it by its repository id and rethrows it.
					_out = handler.createExceptionReply();
					NoSuchCharacteristicHelper.write(_out, _ex);
				}
				break;
			}
		}

		return _out;
	}

	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return ids;
	}
}
