package com.dravera.pas.platform.deployment.model;

/**
 * 
 * Definition of a task.
 */
public interface TaskDef extends ITask {

	
}
