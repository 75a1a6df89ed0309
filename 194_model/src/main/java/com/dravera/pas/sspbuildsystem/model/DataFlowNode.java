/*
 * EMF node in a data flow graph that links to its parent tasks and to other nodes through separate
 * dependents and dependees lists, and owns a list of elements. The two index methods at the end
 * map between an int position and an Element in both directions. Scheduling settings sit next to
 * these links: a participation flag, a global flag, and a cycle multiplier with its own minimum
 * and maximum plus a switch for automatic cycle time calculation.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface DataFlowNode extends EObject {
	EList<Task> getParentTasks();
	EList<DataFlowNode> getDependents();
	EList<DataFlowNode> getDependees();
	
	EList<Element> getElements();
	
	Fsst getFsst();
	void setFsst(Fsst fsst);
	
	boolean isSchedulingParticipant();
	void setSchedulingParticipant(boolean schedulingParticipant);
	
	boolean isGlobalNode();
	void setGlobalNode(boolean isGlobalNode);
	
	long getCycleMultiplier();
	void setCycleMultiplier(long cycleMultiplier);
	
	boolean isAutoCalcCycleTimeEnabled();
	void setAutoCalcCycleTimeEnabled(boolean isEnabled);
	
	long getMaxCycleMultiplier();
	void setMaxCycleMultiplier(long maxCycleMultiplier);
	
	long getMinCycleMutiplier();
	void setMinCycleMutiplier(long minCycleMultiplier);
	
	Element getElementFromIndex(int currentIndex);
	int getIndexFromElement(Element currentElement);
	
}
