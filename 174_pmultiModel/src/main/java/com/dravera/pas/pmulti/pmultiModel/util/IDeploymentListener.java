package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.pmulti.pmultiModel.BlockInstance;

import java.util.List;

/**
 * Implementations are created by the platform from the "DeploymentListenerClass" attribute of the
 * extension point. One false from preDeploymentEvent makes the combined result false.
 */
public interface IDeploymentListener {

		
	/**
	 * This method will be called on deployment to check for valid settings.
	 * @param topLevelBlocks <li>The list of top level BlockInstances to check</li>
	 * @return true if preDeployment can go ahead else false
	 */
	public boolean preDeploymentEvent(List<BlockInstance> topLevelBlocks);

	/**
	 * This method will be called after deployment.
	 * @param topLevelBlocks <li>The list of top level BlockInstances</li>
	 */
	public void postDeploymentEvent(List<BlockInstance> topLevelBlocks);	
	
}
