/*
 * Adds a long connection cycle time to the build system's Consumption type.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Consumption;

public interface ClientConsumption extends Consumption {
	
	long getConnectionCycleTime();

	void setConnectionCycleTime(long value);

}
