/*
 * Scheduling policy for an SSP system entity. It applies task cycle time rules using a given
 * default cycle time and collects all production rates as an EList of Long. It builds strings for
 * tasks that fall below the minimum or exceed the maximum. It also sets consumption grace times
 * and checks, queries and recalculates production valid times.
 */
package com.dravera.pas.sspbuildsystem.model;

import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface ISchedulingStrategy extends EObject {
	
	void applyTaskCycleTimeStrategy(SSPSystemEntity taskMinMax, long defaultTaskCycleTime);
	
	EList<Long> returnAllProductionRates(SSPSystemEntity taskMinMax);
	
	String getLessThanMin(Task task, Map<DataFlowNode, EList<Long>>validDataFlowNodes);
	String getGreaterThanMax(Task task, long min);
	
	Object determineInitialDataNodeTiming(Task task, DataFlowNode next);
		
	void determineConsumptionGraceTime(Consumption consumption);
	boolean determineProductionValidTime(Production production, long newCandidateValidTime);
	
	long queryProductionValidTime(Production production);
	
	void recalculateProductionValidTime(Production production);
	
	long getDefaultTaskTime(Task currentTask);
	
}
