package com.dravera.pas.platform.deployment.model;

import org.eclipse.emf.common.util.EList;

/**
 * Deployment target which contains tasks.
 */
public interface ITaskContainingDeploymentTarget extends IDeploymentTarget {
	
	/** 
	 * Returns the {@link Task}s of this target.
	 * @return the {@link Task}s of the {@link ITaskContainingDeploymentTarget}
	 */
	public EList<Task> getTasks();
	
}
