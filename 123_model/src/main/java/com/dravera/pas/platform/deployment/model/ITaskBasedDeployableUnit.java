package com.dravera.pas.platform.deployment.model;

/**
 * Specialized {@link IDeployableUnit} which is related to a task.
 *
 */
public interface ITaskBasedDeployableUnit extends IDeployableUnit {
	/**
	 * @return the {@link TaskDef} of this {@link IDeployableUnit}
	 */
	public TaskDef getTaskDef();
	/**
	 * Set the {@link TaskDef} of this {@link IDeployableUnit}.
	 * @param taskDef_p the {@link TaskDef} to set
	 */
	public void setTaskDef(TaskDef taskDef_p);

	/**
	 * @return Name of the {@link ITaskContainingDeploymentTarget}.
	 */
	public String getTargetName();
	
	/**
	 * Set the name of the related {@link ITaskContainingDeploymentTarget}.
	 * @param name_p the name of the related {@link ITaskContainingDeploymentTarget} to set
	 */
	public void setTargetName(String name_p);
	
	/**
	 * @return the name of the task which relates to this {@link ITask}'s target
	 */
	public String getTaskName();
	
	/**
	 * Set the name of the task which relates to this {@link ITask}'s target
	 * @param taskName_p the name of the task for the related target to set
	 */
	public void setTaskName(String taskName_p);
	
	/**
	 * @return the value of Interval field for the {@link ITask}'s target
	 *  
	 */
	public String getIntervalName();
	
	/**
	 * Set the value of Interval field for the {@link ITask}'s target using a human readable form
	 * @param intervalName_p the value of Interval field for the {@link ITask}'s target
	 */
	public void setIntervalName(String intervalName_p);
	
	/**
	 * @return the name of the priority which relates to this {@link ITask}'s target
	 */
	public String getPriorityName();
	
	/**
	 * Set the name of the priority which relates to this {@link ITask}'s target
	 * @param priorityName_p the name of the priority for the related target to set and use.
	 */
	public void setPriorityName(String priorityName_p);
}
