package com.dravera.pas.network.online.taskinfo.model;

import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;

/**
 *	Wrapper class to map the {@link ITaskContainingDeploymentTarget} e.g. Safty IO Resource and its {@link Task}.
 *
 */
public class TaskAndResourceWrapper
{
  /**
   * The task information
   */
  private Task _task;

  /**
   * The task containing deployment target
   */
  private ITaskContainingDeploymentTarget _resource;
  
  /**
   * Constructor
   * 
   * @param task	the task information
   * @param resource	the SafetyIO resource
   * 
   */
  public TaskAndResourceWrapper(Task task, ITaskContainingDeploymentTarget resource)
  {
    // Neither argument is checked here, but the label provider dereferences both getTask() and
    // getResource() for every cell, so a null shows up only when the row is labelled.
    super();
    this._task = task;
    this._resource = resource;
  }
  
  /**
   * @return the resource
   */
  public ITaskContainingDeploymentTarget getResource()
  {
    return _resource;
  }

  /**
   * @return the task
   */
  public Task getTask()
  {
    return _task;
  }
}
