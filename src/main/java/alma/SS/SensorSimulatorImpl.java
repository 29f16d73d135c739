/*
 * Keeps the simulated sensors as a set of switched-on indices and keeps the component's
 * characteristics in one fixed Properties object, exposing both through the operations interface.
 * Characteristics can be read two ways: by name or pattern on the component, or through a
 * PropertySet servant that the constructor activates on the given POA. Every descriptor and
 * get_all_characteristics call hands out that one reference. The component state starts new and
 * becomes operational only when execute is called.
 */
package alma.SS;

import alma.ACS.CharacteristicComponentDesc;
import alma.ACS.ComponentStates;
import alma.ACS.NoSuchCharacteristic;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.UserException;
import org.omg.CosPropertyService.PropertyNotFound;
import org.omg.CosPropertyService.PropertySet;
import org.omg.CosPropertyService.PropertySetHelper;
import org.omg.CosPropertyService.PropertySetPOA;
import org.omg.PortableServer.POA;

/**
 * The component itself: simulated sensors that are switched on and off by index, and the
 * component's characteristics. It is served through SensorSimulatorPOATie.
 */
public class SensorSimulatorImpl implements SensorSimulatorOperations {

	private final String name;
	private final Properties characteristics;
	private final PropertySet characteristicsRef;
	/**
	 * A sensor is on exactly when its index is in this set; any int, negative ones included, is a
	 * valid index. The concurrent set lets requests on several ORB threads change it without a
	 * lock.
	 */
	private final Set<Integer> sensorsOn = ConcurrentHashMap.newKeySet();
	/**
	 * volatile, so the state written by execute on one thread is seen by request threads.
	 */
	private volatile ComponentStates state = ComponentStates.COMPSTATE_NEW;

	/**
	 * The characteristics are served as a PropertySet activated on the given POA.
	 */
	public SensorSimulatorImpl( String name, Properties characteristics, POA poa ) throws UserException {
		this.name = name;
		this.characteristics = characteristics;
		// The servant reads the same Properties object as the component, so both views always
		// agree; it is activated once here, and later calls reuse its reference.
		characteristicsRef = PropertySetHelper.narrow(poa.servant_to_reference(new PropertySetPOA() {
			public int get_number_of_properties() {
				return SensorSimulatorImpl.this.characteristics.size();
			}

			public Any get_property_value( String property_name ) throws PropertyNotFound {
				String value = SensorSimulatorImpl.this.characteristics.getProperty(property_name);
				// getProperty gives null for an absent key, which is turned into PropertyNotFound
				// instead of an empty Any.
				if( value == null ) {
					throw new PropertyNotFound();
				}
				return stringAny(value);
			}
		}));
	}

	/**
	 * Marks the component operational, once it is served.
	 */
	public void execute() {
		state = ComponentStates.COMPSTATE_OPERATIONAL;
	}

	private static Any stringAny( String value ) {
		// ORB.init() without arguments returns the singleton ORB, which can build Anys without
		// access to the serving ORB.
		Any any = ORB.init().create_any();
		any.insert_string(value);
		return any;
	}

	public String name() {
		return name;
	}

	public ComponentStates componentState() {
		return state;
	}

	public CharacteristicComponentDesc descriptor() {
		return new CharacteristicComponentDesc(name, characteristicsRef);
	}

	public PropertySet get_all_characteristics() {
		return characteristicsRef;
	}

	public String[] find_characteristic( String reg_exp ) {
		List<String> found = new ArrayList<String>();
		// The TreeSet sorts the keys, so matches come back in name order; matches needs the whole
		// key to match, so "[uv].*" over description, units and version gives units, version,
		// while "desc" gives nothing.
		for( String key : new TreeSet<String>(characteristics.stringPropertyNames()) ) {
			if( key.matches(reg_exp) ) {
				found.add(key);
			}
		}
		return found.toArray(new String[0]);
	}

	public Any get_characteristic_by_name( String name ) throws NoSuchCharacteristic {
		String value = characteristics.getProperty(name);
		if( value == null ) {
			// The parameter shadows the field, so this.name supplies the component's own name
			// beside the requested one.
			throw new NoSuchCharacteristic(name, this.name);
		}
		return stringAny(value);
	}

	public void on( int idx ) {
		sensorsOn.add(idx);
	}

	public void off( int idx ) {
		// Switching off a sensor that is not on changes nothing.
		sensorsOn.remove(idx);
	}

	public void resetAll() {
		sensorsOn.clear();
	}

	public int getStatus( int idx ) {
		// Reports 1 for on and 0 for every other index, including ones never used.
		return sensorsOn.contains(idx) ? 1 : 0;
	}
}
