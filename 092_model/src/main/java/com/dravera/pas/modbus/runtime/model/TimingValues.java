/*
 * Cycle timing pair made of a long cycle offset and a long cycle time.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface TimingValues extends PObject {
	
	long getCycleOffset();

	void setCycleOffset(long value);

	long getCycleTime();

	void setCycleTime(long value);

}
