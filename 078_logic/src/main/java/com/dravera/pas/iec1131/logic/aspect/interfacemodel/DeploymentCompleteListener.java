package com.dravera.pas.iec1131.logic.aspect.interfacemodel;

import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * This listener is used to allow clients to be notified when a deployment is
 * complete on target.
 * 
 */
public interface DeploymentCompleteListener {

	/**
	 * Callback, informing about a finished project deployment to target
	 * 
	 * @param prj
	 *            project that was deployed
	 * @param deployment
	 *            deployment changes
	 */
	public void deploymentCompleted(IPasProject prj, Deployment deployment);

}
