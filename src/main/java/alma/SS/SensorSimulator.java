/*
 * Client-side reference type joining the sensor operations with CORBA object and component
 * behavior.
 */
package alma.SS;

import alma.ACS.CharacteristicComponent;

import org.omg.CORBA.portable.IDLEntity;

public interface SensorSimulator extends SensorSimulatorOperations, org.omg.CORBA.Object, IDLEntity, CharacteristicComponent {}
