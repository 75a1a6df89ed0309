/*
 * Turns deployment validation results into text for the user and shows them in a dialog.
 * getMessage picks a ResourceMessages text by the result's string key and fills its placeholders
 * from the result's deployable unit and target. For the interval-time keys it computes cycle-time
 * limits through DeploymentController, taking the ST or the FS limits by the target's safety type.
 * showMessages hands the whole result list to a DeploymentMessageDialog.
 */
package com.dravera.pas.platform.deployment.gui.logic;

import com.dravera.pas.platform.deployment.gui.dialogs.DeploymentMessageDialog;
import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DeploymentMessageHandler
{

	/**
	 * The key must be non-null. Keys "5", "6", "7" and "10" label the device as the parent's
	 * display name, a dot and the target's display name: for example, parent "PLC1" and target
	 * "Task" give "PLC1.Task". The target's parent must be an IDeploymentTarget, or the cast
	 * fails.
	 */
	public static String getMessage(DeploymentValidationResultObject deploymentResultObject, String key)
	{
		if (key.equals("0"))
			return ResourceMessages.MSG_Global_Variable_Rule_Broken;
		else if (key.equals("4"))
			return NLS.bind(ResourceMessages.MSG_Modifying_and_Undeploying_Pou, deploymentResultObject
							.getDeployableUnit().getDisplayName());
		else if (key.equals("5"))
			return NLS.bind(ResourceMessages.MSG_Runtime_Program_Moved, deploymentResultObject.getDeployableUnit()
							.getDisplayName(), ((IDeploymentTarget) deploymentResultObject.getTarget().getParent())
							.getDisplayName()
							+ "." + deploymentResultObject.getTarget().getDisplayName());
		else if (key.equals("6"))
			return NLS.bind(ResourceMessages.MSG_Runtime_Program_Cannot_Be_Moved, deploymentResultObject
							.getDeployableUnit().getDisplayName(), ((IDeploymentTarget) deploymentResultObject
							.getTarget().getParent()).getDisplayName()
							+ "." + deploymentResultObject.getTarget().getDisplayName());
		else if (key.equals("7"))
			return NLS.bind(ResourceMessages.MSG_Undeploying_Runtime_Program, deploymentResultObject
							.getDeployableUnit().getDisplayName(), ((IDeploymentTarget) deploymentResultObject
							.getTarget().getParent()).getDisplayName()
							+ "." + deploymentResultObject.getTarget().getDisplayName());
		else if (key.equals("8"))
			return createTaskIntervalTimeInvalidMsg(deploymentResultObject);
		else if (key.equals("9"))
			return createTaskIntervalTimeChangedMsg(deploymentResultObject);
		else if (key.equals("10"))
		{
			return NLS.bind(ResourceMessages.MSG_Duplicate_Interval_Own_Task, ((IDeploymentTarget) deploymentResultObject
							.getTarget().getParent()).getDisplayName()
							+ "." + deploymentResultObject.getTarget().getDisplayName());
		}
		// Any other key, including "1" to "3", falls back to the text stored on the result object.
		return deploymentResultObject.getMessage();
	}

	/**
	 * Needs a task-based deployable unit, because the priority of its task definition selects the
	 * limit. The limit is divided by 1000 in integer arithmetic, so 2500 becomes 2 and 999 becomes
	 * 0.
	 */
	private static String createTaskIntervalTimeChangedMsg(DeploymentValidationResultObject deploymentResultObject)
	{
		int resourceTaskMinTime = 0;
		// Only a non-null STANDARD target uses the ST limit. A null target or any other safety
		// type takes the FS branch, which then receives the null target.
		if (deploymentResultObject.getTarget() != null
						&& deploymentResultObject.getTarget().getSafetytype().equals(Safetytype.STANDARD))
			resourceTaskMinTime = (DeploymentController.getMinSTCycleTimeForTarget(
							(ITaskContainingDeploymentTarget) deploymentResultObject.getTarget(), ((ITaskBasedDeployableUnit) deploymentResultObject
											.getDeployableUnit()).getTaskDef().getPriority()) / 1000);
		else
			resourceTaskMinTime = (DeploymentController.getMinFSCycleTimeForTarget(
							(ITaskContainingDeploymentTarget) deploymentResultObject.getTarget(), ((ITaskBasedDeployableUnit) deploymentResultObject
											.getDeployableUnit()).getTaskDef().getPriority()) / 1000);

		return NLS.bind(ResourceMessages.MSG_Task_Interval_Time_Changed, deploymentResultObject.getDeployableUnit()
						.getDisplayName(), Integer.valueOf(resourceTaskMinTime));
	}

	/**
	 * Uses the same branch rule as the changed message, but fetches both the minimum and the
	 * maximum limit for the unit's task priority, each divided by 1000.
	 */
	private static String createTaskIntervalTimeInvalidMsg(DeploymentValidationResultObject deploymentResultObject)
	{
		int resourceTaskMinTime = 0;
		int resourceTaskMaxTime = 0;
		if (deploymentResultObject.getTarget() != null
						&& deploymentResultObject.getTarget().getSafetytype().equals(Safetytype.STANDARD))
		{
			resourceTaskMinTime = (DeploymentController.getMinSTCycleTimeForTarget(
							(ITaskContainingDeploymentTarget) deploymentResultObject.getTarget(), ((ITaskBasedDeployableUnit) deploymentResultObject
											.getDeployableUnit()).getTaskDef().getPriority()) / 1000);
			resourceTaskMaxTime = (DeploymentController.getMaxSTCycleTimeForTarget(
							(ITaskContainingDeploymentTarget) deploymentResultObject.getTarget(), ((ITaskBasedDeployableUnit) deploymentResultObject
											.getDeployableUnit()).getTaskDef().getPriority()) / 1000);
		}
		else
		{
			resourceTaskMinTime = (DeploymentController.getMinFSCycleTimeForTarget(
							(ITaskContainingDeploymentTarget) deploymentResultObject.getTarget(), ((ITaskBasedDeployableUnit) deploymentResultObject
											.getDeployableUnit()).getTaskDef().getPriority()) / 1000);
			resourceTaskMaxTime = (DeploymentController.getMaxFSCycleTimeForTarget(
							(ITaskContainingDeploymentTarget) deploymentResultObject.getTarget(), ((ITaskBasedDeployableUnit) deploymentResultObject
											.getDeployableUnit()).getTaskDef().getPriority()) / 1000);
		}

		ITaskBasedDeployableUnit deployableUnit = (ITaskBasedDeployableUnit) deploymentResultObject
						.getDeployableUnit();
		// NLS.bind takes at most two separate bindings, so the four values go in an array whose
		// order matches placeholders {0} to {3}. A null target gives an empty name.
		return NLS.bind(ResourceMessages.MSG_Task_Interval_Time_Invalid, new Object[] { deployableUnit.getTaskDef().getTextValue(),
						deploymentResultObject.getTarget() != null ? deploymentResultObject.getTarget().getDisplayName() : "",
						Integer.valueOf(resourceTaskMinTime),
						Integer.valueOf(resourceTaskMaxTime) });
	}

	/**
	 * Does nothing when the workbench is not running or there are no results, so headless runs and
	 * empty validations open no dialog. The dialog is parented to the active workbench window's
	 * shell and gets the dialog type as passed.
	 */
	public static void showMessages(DeploymentValidationResultObjectComposite deploymentValidationResultObjectComposite,
					int dialogType)
	{
		if (PlatformUI.isWorkbenchRunning()
						&& deploymentValidationResultObjectComposite.getResultObjects().size() > 0)
		{
			Shell _shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			DeploymentMessageDialog deploymentMessageDialog = new DeploymentMessageDialog(_shell,
							deploymentValidationResultObjectComposite.getResultObjects(), dialogType);
			deploymentMessageDialog.open();
		}
	}
}
