/*
 * EMF task that lists the consumptions and productions it handles and belongs to a parent IEntity.
 * It carries a cycle time with minimal and maximal bounds, a fixed-cycle flag, a string id, a
 * priority, an oversampling rate and an Fsst link.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Task extends EObject {
	String getTaskName();
	void setTaskName(String taskName);
	
	EList<Consumption> getConsumptions();
	EList<Production> getProductions();
	
	IEntity getParentEntity();
	void setParentEntity(IEntity parentEntity);
	
	boolean isFixedCycleTime();
	void setFixedCycleTime(boolean isFixedCycleTime);
	
	/**
	 * Cycle time and its minimal and maximal bounds are plain longs, and this interface declares
	 * no ordering check among them.
	 */
	long getCycleTime();
	void setCycleTime(long cycleTime);
	
	long getMinimalCycleTime();
	void setMinimalCycleTime(long minimalCycleTime);
	
	long getMaximalCycleTime();
	void setMaximalCycleTime(long maximalCycleTime);
	
	String getTaskId();
	void setTaskId(String taskId);
	
	int getTaskPriority();
	void setTaskPriority(int taskPriority);
	
	Fsst getFsst();
	void setFsst(Fsst fsst);
	
	int getOversamplingRate();
	void setOversamplingRate(int oversamplingRate);
}
