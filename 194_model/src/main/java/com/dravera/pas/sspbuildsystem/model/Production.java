/*
 * Data flow node subtype that adds a production name, a valid time held as a long and a
 * consistency range name.
 */
package com.dravera.pas.sspbuildsystem.model;

public interface Production extends DataFlowNode {
	String getProductionName();
	void setProductionName(String productionName);
	
	long getValidTime();
	void setValidTime(long validTime);
	
	String getConsistencyRangeName();
	void setConsistencyRangeName(String consistencyRangeName);
}
