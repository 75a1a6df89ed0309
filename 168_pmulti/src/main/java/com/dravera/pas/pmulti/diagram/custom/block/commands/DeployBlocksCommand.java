/*
 * Deploys a map of deployment targets to block instances, passed in as the event's application
 * context. Depending on the constructor flag, it deploys at once or defers the work to the display
 * thread through DeployRunnableTask. Both paths end in deploy, which runs a
 * DeployTransactionalCommand for the stored project.
 */
package com.dravera.pas.pmulti.diagram.custom.block.commands;

import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.swt.widgets.Display;

public class DeployBlocksCommand extends AbstractHandler {

	public final static String COMMAND_ID = "com.dravera.pas.pmulti.diagram.deployblocks";
	private boolean runnableTask = false;
	private Project project = null;
	
	public DeployBlocksCommand(Project aProject, boolean runnableTask){
		this.project = aProject;
		this.runnableTask = runnableTask;
	}
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		// An unchecked cast: callers must put a Map of targets to instance lists into the
		// application context.
		Map<IDeploymentTarget, List<BlockInstance>> allInstances = (Map)event.getApplicationContext();
		// In this branch execute returns before anything is deployed; the work runs later on the
		// display through asyncExec.
		if(runnableTask){
			Runnable deploymentJob = new DeployRunnableTask(this.project, this, allInstances);
			Display.getCurrent().asyncExec(deploymentJob);
		}else{
			this.deploy(allInstances);
		}
		
	    return null;
	}
	
	public void performDeploy(Map<IDeploymentTarget, List<BlockInstance>> allInstances){
	    // Runnable.run cannot throw checked exceptions, so this path prints an ExecutionException
	    // instead of passing it on.
	    try {
	        this.deploy(allInstances);
	    } catch (ExecutionException e) {
	        e.printStackTrace();
	    }
	}

	private void deploy(Map<IDeploymentTarget, List<BlockInstance>> allInstances) throws ExecutionException {
		DeployTransactionalCommand deploymentTransactionCommand = new DeployTransactionalCommand(
				MultiModelUtils.getTransactionalEditingDomain(null), null, this.project,
                allInstances);
		// The command is executed directly with a NullProgressMonitor rather than through an
		// operation history.
		deploymentTransactionCommand.execute(new NullProgressMonitor(), null);
	}

}
