/*
 * Adds a long connection cycle time and a timeout to the build system's Production type; the
 * timeout is switched by a flag and holds an int value.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.sspbuildsystem.model.Production;

public interface ClientProduction extends Production {

	long getConnectionCycleTime();

	void setConnectionCycleTime(long value);

	boolean isTimeoutEnabled();

	void setTimeoutEnabled(boolean value);

	int getTimeoutValue();

	void setTimeoutValue(int value);

}
