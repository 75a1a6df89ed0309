/*
 * A Runnable that holds a deployment map and its DeployBlocksCommand and replays the deployment
 * when it is run, such as when DeployBlocksCommand posts it to the display.
 */
package com.dravera.pas.pmulti.diagram.custom.block.commands;

import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;

import java.util.List;
import java.util.Map;

public class DeployRunnableTask  implements Runnable {
	
	private Map<IDeploymentTarget, List<BlockInstance>> allDeployables = null;
	private DeployBlocksCommand deployCommand = null;
	private Project project = null;
	
	public DeployRunnableTask(
			Project aProject, 
			DeployBlocksCommand command, 
			Map<IDeploymentTarget, List<BlockInstance>> instances){
		this.allDeployables = instances;
		this.deployCommand = command;
		this.project = aProject;
	}

	@Override
	public void run() {
		// Any ExecutionException is handled inside performDeploy, not here.
		this.deployCommand.performDeploy(allDeployables);
	}

}
