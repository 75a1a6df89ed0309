/*
 * Pairs an extension-point id with a contract that returns the deployment target devices of a
 * given project.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

public interface IDeploymentTargetProvider
{
	String PROVIDER_EXT_PT = "com.dravera.pas.platform.deployment.deploymentTargetProvider"; //$NON-NLS-1$

	Collection<AbstractDeploymentTarget> getDeploymentTargets(IPasProject project);
}
