/*
 * Pairs an extension-point id with a contract that returns the deployment nodes a given project
 * contributes.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

public interface IDeploymentNodeProvider
{
	String PROVIDER_EXT_PT = "com.dravera.pas.platform.deployment.deploymentItemProvider"; //$NON-NLS-1$

	Collection<AbstractDeploymentNode> getDeploymentNodes(IPasProject project);
}
