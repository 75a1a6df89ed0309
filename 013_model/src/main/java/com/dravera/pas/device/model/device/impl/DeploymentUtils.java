/*
 * Deploys task-based units onto the resources of devices, checks those deployments, moves program
 * instances between standard and safe resources when their safety attributes change, and gathers
 * the global variables that other units or resources reference. deployPOUToTarget and
 * failedDeployments each wrap their work in an EMF operation on the workspace editing domain, run
 * it at once and hand it back, with the computed composite as the operation's result. deploy
 * chains the DeploymentValidator checks into one composite and creates the deployment only if the
 * merged result is still valid. changeDeploymentType reports each moved or undeployed unit as a
 * result object with a message code. A static map caches global-variable lists per resource across
 * calls until clearGlobalInterfaces empties it.
 */
package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.IDeployableUnit;
import com.dravera.pas.platform.deployment.model.IDeploymentTarget;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.gui.validation.IPreDeleteValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.IEC1131SearchObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IFindPASDeployableTargets;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * All members are static; the only shared state is the global-variable cache and the lazily
 * created error image, and both are seen by every caller.
 */
public class DeploymentUtils {
	
    /**
     * Filled by the first getGlobalVariablesReferencedFromResources overload, which appends to the
     * list already stored for a resource instead of replacing it; only clearGlobalInterfaces
     * removes entries.
     */
    private static final Map<IDeploymentTarget, List<IMInterface>> _globalInterfaces = new HashMap<IDeploymentTarget, List<IMInterface>>();
    /**
     * Created on the first call to updateStatusBar and reused for every later status message.
     */
    private static Image _errorImage;
	/**
	 * Every operation built in this class runs on this domain, so its model changes happen inside
	 * that domain's transaction.
	 */
	private static TransactionalEditingDomain getDomain()
    {
        return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
    }

	public static IUndoableOperation deployPOUToTarget(final ITaskBasedDeployableUnit pou,
																	final ITaskContainingDeploymentTarget target,
																	final List<ITaskBasedDeployableUnit> unitsBeingDeployed)
	{
		// The caller reads deploy's composite from the returned operation's result; doExecute
		// reports OK even when the composite is invalid, so success must be judged from the result
		// objects.
		IUndoableOperation operation = new PASAbstractEMFOperation(getDomain(), "Deploy POU to Device")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				setResult(deploy(pou, target, unitsBeingDeployed));
				return Status.OK_STATUS;
			}
		};
		
		try
		{
			operation.execute(null, null);
		}
		catch(ExecutionException e)
		{
			// The exception is only logged and the operation is still returned; in that case
			// setResult may never have run.
			ExceptionLogger.logException(e);
		}
		
		return operation;
	}


	/********************************************************************************************
	 * Collects the failed deployment blocks of the unit as invalid validation results.
	 ********************************************************************************************/
	public static IUndoableOperation failedDeployments(final ITaskBasedDeployableUnit taskBasedDeployableUnit, 
												   final IDeploymentTarget target)
	{
		IUndoableOperation operation = new PASAbstractEMFOperation(getDomain(), "Failed Deploy Tasks to Device")
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// Each failed block becomes one invalid result carrying the block's own validation
				// message; with none the composite stays empty, so valid (PAS_deployPOU reads it).
				EList<IDeployableUnit> failedObjects = taskBasedDeployableUnit.getFailedDeploymentBlocks();
				// The composite is set as the result before it is filled, so the result object is
				// the same instance the loop below adds to.
				DeploymentValidationResultObjectComposite resultComposite = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObjectComposite();
				setResult(resultComposite);
				if(failedObjects != null && !failedObjects.isEmpty())
		        {
		        	for(IDeployableUnit unit : failedObjects)
		        	{
		        		DeploymentValidationResultObject result = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObject();
		        		result.setValid(false);
		        		result.setTarget(target);
		        		result.setDeployableUnit(unit);
		        		result.setMessage(unit.getValidationMessage());
		        		resultComposite.getResultObjects().add(result);
		        	}
		        }
				
				return Status.OK_STATUS;
			}			
		};
		
		try
		{
			// Run at once with no progress monitor and no adaptable info, as in deployPOUToTarget;
			// this operation only builds results and neither deploys nor removes anything.
			operation.execute(null, null);
		}
		catch(ExecutionException e)
		{
			ExceptionLogger.logException(e);
		}
		
		return operation;
	}
	
	/********************************************************************************************
	 * Validates the deployment of the POU on the target and deploys it if the
	 * validation succeeds.
	 ********************************************************************************************/
	public static DeploymentValidationResultObjectComposite deploy(ITaskBasedDeployableUnit pou, ITaskContainingDeploymentTarget target, 
			List<ITaskBasedDeployableUnit> unitsBeingDeployed) throws ExecutionException
	{			
		DeploymentController deploymentController = DeploymentController.getInstance(target);
		// This first check uses the deployment object the target picks for the unit; if it fails,
		// the method returns at once, so no later check runs and no task handler is installed.
		DeploymentValidationResultObjectComposite resultObject = deploymentController.validateDeployment(pou, target.getDeploymentObject(pou));	
		  
		if(!resultObject.isValid())
		{ 
			return resultObject;
		}
		
		// Adds the results of checking global-variable use against the other units in the same
		// batch; merging does not stop the flow, because only the final isValid below decides.
		resultObject.merge(DeploymentValidator.validateGlobalVariableUsage(pou, target, unitsBeingDeployed));
		
		// Installed on the controller before createDeployment runs below.
		deploymentController.setTaskHandler(new DeviceTaskHandler());		
		
		Resource targetResource = null;
		// Task limits can only be checked on a Resource; any other deployment object leaves
		// targetResource null, and the Assert then throws an AssertionFailedException.
		if (target.getDeploymentObject(pou) instanceof Resource)
		{
			targetResource = (Resource) target.getDeploymentObject(pou);
		}
		Assert.isNotNull(targetResource);
		resultObject.merge(DeploymentValidator.validateForMaxTasks(pou, targetResource));
		
		// The interval is always checked, but it is changed only if every check so far passed; for
		// example, if the max-tasks check failed, an invalid interval is left as it is and the
		// deployment is not created.
		DeploymentValidationResultObjectComposite intervalResultObject = DeploymentValidator.validateTaskIntervalTime(pou, targetResource);
		if(resultObject.isValid() && !intervalResultObject.isValid())
		{
			resultObject.merge(DeploymentValidator.changeTaskIntervalTime(pou, targetResource));
		}
		
		// This check is merged even when earlier ones failed, so the caller gets all messages
		// while any single invalid entry still blocks createDeployment.
		resultObject.merge(DeploymentValidator.validateForDuplicateIntervalOwnTasks(pou,  targetResource));
		
		if(resultObject.isValid())
		{
			deploymentController.createDeployment(pou, target);
		}
		
		return resultObject;
	} 
 
	/**
	 * Flattens a container tree into its leaf units and returns those that validateDeployment
	 * accepts for the target. A child with children of its own is removed from newObjects and
	 * descended into; a leaf is added unless it is already there or is an execution type held in a
	 * library. newObjects is the caller's list and is changed in place. The recursive calls matter
	 * only through what they add to newObjects: with container A holding B (which holds C) and D,
	 * B is removed, C is added, then D, and the final filter runs on [C, D]. Every child must be
	 * an ITaskBasedDeployableUnit, because the cast throws otherwise.
	 */
	public static List<ITaskBasedDeployableUnit> getPOUsFromPOUContainer(ITaskBasedDeployableUnit pouContainer,  
																		 List<ITaskBasedDeployableUnit> newObjects,
																		 IDeploymentTarget target)
	{	
		List<ITaskBasedDeployableUnit> possibleDepoymentObjects = new ArrayList<ITaskBasedDeployableUnit>();
		
		for(Object obj : pouContainer.getChildren())
		{
			if(((ITaskBasedDeployableUnit)obj).getChildren().size() != 0)
			{
				newObjects.remove(obj);
				getPOUsFromPOUContainer((ITaskBasedDeployableUnit)obj, newObjects, target);
			}
			else
			{
				if(!newObjects.contains(obj) && !(obj instanceof IMExecutionType && ((IMExecutionType)obj).isInLibrary()))
				{
					newObjects.add((ITaskBasedDeployableUnit)obj);
				}				
			}
		}
		
		// The recursive calls also run this filter, but their returned lists are discarded, so
		// only this outermost pass decides the result.
		for(ITaskBasedDeployableUnit newObject : newObjects)
		{
			if(newObject.validateDeployment(target))
			{
				possibleDepoymentObjects.add(newObject);
			}
		}
		
		return possibleDepoymentObjects;
	}
	
	/****************************************************************************************
	 * Gets the PAS Logger via the the PlatformCorePlugin.
	 ****************************************************************************************/
	private static Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(DeploymentUtils.class);
    }

	/**
	 * Asks the IEC 61131 data service for the runtime program of the program type; a null answer
	 * passes through the cast as null, which getRTPToChange hands on and changeDeploymentType then
	 * skips.
	 */
	private static IMExecution getProgramInstance(IMExecutionType program) {

		IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		IMInterface allRTPs = service.getRTPForProgram(program);

		return (IMExecution)allRTPs;
		
	}
	
    /**
     * For each changed attribute this finds the runtime program to change and the resource it is
     * deployed on. If the owning device is safe and that resource is standard, it looks for a safe
     * resource on the same device. A safe device whose resource is already safe is skipped with no
     * result. With no safe target, the unit is undeployed and marked invalid; otherwise it is
     * moved, or reported when task limits or the global-variable rule forbid the move.
     */
    public static DeploymentValidationResultObjectComposite changeDeploymentType(List<IMInterface> attributesChanged) {
   		DeploymentValidationResultObjectComposite resultComposite = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObjectComposite();
		IPasProject pasProject = null;
		// The project of the first attribute serves for every attribute; with an empty list it
		// stays null and the loop below does nothing.
		if(attributesChanged.isEmpty() == false) {
			pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(attributesChanged.get(0));
		}
		for(IMInterface attributeChanged: attributesChanged){
			// Reset for each attribute, so a target found for one attribute is never reused for
			// the next.
			ITaskContainingDeploymentTarget resource = null; 
   			ITaskContainingDeploymentTarget resourceToDeployTo = null; 
   			
   			//Do for one rtp.
   			ITaskBasedDeployableUnit rtpToChange = null;
   			rtpToChange = getRTPToChange(attributeChanged);   			
			if (rtpToChange == null) {
				getLogger().info("changeDeploymentType: rtp not found");
				continue;
			}
			
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(rtpToChange);
			
			// Get the resource that this rtp was deployed on
			List<IMInterface> imInterfaces = controller.getConnectedInterfacesByAspectID(rtpToChange, 2);
			
			// If several connected interfaces wrap a Resource, the last one wins.
			for (IMInterface icmInterface : imInterfaces) {
				IMInterface imInterface = ((ICMInterface)icmInterface).getContainedDomainObject();
				if (imInterface instanceof Resource) {
					resource = (Resource) imInterface;
				}
			}
			if (resource == null) {
				getLogger().error("changeDeploymentType: resource not found");
				continue;
			}
			
			// The resource's container must be a Device for this cast. A device that is not safe,
			// or a safe device whose resource is neither standard nor safe, leaves
			// resourceToDeployTo null and goes to the undeploy branch below.
			if (((Device)resource.eContainer()).getSafetytype().equals(Safetytype.SAFE)) {
				if (resource.getSafetytype().equals(Safetytype.STANDARD)) {
					// Device is Safe but the current resource is Standard ===> Find Safe resource
					IFindPASDeployableTargets pasService = (IFindPASDeployableTargets) PASServicePlugin.getPASService(IFindPASDeployableTargets.class.getName());
					List<Resource> resources = ((Device)resource.eContainer()).getResources();
					
					//Find the Safe Resource and Deploy on it
					for (IMExecution res : resources) {
						if(res.getSafetytype().equals(Safetytype.SAFE)) {
							resourceToDeployTo = (Resource) res;
						}
					}					
				} else {
					if (resource.getSafetytype().equals(Safetytype.SAFE)) {
						//Device is safe and the current resource is safe too
						continue;
					}
					
				}
			}
			
			DeploymentController deploymentController = DeploymentController.getInstance(pasProject);
			
			//no safe resource found to move to
			if(resourceToDeployTo == null) {
				// The unit is taken out of its task's sorted list before its deployment is removed
				// from the current resource, and the invalid result names that old resource.
				Task task = DeploymentController.getTaskUnitIsRunningIn(rtpToChange);
				if(task != null) {
					task.getDeployableUnitsSorted().remove(rtpToChange);
				}
				deploymentController.removeDeployment(rtpToChange, resource);
				DeploymentValidationResultObject resultObject = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObject();
				resultObject.setTarget(resource);
				resultObject.setDeployableUnit(rtpToChange);
				resultObject.setValid(false);
				resultObject.setMessage("4");
				resultComposite.getResultObjects().add(resultObject);
				continue;
			}
			
			// The check receives the whole attributesChanged list, not only the current attribute.
			if(DeploymentValidator.validateGlobalVariableUsageOnChangeDeploymentType(attributesChanged)) {
				//validate the max tasks
				final DeploymentValidationResultObjectComposite maxTaskComposite = DeploymentValidator.validateForMaxTasks((ITaskBasedDeployableUnit)attributeChanged, resourceToDeployTo);
				
				if(maxTaskComposite.isValid()) {
					// The connected interfaces are walked again; for each Resource, the unit is
					// moved only if some task on that resource holds a unit with the same id.
					for (IMInterface connectedNetworkICMInterface : imInterfaces) {
						IMInterface connectedNetworkInterface = ((ICMInterface)connectedNetworkICMInterface).getContainedDomainObject();
						if (connectedNetworkInterface instanceof Resource) {
							resource = (Resource) connectedNetworkInterface;
							
							ITaskBasedDeployableUnit rtpToRemoveFromTask = null;
							for(Task task : resource.getTasks()) {
								for(ITaskBasedDeployableUnit deployableUnit : task.getDeployableUnitsSorted()) {
									// Matching is by id, so a different object with the same id
									// still counts; the variable is then set to rtpToChange
									// itself.
									if(deployableUnit.getId().equals(rtpToChange.getId())) {
										rtpToRemoveFromTask = rtpToChange;
									}
								}								
							}	
							if(rtpToRemoveFromTask == null) {
								continue;
							}
							deploymentController.setTaskHandler(new DeviceTaskHandler());
							final DeploymentValidationResultObjectComposite intervalResultComposite = DeploymentValidator.validateTaskIntervalTime((ITaskBasedDeployableUnit)attributeChanged, resourceToDeployTo);
							// As in deploy, an invalid interval on the new resource is changed
							// rather than rejected, and the results of that change are merged into
							// the returned composite.
							if(!intervalResultComposite.isValid()) {
								final DeploymentValidationResultObjectComposite changeTaskComposite = DeploymentValidator.changeTaskIntervalTime((ITaskBasedDeployableUnit)attributeChanged,  resourceToDeployTo);
								resultComposite.merge(changeTaskComposite);
							}
							deploymentController.createDeployment(rtpToRemoveFromTask, resourceToDeployTo);
		   					DeploymentValidationResultObject validationResultObject = DeploymentFactory.eINSTANCE.createDeploymentValidationResultObject();
							validationResultObject.setValid(true);
							validationResultObject.setTarget(resourceToDeployTo);
							validationResultObject.setDeployableUnit(rtpToRemoveFromTask);
							validationResultObject.setMessage("5");
		   					resultComposite.getResultObjects().add(validationResultObject);
														
		   					// The model file holding the target resource is saved after each move.
		   					PlatformLogicPlugin.getProjectManager().saveResourceOf(resourceToDeployTo);
						}
					}
				} else {
					boolean isAttributeChangedToFS = attributeChanged.getSafetytype().equals(Safetytype.SAFE)||attributeChanged.getSafetytype().equals(Safetytype.SAFEANDSTANDARD);
					// Given how resourceToDeployTo and resource were chosen above, the first and
					// third tests always hold here, so the outcome depends on the attribute's
					// safety type; in any other case nothing is recorded for this attribute.
					if (resourceToDeployTo.getSafetytype().equals(Safetytype.SAFE)&& isAttributeChangedToFS && resource.getSafetytype().equals(Safetytype.STANDARD)) {
						Task task = DeploymentController.getTaskUnitIsRunningIn(((ITaskBasedDeployableUnit) attributeChanged));
						//Remove Deployment from old resource
						deploymentController.removeDeployment(rtpToChange, resource);
						if(task!=null) {
							task.getDeployableUnitsSorted().remove((ITaskBasedDeployableUnit) attributeChanged);
						}
						
						// Two invalid results are added, both naming the old resource as their
						// target.
						final DeploymentValidationResultObject cannotMoveResult = DeploymentFactory.eINSTANCE
								.createDeploymentValidationResultObject();
						cannotMoveResult.setDeployableUnit(rtpToChange);
						cannotMoveResult.setTarget(resource);
						cannotMoveResult.setValid(false);
						cannotMoveResult
								.setMessage("6");
						resultComposite.getResultObjects().add(cannotMoveResult);
						
						final DeploymentValidationResultObject undeployResult = DeploymentFactory.eINSTANCE
								.createDeploymentValidationResultObject();
						undeployResult.setDeployableUnit(rtpToChange);
						undeployResult.setTarget(resource);
						undeployResult.setValid(false);
						undeployResult
								.setMessage("7");
						resultComposite.getResultObjects().add(undeployResult);
					}
					
				}
			} else {
				// Global variable rule broken: collect the connections of the rtp and confirm them with the user
				List<IPreDeleteValidation> preDeleteValidators = PlatformDeleteHandler.getPreDeleteValidators();
				List<IACConnection> collList = new ArrayList<>();
			    for(Object element : preDeleteValidators)
				{
					IPreDeleteValidation pre = (IPreDeleteValidation)element;
	
					if(pre != null)
					{
						List<PBaseObject> list = new ArrayList<>();
						list.add(rtpToChange);
						List<IACConnection> collListTemp = new ArrayList<>();
						collListTemp = pre.validatePreDelete(list);
						if(collListTemp !=null){
							collList.addAll(collListTemp); 
						}
					}
				}
				
				// The connections found are shown to the user before the invalid results are
				// recorded.
				dealWithConnections(collList);
				
				// This result names the safe resource as its target, while the two after it name
				// the resource the unit is currently on.
				final DeploymentValidationResultObject cannotMoveResult = DeploymentFactory.eINSTANCE
						.createDeploymentValidationResultObject();
				cannotMoveResult.setDeployableUnit(rtpToChange);
				cannotMoveResult.setTarget(resourceToDeployTo);
				cannotMoveResult.setValid(false);
				cannotMoveResult.setMessage("6");
				resultComposite.getResultObjects().add(cannotMoveResult);
				
				final DeploymentValidationResultObject globalVariableResult = DeploymentFactory.eINSTANCE
						.createDeploymentValidationResultObject();
				globalVariableResult.setDeployableUnit(rtpToChange);
				globalVariableResult.setTarget(resource);
				globalVariableResult.setValid(false);
				globalVariableResult
						.setMessage("0");
				resultComposite.getResultObjects().add(globalVariableResult);
				
				final DeploymentValidationResultObject undeployResult = DeploymentFactory.eINSTANCE
						.createDeploymentValidationResultObject();
				undeployResult.setDeployableUnit(rtpToChange);
				undeployResult.setTarget(resource);
				undeployResult.setValid(false);
				undeployResult
						.setMessage("7");
				resultComposite.getResultObjects().add(undeployResult);
			}
			   						     					
		}	
		return resultComposite;
	}

	/**
	 * Merges the connections into a HashSet so that equal connections appear once, then asks the
	 * user to confirm them in one dialog; for a null or empty list nothing is shown. The dialog
	 * order follows the set's iteration order, not the input order.
	 */
	private static void dealWithConnections(List<IACConnection> collList) {
		Set<IACConnection> connectionsInterestingUser = new HashSet<>();
		if (collList != null && collList.size() > 0) {
			connectionsInterestingUser.addAll(collList);
		}
		if(connectionsInterestingUser.size() > 0) {
			final List<IACConnection> conns = new ArrayList<>();
			// Add all the connections so we can confirm with the user what to delete
			conns.addAll(connectionsInterestingUser);
			
			// Confirm with the User what to delete
			IAMServicesControllerImpl.getInstanceForActiveProject().confirmConnectionSingle(null,
					conns, ResourceMessages.MSG_Modifying_and_Undeploying_Pou+"\n"+ResourceMessages.MSG_Global_Variable_Rule_Broken, 7, null);
		}
	}

	/**
	 * A program type resolves to its runtime program through the data service, a task-based unit
	 * resolves to itself, and anything else gives null, which changeDeploymentType treats as not
	 * found.
	 */
	private static ITaskBasedDeployableUnit getRTPToChange(IMInterface attributeChanged) {
		ITaskBasedDeployableUnit rtpToChange = null;
		if (attributeChanged instanceof IMExecutionType){
			IMExecutionType program = (IMExecutionType) attributeChanged;
			rtpToChange = (ITaskBasedDeployableUnit) getProgramInstance(program);
		} else if (attributeChanged instanceof ITaskBasedDeployableUnit) {
			rtpToChange = (ITaskBasedDeployableUnit)attributeChanged; 	
		} 
		return rtpToChange;
	}

	/**
	 * Uses the same search criterion as getGlobalVariablesReferencedFromResource, so both return
	 * entries of the same kind.
	 */
	public static List<IMInterface> getGlobalVariablesReferencedFromDeployableUnit(IDeployableUnit unit) 
	{
		IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		IEC1131SearchObject searchObject = new IEC1131SearchObject();
		searchObject.addSearchCriteria(408, true);
		List<IMInterface> globalVariablesReferenced = service.getGlobalVarsReferencedBy(unit, searchObject);
		
		return globalVariablesReferenced;
	}
	
	/**
	 * When the system property PROJ_PERSISTENCE equals "false" in any letter case, for example
	 * FALSE, the active project is returned whatever the network is; otherwise it is the model of
	 * the project owning the network.
	 */
	public static Project getProject(DeviceContainer network)
	{
		String prjPersistence = System.getProperty("PROJ_PERSISTENCE");
		if ((prjPersistence != null)&&(prjPersistence.compareToIgnoreCase("false") == 0))
		{
			return PlatformLogicPlugin.getProjectManager().getActiveProject();
		}
		
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(network);
		return pasProj.getModel();
	}
	
	/**
	 * Only the first selected tree item is used. The active project is the fallback when there is
	 * no viewer, no selection, data that is not a PBaseObject, or a selected item that is not a
	 * DeviceContainer.
	 */
	public static Project getSelectedProject() 
	{
		Project project = null;
		if(ProjectViewManager.getCommonViewer() != null)
		{
			TreeItem[] path = ProjectViewManager.getCommonViewer().getTree().getSelection();
			
			if( path.length == 0 )
			{
				project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			}
			else
			{
				Object obj = path[0].getData();				
				if(!(obj instanceof PBaseObject))
				{
					return PlatformLogicPlugin.getProjectManager().getActiveProject();
				}
												
				PBaseObject pathItem = (PBaseObject)obj;
				if(pathItem instanceof DeviceContainer)
				{
					DeviceContainer cellNet = (DeviceContainer)pathItem;
					project = DeploymentUtils.getProject(cellNet);
				}
				else 
				{
					project = PlatformLogicPlugin.getProjectManager().getActiveProject();
				}	
			}
		}
		else 
		{
			project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		}

		return project;
	}
	
	/**
	 * The last child of the selected project that is a ParentSideOfReference is taken and cast, so
	 * such a child must be a DeviceContainer; the method returns null if there is none.
	 */
	private static DeviceContainer getDeviceContainer() 
	{
		DeviceContainer deviceContainer = null;
		Project project = getSelectedProject();
		for(PBaseObject container:project.getChildren())
		{
			if(container instanceof ParentSideOfReference)
			{   
				deviceContainer= (DeviceContainer)container;
			}
		}
		return deviceContainer;
		
	}

	/**
	 * For every device in the container, each resource other than targetResource (compared with
	 * equals) has its global variables appended to its cached list. The result then joins every
	 * cached list except the one keyed by targetResource (compared by reference). Because the
	 * cache lasts across calls, entries stored by earlier calls are included until
	 * clearGlobalInterfaces runs.
	 */
	public static List<IMInterface> getGlobalVariablesReferencedFromResources(IDeployableUnit deployableUnit, IDeploymentTarget targetResource) 
	{
		DeviceContainer deviceContainer = getDeviceContainer();
		for(ChildSideOfReference networkElement : deviceContainer.getChildrenLink())
		{
			if(networkElement instanceof Device)
			{
				Device networkDevice = (Device)networkElement;
				
				IFindPASDeployableTargets deployableTargets = (IFindPASDeployableTargets) PASServicePlugin.getPASService(IFindPASDeployableTargets.class.getName());
				// The resources are scanned only when the deployable-targets service is
				// registered; otherwise the result comes from the cache alone.
				if (deployableTargets != null)	
				{
					List<Resource> resources =networkDevice.getResources();
					for(Resource resource:resources)
					{								
						if(!resource.equals(targetResource))
						{
							List<IMInterface> globalVariablesReferenced = _globalInterfaces.get(resource);
							if(globalVariablesReferenced == null)
							{
								globalVariablesReferenced = new ArrayList<IMInterface>();
							}
							
							globalVariablesReferenced.addAll(getGlobalVariablesReferencedFromResource(deployableUnit, resource));				
	
							_globalInterfaces.put(resource, globalVariablesReferenced);					
						}
					}
				}
				
			}			
		}			

		List<IMInterface> globalVariablesReferenced = new ArrayList<IMInterface>();
		for(Map.Entry<IDeploymentTarget, List<IMInterface>> entry : _globalInterfaces.entrySet())
		{			
			if(entry.getKey() != targetResource)
			{
				globalVariablesReferenced.addAll(entry.getValue());
			}
		}		

		return globalVariablesReferenced;
	}

	/**
	 * Collects global variables used by other units placed on a different deployment object than
	 * deployableUnit. With otherDeployableUnits [P], P on resource R2 and deployableUnit on R1,
	 * P's variables are added. The code then recurses into P's children that are task-based units
	 * with a task definition. Deployment objects are compared by reference, and a unit's children
	 * are descended into even when that unit's own variables were skipped.
	 */
	public static List<IMInterface> getGlobalVariablesReferencedFromResources(IDeployableUnit deployableUnit, 
																			ITaskContainingDeploymentTarget deploymentTarget, 
																			List<ITaskBasedDeployableUnit> otherDeployableUnits)
	{	
		List<IMInterface> globalVariablesReferenced = new ArrayList<IMInterface>();
		IDeploymentTarget deploymentObject = deploymentTarget.getDeploymentObject(deployableUnit);
		
		for(ITaskBasedDeployableUnit otherDeployableUnit : otherDeployableUnits)
		{
			IDeploymentTarget otherDeploymentObject = deploymentTarget.getDeploymentObject(otherDeployableUnit);
			
			if ((otherDeployableUnit != deployableUnit) && otherDeploymentObject != deploymentObject)
			{
				globalVariablesReferenced.addAll(getGlobalVariablesReferencedFromDeployableUnit(otherDeployableUnit));
			}
			
			//Recurse
			EList<PBaseObject> children = otherDeployableUnit.getChildren();
			if(!children.isEmpty())
			{
				// Collect the children which are ITaskBasedDeployableUnits with a task definition
				List<ITaskBasedDeployableUnit> childDeployableUnits = new ArrayList<ITaskBasedDeployableUnit>(children.size());
				for (PBaseObject child : children)
				{
					// deployableUnit itself and children without a task definition are left out of
					// the recursion.
					if ((child != deployableUnit)&& (child instanceof ITaskBasedDeployableUnit)&&
							(((ITaskBasedDeployableUnit)child).getTaskDef() != null))
					{
						childDeployableUnits.add((ITaskBasedDeployableUnit)child);
					}
				}
				globalVariablesReferenced.addAll(getGlobalVariablesReferencedFromResources(deployableUnit, deploymentTarget, childDeployableUnits));
			}
		}
		
		return globalVariablesReferenced;
	}

    public static void clearGlobalInterfaces()    
    {
    	// Call this before a fresh computation so the first
    	// getGlobalVariablesReferencedFromResources overload does not add to lists from earlier
    	// calls.
    	_globalInterfaces.clear();
    }
	
	/**
	 * For a program type, the variables referenced by the resource itself are returned. For an
	 * instance, they are the variables of every unit deployed on the resource except one with the
	 * instance's id. Any other unit kind gives an empty list. The resource must also be an
	 * IDeploymentTarget for the cast.
	 */
	private static List<IMInterface> getGlobalVariablesReferencedFromResource(IDeployableUnit deployableUnit, IMExecution resource) 
	{
		ArrayList<IMInterface> globalVariablesReferenced = new ArrayList<IMInterface>();
		IEC1131SearchObject searchObject = new IEC1131SearchObject();
		searchObject.addSearchCriteria(408, true);
		IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		if(deployableUnit instanceof IMExecutionType)
		{
			globalVariablesReferenced.addAll(service.getGlobalVarsReferencedBy(resource, searchObject));		
		}
		else if(deployableUnit instanceof IMExecution)
		{
			List<IDeployableUnit> rtps = DeploymentController.getInstance(deployableUnit.getProject()).getUnitsDeployedOnTarget((IDeploymentTarget)resource);
			for (IDeployableUnit rtpBeingReployed : rtps)
			{
				if(!(deployableUnit.getId().equals(rtpBeingReployed.getId())))
				{
					globalVariablesReferenced.addAll(service.getGlobalVarsReferencedBy(rtpBeingReployed, searchObject));							
				}
			}
			return globalVariablesReferenced;
		}
		return globalVariablesReferenced;
	}

	/****************************************************************************************
	 * Returns true if one of the changed attributes is the type of the given RTP instance.
	 * 
	 * @param deployableUnit
	 * @param attributesChanged
	 * @return
	 ****************************************************************************************/
	public static boolean isRTPBeingChanged(ITaskBasedDeployableUnit deployableUnit, 
											List<IMInterface> attributesChanged)
	{
		// Only IMExecution instances can match; any other unit, an empty list or a null type
		// reference returns false.
		for(IMInterface attributeChanged : attributesChanged)
		{
						
			//For an RTP instance compare with the id of its type
			if (deployableUnit instanceof IMExecution)
			{
				PBaseObject temp = ((IMExecution)deployableUnit).getTypeRef();
				if(temp != null)
				{
					// Matching by id means a separate object with the same id as the type still
					// counts as a change to it.
					if(attributeChanged.getId().equals(temp.getId()))
					{
						return true;
					}
				}
			}			
		}
		return false;
	}

	public static void updateStatusBar(DeploymentValidationResultObject resultObject) 
	{
		// get the focus view
	    IWorkbench wb = PlatformUI.getWorkbench();
	    IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
	    IWorkbenchPage page = win.getActivePage();
	    IWorkbenchPart part = page.getActivePart();
	    // get the statusline/actionbars
	    IWorkbenchPartSite site = part.getSite();
	    // The message is shown only when the active part is a view; for an editor nothing is
	    // displayed.
	    if (site instanceof IViewSite) {
	        IViewSite vSite = (IViewSite) site;
	        IActionBars actionBars = vSite.getActionBars();
	        IStatusLineManager statusLineManager = actionBars.getStatusLineManager();
	        // set actual content
	        if (_errorImage == null) {
	            // The plugin's image lookup result is used as a URL, and the created image is kept
	            // in the static field for later calls.
	            final URL url = (URL)ContainerEditPlugin.INSTANCE.getImage("full/obj16/error");
	            ImageDescriptor thumbDescr = ImageDescriptor.createFromURL(url);
	            _errorImage = thumbDescr.createImage();
	        }
	        // The error image is shown whatever the result object's valid flag is.
	        statusLineManager.setMessage(_errorImage, resultObject.getMessage());
	    }
	}
	/**
	 * Flattens the units of every task on every resource of the device; a unit held by several
	 * tasks appears once for each, and a device without tasks gives an empty list.
	 */
	public static List<ITaskBasedDeployableUnit> getNoofDeployedUnits(Device cellNetworkDevice) {
		ArrayList<ITaskBasedDeployableUnit> deployedUnits = new ArrayList<ITaskBasedDeployableUnit>();
		for(Resource resource: cellNetworkDevice.getResources()) {
			for(Task task: resource.getTasks()) {
				deployedUnits.addAll(task.getDeployableUnitsSorted());
			}
		}
		return deployedUnits;
	}
	/**
	 * Returns the first resource whose safety type is the given value, compared by reference, or
	 * null if none matches; any Safetytype value can be passed despite the parameter's name.
	 */
	public static Resource getResourceType(Device cellNetworkDevice, Safetytype standard) {
		for(Resource resource: cellNetworkDevice.getResources()) {
			if(resource.getSafetytype()==standard) {
				return resource;
			}
		}
		return null;
	}
}
