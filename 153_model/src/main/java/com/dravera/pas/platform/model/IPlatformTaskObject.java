/*
 * Declares an EMF model object that describes a task. It has getter and setter pairs for execution
 * name, comment, priority, type, text value, state, sensitivity, time and a separate-task flag.
 * getTaskTypeString gives the type as text.
 */
package com.dravera.pas.platform.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface IPlatformTaskObject extends EObject {
	
	public String getExecutionName();

	public int getPriority();
	
	public String getExecutionComment();
	
	public int getTaskType();
	
	public String getTextValue();

	public boolean isSeparateTask();
	
	public int getState();
	
	/**
	 * Takes an untyped list; the implementation decides which element counts as the match.
	 */
	public IPlatformTaskObject findMatchingTask(EList<?> list);
	
	public int getSensitivity();
	
	public String getTime();
	
	public void setPriority(int priority);

	public void setExecutionName(String name);
	
	public void setExecutionComment(String comment);

	public void setTaskType(int taskType);
	
	public void setTextValue(String textValue);
	
	public void setSeparateTask(boolean separateTask);
	
	public void setState(int state);
	
	public void setSensitivity(int sensitivity);
	
	public void setTime(String time);

	public String getTaskTypeString();
}
