/*
 * Declares getters only: the task's name and number, its program instance and POU, and its
 * priority, interval and interrupt. It also gives the watchdog values and the accessed productions
 * and consumptions, both as name lists and as maps.
 */
package com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Configuration of one task: its program, timing, and the productions and consumptions it
 * accesses.
 */
public interface ITaskConfiguration extends Serializable {

	/**
	 * The return type is ArrayList rather than List, so every implementation must hand out that
	 * concrete class.
	 */
	public ArrayList<String> getAccessedConsumptions();

	public ArrayList<String> getAccessedProductions();

	public Map<String, String> getAccessedConsumptionMap();

	public Map<String, String> getAccessedProductionMap();

	public IInterruptRecord getInterruptInformation();

	public long getIntervalTime();

	public int getPriority();

	public String getProgramInstanceName();

	public String getProgramPouName();

	public String getTaskName();

	public int getTaskNumber();

	public int getWatchdogCounter();

	public long getWatchDogTime();
}
