/*
 * System entity that owns a list of tasks and two pairs of cycle time bounds held as longs, one St
 * pair and one Fs pair.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;

public interface SSPSystemEntity extends ISystemEntity {
	EList<Task> getTasks();
	
	long getStMinCycleTime();
	void setStMinCycleTime(long fsMinCycleTime);
	
	long getStMaxCycleTime();
	void setStMaxCycleTime(long fsMaxCycleTime);
	
	long getFsMinCycleTime();
	void setFsMinCycleTime(long fsMinCycleTime);
	
	long getFsMaxCycleTime();
	void setFsMaxCycleTime(long fsMaxCycleTime);
}
