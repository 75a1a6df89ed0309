/*
 * Pairs a deployment with the project it belongs to and keeps both as plain mutable references
 * with getters and setters.
 */
package com.dravera.pas.platform.deployment.logic;

import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.runtime.Assert;

public class TaskDeploymentBean {

	private Deployment _deployment;
	private IPasProject _pasProject;

	/**
	 * Both arguments must be non-null here, but the setters below accept any value without
	 * checking it.
	 */
	public TaskDeploymentBean(IPasProject project, Deployment deployment) {
		Assert.isNotNull(project);
		Assert.isNotNull(deployment);
		
		_pasProject = project;
		_deployment = deployment;
	}

	public Deployment getDeployment() {
		return _deployment;
	}

	public void setDeployment(Deployment deployment) {
		_deployment = deployment;
	}

	public void setPasProject(IPasProject pasProject) {
		_pasProject = pasProject;
	}

	public IPasProject getPasProject() {
		return _pasProject;
	}

}
