/*
 * Client-side proxy that sends each operation either over the wire or, when the target is local,
 * straight to the servant. Each method follows one pattern: while the target is not local, it
 * builds a request that expects a response, writes the arguments, invokes, reads the result and
 * releases the reply. A remarshal repeats the loop. On the local path, _servant_preinvoke yields
 * the servant, the call runs directly, and _servant_postinvoke follows whether or not the call
 * throws.
 */
package alma.SS;

import alma.ACS.CharacteristicComponentDesc;
import alma.ACS.CharacteristicComponentDescHelper;
import alma.ACS.ComponentStates;
import alma.ACS.ComponentStatesHelper;
import alma.ACS.NoSuchCharacteristic;
import alma.ACS.NoSuchCharacteristicHelper;
import alma.ACS.stringSeqHelper;

import org.omg.CORBA.Any;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CosPropertyService.PropertySet;
import org.omg.CosPropertyService.PropertySetHelper;

public class _SensorSimulatorStub extends ObjectImpl implements SensorSimulator {

	/**
	 * Returned by _ids for type checks: this interface's repository id first, then three more it
	 * also answers to.
	 */
	private String[] ids = {SensorSimulatorHelper.id(),
		"IDL:alma/ACS/CharacteristicModel:1.0",
		"IDL:alma/ACS/CharacteristicComponent:1.0",
		"IDL:alma/ACS/ACSComponent:1.0"};

	public String[] _ids() {
		return ids;
	}

	/**
	 * Passed to _servant_preinvoke as the type the local servant must have for the direct call.
	 */
	public final static Class _opsClass = SensorSimulatorOperations.class;

	public String name() {
		// A remarshal retries the call and re-checks whether the target has become local
		while( !_is_local() ) {
			// Reset on every pass, so the finally block releases only the reply from that attempt.
			InputStream _in = null;
			try {
				// The true flag asks for a reply. The attribute read goes out as _get_name, the
				// name the servant's dispatch table expects.
				_in = _invoke(_request("_get_name", true));
				String _ret = _in.read_string();
				return _ret;
			}
			catch( RemarshalException _rx ) {}
			catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// Any user exception here is unexpected, because name declares none; only its
				// repository id survives in the message.
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				// Runs on every exit, including return and remarshal, so each reply stream is
				// handed back. _in is still null if _invoke itself failed.
				_releaseReply(_in);
			}
		}
		ServantObject so = _servant_preinvoke("_get_name", _opsClass);
		// A null ServantObject means no servant was available for a direct call, and that case is
		// reported as UNKNOWN.
		if( so == null ) {
			throw new UNKNOWN("local invocations not supported!");
		}
		SensorSimulatorOperations servant = (SensorSimulatorOperations)so.servant;
		try {
			String _ret = servant.name();
			return _ret;
		}
		finally {
			// Pairs with the preinvoke above even when the servant throws.
			_servant_postinvoke(so);
		}
	}

	public CharacteristicComponentDesc descriptor() {
		while( !_is_local() ) {
			InputStream _in = null;
			try {
				// descriptor takes no arguments, so the request carries only the operation name.
				_in = _invoke(_request("descriptor", true));
				CharacteristicComponentDesc _ret = CharacteristicComponentDescHelper.read(_in);
				return _ret;
			}
			catch( RemarshalException _rx ) {}
			catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				_releaseReply(_in);
			}
		}
		ServantObject so = _servant_preinvoke("descriptor", _opsClass);
		if( so == null ) {
			throw new UNKNOWN("local invocations not supported!");
		}
		SensorSimulatorOperations servant = (SensorSimulatorOperations)so.servant;
		try {
			CharacteristicComponentDesc _ret = servant.descriptor();
			return _ret;
		}
		finally {
			_servant_postinvoke(so);
		}
	}

	public void resetAll() {
		while( !_is_local() ) {
			InputStream _in = null;
			try {
				// No result is read, but because a response is expected, the call still waits for
				// the reply before returning.
				_in = _invoke(_request("resetAll", true));
				return;
			}
			catch( RemarshalException _rx ) {}
			catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				_releaseReply(_in);
			}
		}
		ServantObject so = _servant_preinvoke("resetAll", _opsClass);
		if( so == null ) {
			throw new UNKNOWN("local invocations not supported!");
		}
		SensorSimulatorOperations servant = (SensorSimulatorOperations)so.servant;
		try {
			servant.resetAll();
		}
		finally {
			_servant_postinvoke(so);
		}
	}

	public int getStatus(int idx) {
		while( !_is_local() ) {
			InputStream _in = null;
			try {
				// The index is marshalled as a 32-bit CORBA long. The POA side reads it back with
				// read_long, so both sides must agree on this single argument.
				OutputStream _out = _request("getStatus", true);
				_out.write_long(idx);
				_in = _invoke(_out);
				int _ret = _in.read_long();
				return _ret;
			}
			catch( RemarshalException _rx ) {}
			catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				_releaseReply(_in);
			}
		}
		ServantObject so = _servant_preinvoke("getStatus", _opsClass);
		if( so == null ) {
			throw new UNKNOWN("local invocations not supported!");
		}
		SensorSimulatorOperations servant = (SensorSimulatorOperations)so.servant;
		try {
			int _ret = servant.getStatus(idx);
			return _ret;
		}
		finally {
			_servant_postinvoke(so);
		}
	}

	public PropertySet get_all_characteristics() {
		while( !_is_local() ) {
			InputStream _in = null;
			try {
				_in = _invoke(_request("get_all_characteristics", true));
				// PropertySetHelper reads back a reference to the property set, not its contents.
				PropertySet _ret = PropertySetHelper.read(_in);
				return _ret;
			}
			catch( RemarshalException _rx ) {}
			catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				_releaseReply(_in);
			}
		}
		ServantObject so = _servant_preinvoke("get_all_characteristics", _opsClass);
		if( so == null ) {
			throw new UNKNOWN("local invocations not supported!");
		}
		SensorSimulatorOperations servant = (SensorSimulatorOperations)so.servant;
		try {
			PropertySet _ret = servant.get_all_characteristics();
			return _ret;
		}
		finally {
			_servant_postinvoke(so);
		}
	}

	public ComponentStates componentState() {
		while( !_is_local() ) {
			InputStream _in = null;
			try {
				// The attribute goes out on the wire as _get_componentState, not componentState.
				_in = _invoke(_request("_get_componentState", true));
				ComponentStates _ret = ComponentStatesHelper.read(_in);
				return _ret;
			}
			catch( RemarshalException _rx ) {}
			catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				_releaseReply(_in);
			}
		}
		ServantObject so = _servant_preinvoke("_get_componentState", _opsClass);
		if( so == null ) {
			throw new UNKNOWN("local invocations not supported!");
		}
		SensorSimulatorOperations servant = (SensorSimulatorOperations)so.servant;
		try {
			ComponentStates _ret = servant.componentState();
			return _ret;
		}
		finally {
			_servant_postinvoke(so);
		}
	}

	public void off(int idx) {
		while( !_is_local() ) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("off", true);
				// off and on send their index the same way as getStatus, and they return once the
				// empty reply arrives.
				_out.write_long(idx);
				_in = _invoke(_out);
				return;
			}
			catch( RemarshalException _rx ) {}
			catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				_releaseReply(_in);
			}
		}
		ServantObject so = _servant_preinvoke("off", _opsClass);
		if( so == null ) {
			throw new UNKNOWN("local invocations not supported!");
		}
		SensorSimulatorOperations servant = (SensorSimulatorOperations)so.servant;
		try {
			servant.off(idx);
		}
		finally {
			_servant_postinvoke(so);
		}
	}

	public void on(int idx) {
		while( !_is_local() ) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("on", true);
				_out.write_long(idx);
				_in = _invoke(_out);
				return;
			}
			catch( RemarshalException _rx ) {}
			catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				_releaseReply(_in);
			}
		}
		ServantObject so = _servant_preinvoke("on", _opsClass);
		if( so == null ) {
			throw new UNKNOWN("local invocations not supported!");
		}
		SensorSimulatorOperations servant = (SensorSimulatorOperations)so.servant;
		try {
			servant.on(idx);
		}
		finally {
			_servant_postinvoke(so);
		}
	}

	public String[] find_characteristic(String characteristic) {
		while( !_is_local() ) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("find_characteristic", true);
				// The search string is marshalled as a CORBA string, and the reply is a string
				// sequence decoded by stringSeqHelper.
				_out.write_string(characteristic);
				_in = _invoke(_out);
				String _ret[] = stringSeqHelper.read(_in);
				return _ret;
			}
			catch( RemarshalException _rx ) {}
			catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				throw new RuntimeException("Unexpected exception " + _id);
			}
			finally {
				_releaseReply(_in);
			}
		}
		ServantObject so = _servant_preinvoke("find_characteristic", _opsClass);
		if( so == null ) {
			throw new UNKNOWN("local invocations not supported!");
		}
		SensorSimulatorOperations servant = (SensorSimulatorOperations)so.servant;
		try {
			String _ret[] = servant.find_characteristic(characteristic);
			return _ret;
		}
		finally {
			_servant_postinvoke(so);
		}
	}

	public Any get_characteristic_by_name(String name) throws NoSuchCharacteristic {
		while( !_is_local() ) {
			InputStream _in = null;
			try {
				OutputStream _out = _request("get_characteristic_by_name", true);
				_out.write_string(name);
				_in = _invoke(_out);
				// The characteristic value comes back as an Any; extracting its contents is left
				// to the caller.
				Any _ret = _in.read_any();
				return _ret;
			}
			catch( RemarshalException _rx ) {}
			catch( ApplicationException _ax ) {
				String _id = _ax.getId();
				// The one declared user exception is matched by repository id and rebuilt from the
				// exception's stream. Any other id becomes a RuntimeException.
				if( _id.equals("IDL:alma/ACS/NoSuchCharacteristic:1.0") ) {
					throw NoSuchCharacteristicHelper.read(_ax.getInputStream());
				}
				else {
					throw new RuntimeException("Unexpected exception " + _id);
				}
			}
			finally {
				_releaseReply(_in);
			}
		}
		ServantObject so = _servant_preinvoke("get_characteristic_by_name", _opsClass);
		if( so == null ) {
			throw new UNKNOWN("local invocations not supported!");
		}
		SensorSimulatorOperations servant = (SensorSimulatorOperations)so.servant;
		try {
			// On the local path, NoSuchCharacteristic from the servant propagates directly after
			// postinvoke runs.
			Any _ret = servant.get_characteristic_by_name(name);
			return _ret;
		}
		finally {
			_servant_postinvoke(so);
		}
	}
}
