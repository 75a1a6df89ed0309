/*
 * Removes a runtime program from a project as one non-undoable EMF operation on the workspace
 * editing domain. doExecute first drops the given deployments. It then takes the program out of
 * its task's sorted deployable units and saves the task's resource. Next it syncs the interface
 * services for the program's id and deletes the program. Last, it refreshes the project viewer
 * when a workbench is running.
 */
package com.dravera.pas.iec1131.logic.validation;

import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Non-undoable command that removes the deployments of a runtime program,
 * detaches it from its task and deletes it.
 */
public class CleanupRTPCommand extends NoUndoEMFOperation
{   
	private List<Deployment> _deployments;
	private RuntimeProgram _rtp;
	private Task _task;
	private IPasProject _pasProject;

	/**
	 * Deployments and task may be null, which skips their steps; rtp is used unconditionally in
	 * doExecute, so it must not be null.
	 */
	public CleanupRTPCommand(IPasProject pasProject, List<Deployment> deployments, RuntimeProgram rtp, Task task)
	{
	    super(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Delete Task"); 
	    _deployments = deployments;
	    _rtp = rtp;
	    _task = task;
	    _pasProject = pasProject;
	}

	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException
	{
		IAMServicesController controller = IAMServicesControllerImpl
				.getInstance(_pasProject);
		if (_deployments != null)
		{
			DeploymentController deploymentController = DeploymentController
					.getInstance(_pasProject);
			deploymentController.removeDeployment(_deployments);
		}
		if (_task != null)
		{
			_task.getDeployableUnitsSorted().remove(_rtp);
			PlatformLogicPlugin.getProjectManager().saveResourceOf(_task);
		}
		ArrayList<IMInterface> nodesToSave = new ArrayList<IMInterface>();
		// Runs before deleteRTP, while the program and its id still exist; nodesToSave starts
		// empty and is not read afterwards here.
		controller.sync(nodesToSave, 4, _rtp
				.getId());
		IEC1131TEDUtils.deleteRTP(_rtp);
		// Skipped when no workbench is running, so headless runs never touch the viewer.
		if (PlatformUI.isWorkbenchRunning())
		{
			CommonViewer viewer = ProjectViewManager.getCommonViewer();
			viewer.refresh();
		}
	
		return Status.OK_STATUS;
	}
}
