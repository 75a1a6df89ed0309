/*
 * EMF record of one task's UDP settings: the task name, an int task id (Task itself uses a String
 * id), the cycle time, an FS flag, send and receive buffer sizes, and logical addresses for the
 * production and the consumption.
 */
package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.ecore.EObject;

public interface TaskUdpInformation extends EObject {
	String getTaskName();
	void setTaskName(String taskName);
	
	int getTaskId();
	void setTaskId(int taskId);
	
	long getCycleTime();
	void setCycleTime(long cycleTime);
	
	boolean isIsFS();
	void setIsFS(boolean isFS);
	
	int getSendEffectiveBufferSize();
	void setSendEffectiveBufferSize(int size);
	
	int getReceiveEffectiveBufferSize();
	void setReceiveEffectiveBufferSize(int size);
	
	String getProduction1131LogicalAddress();
	void setProduction1131LogicalAddress(String production1131LA);
	
	String getConsumption1131LogicalAddress();
	void setConsumption1131LogicalAddress(String consumption1131LA);
}
