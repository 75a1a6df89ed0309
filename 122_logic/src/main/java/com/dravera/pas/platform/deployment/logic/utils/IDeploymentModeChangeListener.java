package com.dravera.pas.platform.deployment.logic.utils;

import com.dravera.pas.platform.deployment.model.DeploymentMode;

/**
 * A listener that needs to be notified when the deployment mode of the active virtual controller is changing.
 *
 */
public interface IDeploymentModeChangeListener {
	
	/**
	 * This method is called whenever the deployment mode is changed on the active virtual controller
	 */
	public void modeChanged(DeploymentMode deploymentMode);

}
