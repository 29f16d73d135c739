/*
 * All tests share one server ORB, POA, component and tie, and they reach the component through a
 * stub from a separate client ORB. Because sensor state is shared, each test uses its own indices:
 * 1, 5, -3 and 7; then 10 and 11; then 20. Only nameAndState calls execute, and it checks the new
 * state first. Extra components made by newImpl are served on the same POA and have their own
 * sensors and characteristics.
 */
package alma.SS;

import static org.junit.jupiter.api.Assertions.*;

import alma.ACS.CharacteristicComponentDesc;
import alma.ACS.ComponentStates;
import alma.ACS.NoSuchCharacteristic;

import java.util.Properties;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CosPropertyService.PropertyNotFound;
import org.omg.CosPropertyService.PropertySet;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * A server ORB serves the component through its tie; a client ORB narrows the reference from its
 * IOR, so calls take the stub's remote path.
 */
class SensorSimulatorTest {

	static ORB serverOrb;
	static ORB clientOrb;
	static POA poa;
	static SensorSimulatorImpl impl;
	static SensorSimulatorPOATie tie;
	static String ior;
	static SensorSimulator ss;

	@BeforeAll
	static void serve() throws Exception {
		serverOrb = ORB.init(new String[0], null);
		poa = POAHelper.narrow(serverOrb.resolve_initial_references("RootPOA"));
		// Activated before any reference is handed out, so requests are dispatched rather than
		// held.
		poa.the_POAManager().activate();
		impl = newImpl("SS1");
		tie = new SensorSimulatorPOATie(impl, poa);
		ior = serverOrb.object_to_string(tie._this(serverOrb));
		clientOrb = ORB.init(new String[0], null);
		// A second ORB makes this stub remote, so calls are marshalled as a real client's would
		// be.
		ss = SensorSimulatorHelper.narrow(clientOrb.string_to_object(ior));
	}

	@AfterAll
	static void stop() {
		clientOrb.shutdown(true);
		serverOrb.shutdown(true);
	}

	/**
	 * Each call makes a fresh component with three characteristics and its own PropertySet servant
	 * on the shared POA.
	 */
	static SensorSimulatorImpl newImpl( String name ) throws Exception {
		Properties characteristics = new Properties();
		characteristics.setProperty("description", "test sensors");
		characteristics.setProperty("units", "none");
		characteristics.setProperty("version", "1");
		return new SensorSimulatorImpl(name, characteristics, poa);
	}

	@Test
	void sensorsSwitchOnAndOff() {
		ss.on(1);
		ss.on(5);
		// Negative indices are accepted like any other.
		ss.on(-3);
		ss.off(1);
		assertEquals(0, ss.getStatus(1));
		assertEquals(1, ss.getStatus(5));
		assertEquals(1, ss.getStatus(-3));
		// Index 7 was never switched on, so it reads 0.
		assertEquals(0, ss.getStatus(7));
	}

	@Test
	void resetAllSwitchesEverySensorOff() {
		ss.on(10);
		ss.on(11);
		ss.resetAll();
		assertEquals(0, ss.getStatus(10));
		assertEquals(0, ss.getStatus(11));
	}

	@Test
	void nameAndState() {
		assertEquals("SS1", ss.name());
		assertEquals(ComponentStates.COMPSTATE_NEW, ss.componentState());
		// execute is called on the servant directly, and the change shows through the remote
		// reference, since both reach the same object.
		impl.execute();
		assertEquals(ComponentStates.COMPSTATE_OPERATIONAL, ss.componentState());
	}

	@Test
	void descriptorAndCharacteristics() throws Exception {
		CharacteristicComponentDesc desc = ss.descriptor();
		assertEquals("SS1", desc.name);
		// Three, from the characteristics set in newImpl.
		assertEquals(3, desc.characteristics.get_number_of_properties());
		assertEquals("test sensors", desc.characteristics.get_property_value("description").extract_string());
		PropertySet all = ss.get_all_characteristics();
		assertThrows(PropertyNotFound.class, () -> all.get_property_value("missing"));

		assertArrayEquals(new String[] {"units", "version"}, ss.find_characteristic("[uv].*"));
		// "desc" matches no whole key, so the result is empty, not ["description"].
		assertEquals(0, ss.find_characteristic("desc").length);
		assertEquals("none", ss.get_characteristic_by_name("units").extract_string());
		NoSuchCharacteristic ex = assertThrows(NoSuchCharacteristic.class, () -> ss.get_characteristic_by_name("missing"));
		assertEquals("missing", ex.characteristic_name);
		assertEquals("SS1", ex.component_name);
	}

	@Test
	void collocatedReferenceCallsTheServantDirectly() {
		SensorSimulator local = SensorSimulatorHelper.narrow(serverOrb.string_to_object(ior));
		// Narrowed in the server's own ORB the reference is collocated, yet it reaches the same
		// servant, so a sensor switched on through it reads 1 through ss as well.
		assertTrue(((_SensorSimulatorStub)local)._is_local());
		assertFalse(((_SensorSimulatorStub)ss)._is_local());
		local.on(20);
		assertEquals(1, local.getStatus(20));
		assertEquals(1, ss.getStatus(20));
		assertThrows(NoSuchCharacteristic.class, () -> local.get_characteristic_by_name("missing"));
	}

	@Test
	void replacedDelegateTakesLaterCalls() throws Exception {
		SensorSimulatorPOATie other = new SensorSimulatorPOATie(newImpl("A"), poa);
		SensorSimulator ref = SensorSimulatorHelper.narrow(clientOrb.string_to_object(serverOrb.object_to_string(other._this(serverOrb))));
		ref.on(1);
		// The reference still names the same tie, but later calls go to component B, whose sensor
		// set is empty, so sensor 1 now reads 0.
		other._delegate(newImpl("B"));
		assertEquals("B", ref.name());
		assertEquals(0, ref.getStatus(1));
	}

	@Test
	void unknownOperationIsRejected() {
		// The test passes null for the stream and handler, relying on the operation name being
		// rejected before either is used.
		assertThrows(BAD_OPERATION.class, () -> tie._invoke("unknown", null, null));
	}

	@Test
	void narrowChecksTheType() {
		// A plain Java object and a reference of another interface both fail narrow's type check;
		// unchecked_narrow skips that check and wraps the reference anyway.
		assertThrows(BAD_PARAM.class, () -> SensorSimulatorHelper.narrow((Object)"not a reference"));
		PropertySet other = ss.get_all_characteristics();
		assertThrows(BAD_PARAM.class, () -> SensorSimulatorHelper.narrow(other));
		assertTrue(SensorSimulatorHelper.unchecked_narrow(other) instanceof _SensorSimulatorStub);
	}

	@Test
	void anyCarriesTheReference() {
		Any any = clientOrb.create_any();
		SensorSimulatorHelper.insert(any, ss);
		// The reference survives a round trip through an Any and can still be called.
		assertEquals("SS1", SensorSimulatorHelper.extract(any).name());
	}
}
