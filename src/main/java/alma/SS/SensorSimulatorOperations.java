/*
 * Operations shared by the stub, the servant base and the tie; on, off and getStatus take an
 * index.
 */
package alma.SS;

import alma.ACS.CharacteristicComponentOperations;

public interface SensorSimulatorOperations extends CharacteristicComponentOperations {
	void on( int idx );
	void off( int idx );
	void resetAll();
	int getStatus( int idx );
}
