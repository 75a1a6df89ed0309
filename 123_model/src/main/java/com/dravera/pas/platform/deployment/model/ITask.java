package com.dravera.pas.platform.deployment.model;

import com.dravera.pas.platform.model.PObject;

/**
 * 
 * The common interface for all tasks.
 * @see TaskDef
 * @see Task
 * 
 */
public interface ITask extends PObject {
	/**
	 * Returns the name of the task or diagnosis.
	 * @return the name of the task or diagnosis. 	     
	 */
	public String getExecutionName();
	
	/**
	 * Returns the priority of the task or diagnosis.
	 * @return the priority.	     
	 */
	public int getPriority();
	
	/**
	 * Returns the execution comment of this {@link ITask}.
	 * @return execution comment.	     
	 */
	public String getExecutionComment();
	
	/**
	 * Returns the interval value of this {@link ITask} in a human readable form.
	 * @return interval.	     
	 */
	public String getUsersIntervalValue();
	
	/**
	 * Sets the interval value of this {@link ITask} in a human readable form.
	 * @param usersIntervalValue
	 */
	public void setUsersIntervalValue(String usersIntervalValue);
	
	/**
	 * Returns the task type of this {@link ITask}.
	 * @return the taskType.	     
	 * @see TaskType
	 */
	public int getTaskType();
	
	/**
	 * Returns the task type of this {@link ITask} as text.
	 * @return the task type text.
	 */
	public String getTaskTypeString();
	
	/**
	 * Sets the task type of this {@link ITask}. 
	 * @param taskType_p the taskType to set.
     * @see TaskType        
	 */
	public void setTaskType(int taskType_p);
	
	/**
	 * Returns the text value of this {@link ITask}.
	 * @return the textValue.	     
	 */
	public String getTextValue();

	/**
	 * Sets the priority of the task or diagnosis.
	 * @param priority_p
	 */
	public void setPriority(int priority_p);
	
	/**
	 * Sets the name of the task or diagnosis.
	 * @param diagName_p
	 */
	public void setExecutionName(String diagName_p);
	
	/** 
	 * Set the execution comment.
	 * @param execComment_p execution comment that shall be set.	     
	 */
	public void setExecutionComment(String execComment_p);
	
	/**
	 * Sets the new textvalue.
	 * @param stringValue_p The new text value.	     
	 */
	public void setTextValue(String stringValue_p);
	
}
