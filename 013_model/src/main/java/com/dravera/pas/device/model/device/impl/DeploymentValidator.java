package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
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
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.IEC1131SearchObject;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.osgi.util.NLS;

/**
 * Validator to check if the Project deployment related operations can be
 * performed.
 * 
 */
public class DeploymentValidator {

	/**
	 * Product type names and their cycle time bounds, held as decimal strings in min and max
	 * pairs: 10 to 100 for the evaluation board, 20 to 100 for the simulator.
	 */
	public final static String EVALUATION_BOARD_PRODUCT_TYPE = "Evaluation Board";
	public final static String PLC_SIMULATOR_PRODUCT_TYPE = "PLC Simulator";

	public final static String EVALUATION_BOARD_MIN_DEVICE_CYCLE_TIME = "10";
	public final static String EVALUATION_BOARD_MAX_DEVICE_CYCLE_TIME = "100";
	
	public final static String PLC_SIMULATOR_MIN_DEVICE_CYCLE_TIME = "20";
	public final static String PLC_SIMULATOR_MAX_DEVICE_CYCLE_TIME = "100";

	/**
	 * Does the validation to check if the nextTask can be deployed. If it can
	 * be validated successfully, then return valid=true else false.
	 * 
	 * @param nextTask
	 *            The task to be validated
	 * @param currentDeploymentTarget
	 *            The Deployment Target to which the task will be deployed
	 * @return
	 */
	public static DeploymentValidationResultObjectComposite validateForMaxTasks(
			final ITaskBasedDeployableUnit nextTask,
			final ITaskContainingDeploymentTarget currentDeploymentTarget) {

		/* Create a new composite to store the results of validation, this may have one or more results.*/
		DeploymentValidationResultObjectComposite resultComposite = DeploymentFactory.eINSTANCE
				.createDeploymentValidationResultObjectComposite();

		// The DDF service must be registered, or the assertion fails.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);

		// The target must be a Resource, because any other ITaskContainingDeploymentTarget fails
		// this cast.
		Resource r = (Resource) currentDeploymentTarget;
		Device device = DeviceModelUtils.getDevice(r);
		String prodClass = device.getProductClass();
		int rtNo = device.getReleaseCycleNumber();
		// Target address used in messages, formed as "<device display name>.<resource display
		// name>".
		String targetAddress = device.getDisplayName() + "."
				+ r.getDisplayName();

		IDDFService.SupportedCapabilities runtimeCapability = null;
		// SAFE falls through to SAFEANDSTANDARD, so both get the fail-safe capability. Any other
		// safety type leaves runtimeCapability null and the assertion below fails.
		switch (r.getSafetytype()) {
		case STANDARD:
			runtimeCapability = IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY;
			break;
		case SAFE:
			/*
			 * In FSST in addition to fail safe tasks also standard tasks can be
			 * configured. So use the FS_RUNTIME_CAPABILITY.
			 */
		case SAFEANDSTANDARD:
			runtimeCapability = IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY;
			break;
		}

		Assert.isNotNull(runtimeCapability);

		// Only priorities 1, 4 and 7 are checked. Any other priority returns an empty composite.
		switch (nextTask.getTaskDef().getPriority()) {

		// high priority
		case 1:
			// The limit depends on product class, release cycle and capability. Reaching it is an
			// error only when a new task would be needed. With max 2 and 2 tasks present, the
			// check still passes if a task with equal priority and interval exists.
			int maxTasks = ddfService.getMaxHighPriorityTasks(prodClass, rtNo,
					runtimeCapability);
			int currentTasks = DeploymentController
					.getNoOfHighPriorityTasksOnResource(currentDeploymentTarget);
			/*
			 * If the current number of tasks equal or exceeds the max allowed
			 * tasks and there is no task with the Priority and Interval Time as
			 * defined in the input task, then this is an issue.
			 */
			if ((currentTasks >= maxTasks)) {

				/*
				 * If there is no task already defined with the priority and
				 * interval time equal to that in the task need to
				 * deployed/validated, then assume that a new task will be
				 * created on the target.
				 */
				if (DeviceTaskHandler.needToCreateNewTask(
						(Resource) currentDeploymentTarget, nextTask.getTaskDef())) {

					DeploymentValidationResultObject validationResultObject = DeploymentFactory.eINSTANCE
							.createDeploymentValidationResultObject();
					validationResultObject.setValid(false);
					validationResultObject.setTarget(currentDeploymentTarget);
					validationResultObject.setDeployableUnit(nextTask);
					validationResultObject.setMessage(NLS.bind(
							ResourceMessages.MSG_Max_High_Priority_Tasks_Exceeded,
							targetAddress, maxTasks));
					resultComposite.getResultObjects().add(
							validationResultObject);
				}
			}
			break;
		// medium priority
		case 4:
			maxTasks = ddfService.getMaxMediumPriorityTasks(prodClass, rtNo,
					runtimeCapability);
			currentTasks = DeploymentController
					.getNoOfMediumPriorityTasksOnResource(currentDeploymentTarget);
			/*
			 * If the current number of tasks equal or exceeds the max allowed
			 * tasks and there is no task with the Priority and Interval Time as
			 * defined in the input task,then this is an issue.
			 */
			if ((currentTasks >= maxTasks)) {

				/*
				 * If there is no task already defined with the priority and
				 * interval time equal to that in the task need to
				 * deployed/validated, then assume that a new task will be
				 * created on the target.
				 */
				if (DeviceTaskHandler.needToCreateNewTask(
						(Resource) currentDeploymentTarget, nextTask.getTaskDef())) {

					DeploymentValidationResultObject validationResultObject = DeploymentFactory.eINSTANCE
							.createDeploymentValidationResultObject();
					validationResultObject.setValid(false);
					validationResultObject.setTarget(currentDeploymentTarget);
					validationResultObject.setDeployableUnit(nextTask);
					validationResultObject.setMessage(NLS
							.bind(ResourceMessages.MSG_Max_Medium_Priority_Tasks_Exceeded,
									targetAddress, maxTasks));
					resultComposite.getResultObjects().add(
							validationResultObject);
				}
			}
			break;
		// low priority
		case 7:
			maxTasks = ddfService.getMaxLowPriorityTasks(prodClass, rtNo,
					runtimeCapability);
			currentTasks = DeploymentController
					.getNoOfLowPriorityTasksOnResource(currentDeploymentTarget);
			/*
			 * If the current number of tasks equal or exceeds the max allowed
			 * tasks and there is no task with the Priority and Interval Time as
			 * defined in the input task,then this is an issue.
			 */
			if ((currentTasks >= maxTasks)) {
				/*
				 * If there is no task already defined with the priority and
				 * interval time equal to that in the task need to
				 * deployed/validated, then assume that a new task will be
				 * created on the target.
				 */
				if (DeviceTaskHandler.needToCreateNewTask(
						(Resource) currentDeploymentTarget, nextTask.getTaskDef())) {


					DeploymentValidationResultObject validationResultObject = DeploymentFactory.eINSTANCE
							.createDeploymentValidationResultObject();
					validationResultObject.setValid(false);
					validationResultObject.setTarget(currentDeploymentTarget);
					validationResultObject.setDeployableUnit(nextTask);
					validationResultObject
							.setMessage(NLS
									.bind(ResourceMessages.MSG_Max_Low_Priority_Tasks_Exceeded,
											targetAddress, maxTasks));
					resultComposite.getResultObjects().add(
							validationResultObject);
				}
			}
			break;
		}

		return resultComposite;
	}

	/**
	 * Determines if a task exists on the resource or cpu with the same
	 * priority and interval value.
	 * 
	 * @param taskBasedDeploymentObject
	 *            the source object
	 * @param nextTask
	 *            the input task for matching
	 * @return true if task exists else false
	 */
	public static boolean taskWithIntervalExistsOnResource(
			ITaskContainingDeploymentTarget taskBasedDeploymentObject,
			TaskDef nextTask) {

		// A match needs equal priority and identical interval text. The text is compared as a
		// string, so "10" and "010" count as different.
		for (Task aTask : taskBasedDeploymentObject.getTasks()) {
			if ((aTask.getPriority() == nextTask.getPriority() && (aTask
					.getTextValue().equals(nextTask.getTextValue())))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * During project download/write to controller, this method checks if there
	 * is a resource level change in deployment happening at the same time or is
	 * RTP runtime change, in which case global variable change as resource
	 * level are not allowed.
	 * 
	 * @param indicatorsAttributesChanged
	 *            the attributes which have been changed.
	 * @return true if validation succeeds else false.
	 */
	public static boolean validateGlobalVariableUsageOnChangeDeploymentType(
			List<IMInterface> indicatorsAttributesChanged) {
		IIEC1131DataService ddfService = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class.getName());

		IEC1131SearchObject search = new IEC1131SearchObject();
		// The same search criteria object is reused for every global variable lookup below.
		search.addSearchCriteria(408, true);

		List<IMInterface> metaInf_RTPList = new ArrayList<IMInterface>();
		// Only the first changed entry's project is used to fetch all RTPs, so every entry is
		// expected to share that project. An empty list skips all checks and returns true.
		if (indicatorsAttributesChanged.size() > 0)
			metaInf_RTPList = ddfService
					.getAllRTPs(indicatorsAttributesChanged.get(0).getProject());

		for (IMInterface metaInf_RTP : indicatorsAttributesChanged) {
			ITaskContainingDeploymentTarget resource = null;
			List<IMInterface> referencedAttributes = new ArrayList<IMInterface>();
			List<IMInterface> referencedByOtherRTP_list = new ArrayList<IMInterface>();
			IAMServicesController aiService = IAMServicesControllerImpl
					.getInstance(metaInf_RTP);
			referencedAttributes.addAll(ddfService.getGlobalVarsReferencedBy(
					(IMAbstractExecution) metaInf_RTP, search));

			// Instances whose type is the changed RTP are followed to their connected deployment
			// target. When several are found, the last one found is used.
			for (IMInterface rtp : metaInf_RTPList) {
				if ((((IMExecution) rtp).getTypeRef().getId().equals(
						metaInf_RTP.getId()))) {
					List<IMInterface> result = aiService
							.getConnectedInterfacesByAspectID(rtp, 2);
					for (IMInterface aInterface : result) {
						ICMInterface targetInterface = (ICMInterface) aInterface;
						if (targetInterface.getContainedDomainObject() instanceof ITaskContainingDeploymentTarget) {
							resource = (ITaskContainingDeploymentTarget) targetInterface
									.getContainedDomainObject();
						}
					}
				}
			}

			// If no deployment target was found, nothing is checked for this entry.
			if (resource != null) {
				for (Task task : resource.getTasks()) {
					for (ITaskBasedDeployableUnit rtp : task
							.getDeployableUnitsSorted()) {
						// RTPs that are themselves being changed are left out, so only globals of
						// unchanged RTPs on the same target are collected.
						if (!DeploymentUtils.isRTPBeingChanged(rtp,
								indicatorsAttributesChanged))
							referencedByOtherRTP_list
									.addAll(ddfService
											.getGlobalVarsReferencedBy(
													rtp, search));
					}
				}
				// The first shared global variable id ends the whole check with false.
				for (IMInterface referenceAttr : referencedByOtherRTP_list) {
					for (IMInterface refAttr_RTP : referencedAttributes) {
						if (referenceAttr.getId().equals(refAttr_RTP.getId())) {
							return false;
						}
					}
				}
			}
		}

		return true;
	}

	/**
	 * Validates if the task interval is within its allowed value.
	 * 
	 * @param pou
	 * @param deploymentTarget
	 * @return
	 */
	public static DeploymentValidationResultObjectComposite validateTaskIntervalTime(
			final ITaskBasedDeployableUnit pou,
			final ITaskContainingDeploymentTarget deploymentTarget) {

		/* Create a new composite to store the results of validation, this may have one or more results.*/
		DeploymentValidationResultObjectComposite resultComposite = DeploymentFactory.eINSTANCE
				.createDeploymentValidationResultObjectComposite();
		int maxTime;
		int minTime;
		int taskPriority = pou.getTaskDef().getPriority();
		minTime = 0;
		maxTime = DeploymentController.getMinSTCycleTimeForTarget(
				deploymentTarget, taskPriority);

		if (deploymentTarget.getSafetytype().equals(Safetytype.STANDARD)) {
			minTime = (DeploymentController.getMinSTCycleTimeForTarget(
					deploymentTarget, taskPriority) / 1000);
			maxTime = (DeploymentController.getMaxSTCycleTimeForTarget(
					deploymentTarget, taskPriority) / 1000);

		} else {
			minTime = (DeploymentController.getMinFSCycleTimeForTarget(
					deploymentTarget, taskPriority) / 1000);
			maxTime = (DeploymentController.getMaxFSCycleTimeForTarget(
					deploymentTarget, taskPriority) / 1000);

		}

		// The interval text must parse as an int, or NumberFormatException is thrown. It is
		// compared against the limits divided by 1000, as in changeTaskIntervalTime.
		int interval = Integer.parseInt(pou.getTaskDef().getTextValue());
		// Failing either bound adds one invalid entry. An in-range interval leaves the composite
		// empty.
		if ((interval < minTime) | (interval > maxTime)) {
			
			DeploymentValidationResultObject validationResultObject = DeploymentFactory.eINSTANCE
					.createDeploymentValidationResultObject();
			validationResultObject.setValid(false);
			validationResultObject.setTarget(deploymentTarget);
			validationResultObject.setDeployableUnit(pou);
			validationResultObject.setMessage("8");
			resultComposite.getResultObjects().add(
					validationResultObject);
		}

		return resultComposite;
	}

	/**
	 * Method is used to change the interval of the task, if it is not within
	 * the range of allowed values.
	 * 
	 * @param node
	 * @param targetResource
	 * @return
	 */
	public static DeploymentValidationResultObjectComposite changeTaskIntervalTime(
			final ITaskBasedDeployableUnit node,
			final ITaskContainingDeploymentTarget targetResource) {

		/* Create a new composite to store the results of validation, this may have one or more results.*/
		DeploymentValidationResultObjectComposite resultComposite = DeploymentFactory.eINSTANCE
				.createDeploymentValidationResultObjectComposite();
		int maxTime;
		int minTime;
		int taskPriority = node.getTaskDef().getPriority();

		minTime = 0;
		maxTime = (DeploymentController.getMinSTCycleTimeForTarget(
				targetResource, taskPriority) / 1000);

		if (targetResource.getSafetytype()

		.equals(Safetytype.STANDARD)) {

			// Limits are divided by 1000 with integer division before the comparison. For example,
			// limits of 5000 and 100000 accept intervals 5 to 100.
			minTime = (DeploymentController.getMinSTCycleTimeForTarget(
					targetResource, taskPriority) / 1000);
			maxTime = (DeploymentController.getMaxSTCycleTimeForTarget(
					targetResource, taskPriority) / 1000);

		} else {

			minTime = (DeploymentController.getMinFSCycleTimeForTarget(
					targetResource, taskPriority) / 1000);
			maxTime = (DeploymentController.getMaxFSCycleTimeForTarget(
					targetResource, taskPriority) / 1000);

		}

		// NumberFormatException is thrown if the interval text is not a plain integer.
		int interval = Integer.parseInt(node.getTaskDef().getTextValue());

		if ((interval < minTime) | (interval > maxTime)) {

			// The interval change runs as an operation on the workspace editing domain, so the
			// model edit happens inside that domain rather than through a bare setter call.
			IUndoableOperation changeIntervalOperation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Change Interval Value") {//$NON-NLS-1$
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {

					// A fresh local is needed because the outer minTime is reassigned and so
					// cannot be captured by the anonymous class. taskPriority is assigned once, so
					// it can be captured.
					int minTime = 0;

					if (targetResource.getSafetytype().equals(Safetytype.STANDARD)) {
						minTime = DeploymentController.getMinSTCycleTimeForTarget(targetResource, taskPriority);

					} else {

						minTime = DeploymentController.getMinFSCycleTimeForTarget(targetResource, taskPriority);

					}
                    // The value is scaled the same way as the bounds above. For example, a minimum
                    // of 2500 is stored as "2".
                    minTime = minTime / 1000;
					node.getTaskDef().setTextValue(minTime + "");
					node.getTaskDef().setUsersIntervalValue(minTime + "");

					/*
					 * Set the value to all the task instances.
					 * Priority 1: The interval must be changed in the instance set.
					 * Priority 2: If this doesn't exist set in the declaration.
					 */
					ITaskBasedDeployableUnit pou = DeploymentController.getProgramInstance(node);
					
					// When no program instance exists, the minimum is written to node's own task
					// definition instead.
					if (pou == null) {
						pou = node;
					}
					
					pou.getTaskDef().setTextValue(minTime + "");
					pou.getTaskDef().setUsersIntervalValue(minTime + "");
					node.getTaskDef().setUsersIntervalValue(minTime + "");

					return Status.OK_STATUS;
				}
			};

			try {
				changeIntervalOperation.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				// The exception is logged, then rethrown unchecked, so callers never receive a
				// composite reporting a correction that did not happen.
				throw new RuntimeException(e);
			}

			DeploymentValidationResultObject validationResultObject = DeploymentFactory.eINSTANCE
					.createDeploymentValidationResultObject();
			// Marked valid because the interval has already been moved to the minimum. This entry
			// only reports that change.
			validationResultObject.setValid(true);
			validationResultObject.setDeployableUnit(node);
			validationResultObject.setTarget(targetResource);
			validationResultObject
					.setMessage("9");
			resultComposite.getResultObjects().add(validationResultObject);

		}

		return resultComposite;
	}

	/**
	 * Validates if the global variables are not used by RTP's deployed on
	 * multiple targets.
	 * 
	 * @param nextRTP
	 * @param target
	 * @param existingRTPList
	 * @return
	 */
	public static DeploymentValidationResultObjectComposite validateGlobalVariableUsage(
			IDeployableUnit nextRTP, ITaskContainingDeploymentTarget target,
			List<ITaskBasedDeployableUnit> existingRTPList) {

		DeploymentValidationResultObjectComposite resultElements = DeploymentFactory.eINSTANCE
				.createDeploymentValidationResultObjectComposite();

		/*
		 * 1. Check with other RTP's on same resource. 2. Check with other RTP's
		 * on device.
		 */

		List<IMInterface> nextRTPGlobalVariableList = DeploymentUtils
				.getGlobalVariablesReferencedFromDeployableUnit(nextRTP);
		// Conflicts are reported against the object this RTP maps to on the target, not against
		// the target passed in.
		IDeploymentTarget targetResource = target.getDeploymentObject(nextRTP);
		List<IMInterface> globalVariablesReferencedByOtherResources = DeploymentUtils
				.getGlobalVariablesReferencedFromResources(nextRTP,
						targetResource);

		/*
		 * 1. If Global variable is used by another RTP on the same resource, it
		 * is an error.
		 */
		if ((nextRTPGlobalVariableList.isEmpty() == false)
				&& (globalVariablesReferencedByOtherResources.isEmpty() == false)) {

			for (IMInterface nextRTPGlobalVar : nextRTPGlobalVariableList) {

				for (IMInterface otherRTPGlobalVarList : globalVariablesReferencedByOtherResources) {

					if (nextRTPGlobalVar.getId().equals(
							otherRTPGlobalVarList.getId())) {

						DeploymentValidationResultObject validationResultObject = DeploymentFactory.eINSTANCE
								.createDeploymentValidationResultObject();
						validationResultObject.setValid(false);
						validationResultObject.setDeployableUnit(nextRTP);
						validationResultObject.setTarget(targetResource);
						validationResultObject
								.setMessage("0");
						resultElements.getResultObjects().add(
								validationResultObject);
						break;
					}
				}
			}
		}

		/*
		 * 2. Check if the used global variable in Other RTP's these RTP too is
		 * being used.
		 */
		if (nextRTPGlobalVariableList.isEmpty() == false) {

			// The second check compares against the RTPs in existingRTPList. A variable that
			// conflicts in both checks is reported twice.
			List<IMInterface> allocatedGlobalVariablesReferendedByOtherResource = DeploymentUtils
					.getGlobalVariablesReferencedFromResources(nextRTP, target,
							existingRTPList);

			if (allocatedGlobalVariablesReferendedByOtherResource.isEmpty() == false) {

				for (IMInterface nextGlobalVar : nextRTPGlobalVariableList) {

					for (IMInterface alreadyGlobalVar : allocatedGlobalVariablesReferendedByOtherResource) {

						if (nextGlobalVar.getId().equals(
								alreadyGlobalVar.getId())) {

							DeploymentValidationResultObject resultObject = DeploymentFactory.eINSTANCE
									.createDeploymentValidationResultObject();
							resultObject.setValid(false);
							resultObject.setDeployableUnit(nextRTP);
							resultObject.setTarget(targetResource);
							// Set the global variable namespace name
							String namespaceName = ICMNamespaceService
									.getInstance().getGeneralNamespaceName(
											alreadyGlobalVar);
							// Everything up to and including the first dot is dropped, so "a.b.c"
							// becomes "b.c". Without a dot, indexOf gives -1 and the whole name
							// stays.
							namespaceName = namespaceName.substring(namespaceName.indexOf('.') + 1);
							
							resultObject.setMessage(NLS.bind(ResourceMessages.MSG_Global_Variable_Conflict,namespaceName));
							resultElements.getResultObjects()
									.add(resultObject);
							break;
						}
					}
				}
			}
		}

		return resultElements;

	}

	/**
	 * Validates if the same RTP instance owns the task. Else if the RTP uses a
	 * duplicate task interval, then it cannot be deployed checks if the
	 * interval time of other RTP's is same as this POU's task interval time if
	 * not then throw a validation error.
	 * 
	 * @param pou
	 * @param m_deploymentTarget
	 * @return
	 */
	public static DeploymentValidationResultObjectComposite validateForDuplicateIntervalOwnTasks(
			final ITaskBasedDeployableUnit pou,
			final IDeploymentTarget m_deploymentTarget) {

		/* Create a new composite to store the results of validation, this may have one or more results.*/
		DeploymentValidationResultObjectComposite resultComposite = DeploymentFactory.eINSTANCE
				.createDeploymentValidationResultObjectComposite();

		// cyclic task type
		if (pou.getTaskDef().getTaskType() == 1) {
			// Only task type 1 is checked, and only on Resource targets. Other task types or
			// targets return an empty composite.
			TaskDef pouTaskDef = pou.getTaskDef();
			if (m_deploymentTarget instanceof Resource) {
				Resource resource = (Resource) m_deploymentTarget;
				for (Task task : resource.getTasks()) {
					// A clash needs equal type, priority and interval text, plus a task that
					// already holds units. A matching task with no units is not reported. Each
					// clashing task adds its own entry.
					if ((pouTaskDef.getTaskType() == task.getTaskType())
							&& (pouTaskDef.getPriority() == task.getPriority())) {
						if (pouTaskDef.getTextValue().equals(
								task.getTextValue())) {
							if (!(task.getDeployableUnitsSorted().isEmpty())) {
								DeploymentValidationResultObject resultObject = DeploymentFactory.eINSTANCE
										.createDeploymentValidationResultObject();
								resultObject.setValid(false);
								resultObject
										.setDeployableUnit(pou);
								// The entry is reported against the object this unit maps to on
								// the target.
								resultObject.setTarget(m_deploymentTarget
										.getDeploymentObject(pou));
								resultObject
										.setMessage("10");
								resultComposite.getResultObjects().add(
										resultObject);
							}
						}
					}

				}
			}
		}
		return resultComposite;
	}
}
