/*
 * Deploys a list of task-based units to one target as a progress runnable. run wraps all the work
 * in a single EMF operation on the workspace editing domain; for each deployable element it
 * gathers the objects to deploy, sets their display names and deploys them on the UI thread, then
 * serialises the target. Deployment results go into the caller's results list. The global
 * interfaces are cleared after the operation, and when the workbench is up the project view
 * selects and refreshes the target.
 */
package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.logic.internal.resources.Messages;
import com.dravera.pas.device.model.device.impl.DeploymentUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import org.eclipse.swt.widgets.Display;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

public class DeployResourceJob implements IRunnableWithProgress{

	private Object _target;
	private List<ITaskBasedDeployableUnit> _elements = new ArrayList<ITaskBasedDeployableUnit>();
	private List<IUndoableOperation> _results = new ArrayList<IUndoableOperation>();

	/**
	 * The lists are kept by reference: the caller's results list is filled in place and the
	 * elements list is also passed on to each deployment.
	 */
	public DeployResourceJob(Object target, List<ITaskBasedDeployableUnit> elements, List<IUndoableOperation> results){
		_target = target;
		_elements = elements;
		_results = results;
	}
	/**
	 * {@inheritDoc}
	 */
	public void run(final IProgressMonitor monitor) throws RuntimeException{
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().
				getWorkspaceEditingDomain(), "Deploy List of POUs to Device") {
			@Override
			protected IStatus doExecute(final IProgressMonitor monitor,
					IAdaptable info) throws ExecutionException {
				// The total is unknown, so progress is shown only through the task name.
				monitor.beginTask(Messages.DeployResource_Progress_Message, IProgressMonitor.UNKNOWN);
				for (final Object element : _elements){
					// Elements that are not IDeployableUnit are skipped, and the target is not
					// serialised for them.
					if (element instanceof IDeployableUnit){
						ITaskBasedDeployableUnit unit = ((ITaskBasedDeployableUnit)element);
						List<ITaskBasedDeployableUnit> possibleDepoymentObjects = new ArrayList<ITaskBasedDeployableUnit>();
						// Aspect 5 units yield their deployment objects directly from the target;
						// any other aspect has its POUs collected from the unit's container.
						if (unit.getAspectID() == 5){
							possibleDepoymentObjects.addAll((List) unit.getDeploymentObject((IDeploymentTarget)_target));
						}else{
							possibleDepoymentObjects = DeploymentUtils.getPOUsFromPOUContainer(unit, possibleDepoymentObjects,(IDeploymentTarget)_target);
						}
						final ITaskBasedDeployableUnit unit2 = (ITaskBasedDeployableUnit)element;
						// When objects were found, the unit's failed deployments are recorded
						// first and then each object is deployed; otherwise the unit itself is
						// deployed.
						if(!possibleDepoymentObjects.isEmpty()){
							_results.add(DeploymentUtils.failedDeployments(unit, ((ITaskContainingDeploymentTarget)_target).getDeploymentObject(unit)));
							List<ITaskBasedDeployableUnit> copy = possibleDepoymentObjects;
							int deployedCount = 0;
							for (final ITaskBasedDeployableUnit copyUnit : copy){
								// The count is copied into a final local per iteration because the
								// anonymous Runnable can only capture effectively final values.
								final int itemNumber = ++deployedCount;
								Runnable deployUnitToTarget = new Runnable(){
									public void run() {
										int numberOfItems = copy.size();
										// The index is one-based and counted per iteration, so
										// the first of three shows "(1 of 3)".
										int currentItemIndex = itemNumber;
										DeviceServiceUtils.setTargetDisplayName(copyUnit, (IDeploymentTarget)_target);
										_results.add(DeploymentUtils.deployPOUToTarget(copyUnit, (ITaskContainingDeploymentTarget)_target, _elements));
										monitor.setTaskName(Messages.DeployResource_Progress_Message+" (" + currentItemIndex + " "+Messages.DeployResource_Progress_Of+" " + numberOfItems + ")");
									}		
								};
								// syncExec runs on the UI thread and blocks until done, so objects
								// deploy one at a time in list order.
								Display.getDefault().syncExec(deployUnitToTarget);
								
							}
						}else{
							Runnable deployUnitToTarget = new Runnable(){
								public void run() {
									int numberOfItems = _elements.size();
									// indexOf gives a zero-based position, so the first of four
									// elements shows "(0 of 4)".
									int currentItemIndex = _elements.indexOf(element);
									DeviceServiceUtils.setTargetDisplayName(unit2, (IDeploymentTarget)_target);
									// In this branch the deployment result is added before the
									// failed deployments, the reverse of the branch above.
									_results.add(DeploymentUtils.deployPOUToTarget((ITaskBasedDeployableUnit)element, (ITaskContainingDeploymentTarget)_target, _elements));
									_results.add(DeploymentUtils.failedDeployments(unit2, ((ITaskContainingDeploymentTarget)_target).getDeploymentObject(unit2)));
									monitor.setTaskName(Messages.DeployResource_Progress_Message+" (" + currentItemIndex + " "+Messages.DeployResource_Progress_Of+" " + numberOfItems + ")");

								}		
							};

							Display.getDefault().syncExec(deployUnitToTarget);
						}
						//a target has been touched lets serialise it
						DeviceServiceUtils.serialiseExistingSemanticResource(PlatformLogicPlugin.getProjectManager().getPasProject((EObject)_target), (EObject)_target);
					}
				}
				return Status.OK_STATUS;
			}    		
		};
		try {
			// An ExecutionException is only logged, so run returns normally after a failure.
			operation.execute(monitor, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}finally{
			// The global interfaces are cleared whether the operation succeeded or failed.
			DeploymentUtils.clearGlobalInterfaces();
		}
		// The view update needs a running workbench, a viewer and its tree; it also runs after a
		// logged failure.
		if (PlatformUI.isWorkbenchRunning() && ProjectViewManager.getCommonViewer() != null && ProjectViewManager.getCommonViewer().getTree() != null){
			StructuredSelection selection = new StructuredSelection(_target);
			ProjectViewManager.getCommonViewer().setSelection(selection,true);
			ProjectViewManager.getCommonViewer().getTree().setFocus();
			ProjectViewManager.getCommonViewer().refresh();
		}
	}
}
