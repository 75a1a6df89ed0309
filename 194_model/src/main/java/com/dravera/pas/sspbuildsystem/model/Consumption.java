/*
 * Data flow node subtype that adds a consumption name and a grace time held as a long.
 */
package com.dravera.pas.sspbuildsystem.model;

public interface Consumption extends DataFlowNode {
	String getConsumptionName();
	void setConsumptionName(String consumptionName);
	
	long getGraceTime();
	void setGraceTime(long graceTime);
}
