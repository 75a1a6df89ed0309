/*
 * SSP system entity that also holds an ISchedulingStrategy, the type whose methods take an
 * SSPSystemEntity.
 */
package com.dravera.pas.sspbuildsystem.model;

public interface SSPEndPointSystemEntity extends SSPSystemEntity {
	ISchedulingStrategy getSchedulingStrategy();
	void setSchedulingStrategy(ISchedulingStrategy schedulingStrategy);
}
