/*
 * Deploys a named program to a device, either to one of its resources or to the device as a whole,
 * then reports interface, connection and task counts. startCommand reads POUName, DeviceName and
 * FSResource from the parameters and builds a name of the form "Device.Device_fsResource".
 * deployProgramToResource finds the device and resource from that name and runs the deployment. It
 * then fills the task-count fields, _taskName and _deploymentErrorMsg as side effects.
 * startCommand reads those fields only after that call returns, so the fields are the channel
 * between the two methods.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.container.integration.utils.DeviceIntegrationUtils;
import com.dravera.pas.device.integration.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.impl.DeploymentUtils;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.osgi.util.NLS;

/**
 * API command that deploys a POU to the safe or standard resource of a device
 * and reports the task counts of the device's resources.
 */
public class PAS_deployPOU extends BasePASAPICommand {

	/**
	 * Number of high priority tasks on resource
	 */
	private int noOfHighPriorityTasksOnFsResource;

	/**
	 * Number of medium priority tasks on resource
	 */
	private int noOfMediumPriorityTasksOnFsResource;

	/**
	 * Number of low priority tasks on resource
	 */
	private int noOfLowPriorityTasksOnFsResource;

	/**
	 * Number of high priority tasks on resource
	 */
	private int noOfHighPriorityTasksOnStResource;

	/**
	 * Number of medium priority tasks on resource
	 */
	private int noOfMediumPriorityTasksOnStResource;

	/**
	 * Number of low priority tasks on resource
	 */
	private int noOfLowPriorityTasksOnStResource;

	/**
	 * Number of deployments on low priority tasks on resource
	 */
	private int noOfDeploymentsOnLowPriorityTasksOnFsResource;

	/**
	 * Number of deployments on high priority tasks on resource
	 */
	private int noOfDeploymentsOnHighPriorityTasksOnFsResource;

	/**
	 * Number of deployments on medium priority tasks on resource
	 */
	private int noOfDeploymentsOnMediumPriorityTasksOnFsResource;

	/**
	 * Number of deployments on low priority tasks on resource
	 */
	private int noOfDeploymentsOnLowPriorityTasksOnStResource;

	/**
	 * Number of deployments on high priority tasks on resource
	 */
	private int noOfDeploymentsOnHighPriorityTasksOnStResource;

	/**
	 * Number of deployments on medium priority tasks on resource
	 */
	private int noOfDeploymentsOnMediumPriorityTasksOnStResource;

	
	/**
	 * Name of the task to which the program has been deployed
	 */
	private String _taskName;
	
	/**
	 * Failure text read by startCommand when deployment returns false; each early false return in
	 * deployProgramToResource sets it before returning.
	 */
	private String _deploymentErrorMsg;
	
	/**
	 * Logger for this class
	 */
	private Logger getLogger() {
		// Looked up from PlatformCorePlugin on each call; startCommand logs through the Activator
		// logger instead.
		return PlatformCorePlugin.getLogger(PAS_deployPOU.class);
	}

	/**
	 * @see BasePASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.deploypou";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		// Adds no checks of its own, so a missing or mistyped parameter only shows up in
		// startCommand, where its cast or unboxing fails.
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("Start PAS_deployPOU :: startCommand () method.");

		// Filled step by step, so when an exception is caught, entries already put before the
		// failure stay in the returned map.
		Map<String, Object> methodResult = new HashMap<String, Object>();

		try {
			
			// Each value is cast directly; a wrong type throws ClassCastException, which the
			// RuntimeException handler below turns into a failed result.
			String pouName = (String)getParamData().get("POUName");
			String deviceName = (String)getParamData().get("DeviceName");
			Integer fsResource = (Integer)getParamData().get("FSResource");
			// A null DeviceName makes this constructor throw NullPointerException, which the catch
			// block reports as MethodResult false.
			StringBuffer deviceResourceName = new StringBuffer(deviceName);
			deviceResourceName.append('.');
			deviceResourceName.append(deviceName);
			deviceResourceName.append('_');
			
			// A null FSResource fails on unboxing here. Example: DeviceName "D1" with FSResource 1
			// gives "D1.D1_fsResource". Any value other than 0 or 1 leaves "D1.D1_", which matches
			// no resource, so deployment falls back to the whole device.
			if(fsResource == 1){
				
				deviceResourceName.append("fsResource");
			}
			else if(fsResource == 0){
				
				deviceResourceName.append("stResource");
			}
			
			// Must run before the count and task-name puts below, because it is what assigns those
			// fields.
			boolean result = deployProgramToResource(pouName, deviceResourceName.toString());
			
			// Interface and connection totals for the active project are reported whether or not
			// deployment succeeded.
			Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(activeProject);
			methodResult.put("Interfaces", controller.getAllInterfaces().size());
			methodResult.put("Connections", controller.getAllConnections().size());
			
			methodResult.put("MethodResult", result );
			
			if(!result){
				
				// The StringBuffer is bound as an argument, so its current text, including the
				// suffix, appears in the message.
				String general = NLS.bind(Messages.PASAPI_DeploymentFailure, new Object[]{pouName, deviceResourceName});
				// Combines the general failure text with the specific reason, for example
				// "<failure text> (<reason>)".
				String concated = String.format("%s (%s)", general, _deploymentErrorMsg);
				methodResult.put("MethodMessage", concated);
				methodResult.put("ValidationMessage", concated);
			}
			else{
				methodResult.put("MethodMessage", "");
			}
			
			methodResult.put("FsLowTasks", noOfLowPriorityTasksOnFsResource);
			methodResult.put("FsMediumTasks", noOfMediumPriorityTasksOnFsResource);
			methodResult.put("FsHighTasks", noOfHighPriorityTasksOnFsResource);
			
			methodResult.put("StLowTasks", noOfLowPriorityTasksOnStResource);
			methodResult.put("StMediumTasks", noOfMediumPriorityTasksOnStResource);
			methodResult.put("StHighTasks", noOfHighPriorityTasksOnStResource);
			
			methodResult.put("FsLowDeployed", noOfDeploymentsOnLowPriorityTasksOnFsResource);
			methodResult.put("FsMediumDeployed", noOfDeploymentsOnMediumPriorityTasksOnFsResource);
			methodResult.put("FsHighDeployed", noOfDeploymentsOnHighPriorityTasksOnFsResource);
			
			methodResult.put("StLowDeployed", noOfDeploymentsOnLowPriorityTasksOnStResource);
			methodResult.put("StMediumDeployed", noOfDeploymentsOnMediumPriorityTasksOnStResource);
			methodResult.put("StHighDeployed", noOfDeploymentsOnHighPriorityTasksOnStResource);
			
			// _taskName stays null when deployment stopped before assigning it, such as when no
			// device or program was found.
			if(_taskName == null){
				
				_taskName = "";
			}
			
			methodResult.put("TaskName", _taskName);

			Activator.getLogger().debug("End PAS_deployPOU :: startCommand () method.");
			return methodResult;
		}
		catch (RuntimeException e) {
			ExceptionLogger.logException(e);			
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage() != null ? e.getMessage() : "");
			
			methodResult.put("FsLowTasks", noOfLowPriorityTasksOnFsResource);
			methodResult.put("FsMediumTasks", noOfMediumPriorityTasksOnFsResource);
			methodResult.put("FsHighTasks", noOfHighPriorityTasksOnFsResource);
			
			methodResult.put("StLowTasks", noOfLowPriorityTasksOnStResource);
			methodResult.put("StMediumTasks", noOfMediumPriorityTasksOnStResource);
			methodResult.put("StHighTasks", noOfHighPriorityTasksOnStResource);
			
			methodResult.put("FsLowDeployed", noOfDeploymentsOnLowPriorityTasksOnFsResource);
			methodResult.put("FsMediumDeployed", noOfDeploymentsOnMediumPriorityTasksOnFsResource);
			methodResult.put("FsHighDeployed", noOfDeploymentsOnHighPriorityTasksOnFsResource);
			
			methodResult.put("StLowDeployed", noOfDeploymentsOnLowPriorityTasksOnStResource);
			methodResult.put("StMediumDeployed", noOfDeploymentsOnMediumPriorityTasksOnStResource);
			methodResult.put("StHighDeployed", noOfDeploymentsOnHighPriorityTasksOnStResource);
			return methodResult;
		}
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Returns null; this command provides no inspection data.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Returns null; there is nothing running for this command to stop.
		return null;
	}
	
	/**
	 * method to deploy a program to a resource in the project
	 * @param programName name of program to assign to the resource
	 * @param deviceResourceName name of the resource the program is to be deployed
	 */
	public boolean deployProgramToResource(String programName, String deviceResourceName) {

		// Obtains the editing domain and delegates to the private overload, which does all the
		// lookup, deployment and counting.
		TransactionalEditingDomain domain = DeviceIntegrationUtils.getTransactionalEditingDomain();

		boolean result = deployProgramToResource(domain, programName, deviceResourceName);
		
		return result;
	}
	
	/**
	 * method to deploy a program to a resource in the project
	 * @param domain
	 * @param selectedProgram
	 * @param deviceResourceName
	 */
	private boolean deployProgramToResource(TransactionalEditingDomain domain,
			String selectedProgram, String deviceResourceName) {
		
		int separator;
		String deviceName;
		Device device;
		List<IUndoableOperation> results;

		getLogger().info(String.format("Attempting to deploy - %s to %s", selectedProgram, deviceResourceName));
		// The device name is the text before the first dot, so "D1.D1_fsResource" gives "D1". A
		// name with no dot makes indexOf return -1 and substring throw.
		separator = deviceResourceName.indexOf("."); //$NON-NLS-1$
		deviceName = deviceResourceName.substring(0, separator);
		IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		device = DeviceIntegrationUtils.getDeviceFromIM(activeProject, deviceName);
		if (device == null) {
			String message = NLS.bind(Messages.PASAPI_NoDeviceFound, deviceName);
			getLogger().error(message);
			_deploymentErrorMsg = message;
			return false;
		}
		// A device without resources is reported with the same no-device message as a missing
		// device.
		if (device.getResources() == null || device.getResources().isEmpty()) {
			String message = NLS.bind(Messages.PASAPI_NoDeviceFound, deviceName);
			getLogger().error(message);
			_deploymentErrorMsg = message;
			return false;
		}
		// A null result is not an error here; it selects deployment to the device itself below.
		Resource resource = obtainResourceOnDevice(deviceResourceName, device);
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(activeProject);
	
		
		// check to see if the pou name is correct
		if (controller.getInterfacesByName(selectedProgram).size() > 0) {
			// When several interfaces share the name, only the first one returned is used. The two
			// casts, and the cast of its contained domain object, throw ClassCastException on
			// other types.
			IMInterface progIMInterface = (IMInterface) controller.getInterfacesByName(selectedProgram).get(0);
			
			List<ITaskBasedDeployableUnit> elements = new ArrayList<ITaskBasedDeployableUnit>();
			elements.add((ITaskBasedDeployableUnit) ((ICMInterface) progIMInterface).getContainedDomainObject());
	
			results = new ArrayList<>();
		
			if (resource != null) {
				// deployMethod appends the operations it ran to results, which the loop at the end
				// inspects to decide success.
				DeviceServiceUtils.deployMethod(resource, elements, results);
			}
			else {
				DeviceServiceUtils.deployMethod(device, elements, results);
			}
			
			// The task name comes from the first runtime program's task. It is empty for
			// non-ProgramImpl units, when there are no runtime programs, or when the unit is not
			// in a task.
			if (elements.get(0) instanceof ProgramImpl) {
				List<RuntimeProgram> runtimePrograms = ((ProgramImpl) elements.get(0)).getRuntimePrograms();
				
				if (!runtimePrograms.isEmpty()) {
					
					if (!runtimePrograms.isEmpty()) {
						ITask task = DeploymentController.getTaskUnitIsRunningIn((ITaskBasedDeployableUnit) runtimePrograms.get(0));
						_taskName = (task != null) ? task.getName() : ""; 
					}
					else {
						_taskName = "";
					}
				}
				else {
					_taskName = "";
				}
			}
			else {
				_taskName = "";
			}

			DeploymentController deploymentController = DeploymentController.getInstance(activeProject);

			PObject deviceObj = deploymentController.getDeviceFromIM(deviceName);

			// The safe target is resolved through the PObject from DeploymentController. The
			// fields are only overwritten when a target exists, otherwise they keep their earlier
			// values, which are zero on a fresh instance.
			ITaskContainingDeploymentTarget _target = DeploymentController.getResourceType(deviceObj, Safetytype.SAFE);
			if (_target != null) {
				
				noOfHighPriorityTasksOnFsResource = DeploymentController.getNoOfHighPriorityTasksOnResource(_target);
				noOfMediumPriorityTasksOnFsResource = DeploymentController.getNoOfMediumPriorityTasksOnResource(_target);
				noOfLowPriorityTasksOnFsResource = DeploymentController.getNoOfLowPriorityTasksOnResource(_target);
				
				noOfDeploymentsOnLowPriorityTasksOnFsResource = DeploymentController.getNoOfDeploymentsOnLowPriorityTasksOnResource(_target);
				noOfDeploymentsOnHighPriorityTasksOnFsResource = DeploymentController.getNoOfDeploymentsOnHighPriorityTasksOnResource(_target);
				noOfDeploymentsOnMediumPriorityTasksOnFsResource = DeploymentController.getNoOfDeploymentsOnMediumPriorityTasksOnResource(_target);
			}
			
			// The standard target is resolved from the Device model object through DeploymentUtils
			// rather than DeploymentController, and it follows the same rule of updating only when
			// non-null.
			_target = DeploymentUtils.getResourceType(device, Safetytype.STANDARD);
			if (_target != null) {
				
				noOfHighPriorityTasksOnStResource = DeploymentController.getNoOfHighPriorityTasksOnResource(_target);
				noOfMediumPriorityTasksOnStResource = DeploymentController.getNoOfMediumPriorityTasksOnResource(_target);
				noOfLowPriorityTasksOnStResource = DeploymentController.getNoOfLowPriorityTasksOnResource(_target);
				
				noOfDeploymentsOnLowPriorityTasksOnStResource = DeploymentController.getNoOfDeploymentsOnLowPriorityTasksOnResource(_target);
				noOfDeploymentsOnHighPriorityTasksOnStResource = DeploymentController.getNoOfDeploymentsOnHighPriorityTasksOnResource(_target);
				noOfDeploymentsOnMediumPriorityTasksOnStResource = DeploymentController.getNoOfDeploymentsOnMediumPriorityTasksOnResource(_target);
			}
			
			// Operations that are not PASAbstractEMFOperation are ignored. One whose result is a
			// valid DeploymentValidationResultObjectComposite is skipped. Any other result,
			// whether an invalid composite or a non-composite value, ends the method with false,
			// even though deployMethod has already run.
			for (IUndoableOperation result : results) {
				if(result instanceof PASAbstractEMFOperation){
					PASAbstractEMFOperation operation = (PASAbstractEMFOperation) result;				
					
					if((operation.getResult() instanceof DeploymentValidationResultObjectComposite) 
							&& ((DeploymentValidationResultObjectComposite)operation.getResult()).isValid()){
						continue;
					}
					else{
						if((operation.getResult() instanceof DeploymentValidationResultObjectComposite) 
								&& ((DeploymentValidationResultObjectComposite)operation.getResult()).isValid() == false){
							
							// The reason is taken from the first result object only. A
							// non-composite result, or an empty result list, returns false without
							// setting a new message.
							if(!((DeploymentValidationResultObjectComposite)operation.getResult()).getResultObjects().isEmpty()){
								
								_deploymentErrorMsg = ((DeploymentValidationResultObjectComposite)operation.getResult()).getResultObjects().get(0).getMessage();
								
								// The codes "0" and "10" are replaced by their matching Messages
								// texts; any other message is passed through unchanged.
								if(_deploymentErrorMsg.equals("0")){
									
									_deploymentErrorMsg = Messages.PASAPI_Global_Variable_Rule_Broken;
								}
								
								if(_deploymentErrorMsg.equals("10")){
									
									_deploymentErrorMsg = Messages.PASAPI_Duplicate_Interval_Own_Task;
								}	
								
							}
						}
						
						return false;
					}			
				}
			}
		}
		else{
			// No interface carries this name, so nothing is deployed and the counts and _taskName
			// keep their previous values.
			_deploymentErrorMsg = NLS.bind(Messages.PASAPI_NoProgramFound, selectedProgram);
			return false;
		}			
		
		// Reached only when the program was found and every checked operation produced a valid
		// composite.
		return true;
	}
	
	/**
	 * This method tries to figure-out which resource is to be used by resourceName
	 * 
	 * The resource name contains either stResource or fsResource 
	 * which indicates which of the resources 'real resource name' 
	 * has to be returned from the project
	 * 
	 * @param resourceName
	 * @param device
	 * @return Resource
	 * @throws RuntimeException 
	 */
	private Resource obtainResourceOnDevice(String resourceName,
			Device device) throws RuntimeException {
		
		// Stays null unless a resource matches, and a null return tells the caller to deploy to
		// the device itself.
		Resource deviceResource = null;
		
		// Assert.isNotNull throws an unchecked AssertionFailedException on null, which
		// startCommand's RuntimeException handler catches.
		Assert.isNotNull(resourceName);
		Assert.isNotNull(device);

		boolean resourceFound = false;
		
		EList<Resource> deviceResources = device.getResources();
		if(deviceResources != null && !deviceResources.isEmpty()){
			
			// Resources are scanned in list order and the first match wins. A name containing
			// "stResource" matches STANDARD. A name containing "fsResource" matches SAFE or
			// SAFEANDSTANDARD. For example, with resources [SAFEANDSTANDARD, SAFE] and an fs name,
			// the first is returned.
			for(int counter = 0; counter < deviceResources.size(); counter++){
				
				Resource tempResource = deviceResources.get(counter);
				
				//Check to see if resourceName gives us a safe / standard resource directly
				if(resourceName.contains("stResource")
					&& Safetytype.STANDARD.equals(tempResource.getSafetytype())){
					
					resourceFound = true;
					deviceResource = tempResource;
					break;
				}
				
				if(resourceName.contains("fsResource")
						&& Safetytype.SAFE.equals(tempResource.getSafetytype())){
				
					resourceFound = true;
					deviceResource = tempResource;
					break;
				}
				
				if(resourceName.contains("fsResource")
						&& Safetytype.SAFEANDSTANDARD.equals(tempResource.getSafetytype())){
					
					resourceFound = true;
					deviceResource = tempResource;
					break;
				}
			}
			
			// Neither suffix matched any resource's safety type, for example the bare "D1.D1_"
			// name built when FSResource was not 0 or 1.
			if(!(resourceFound)){
				
				return null;
			}
		}
		else{
			// An empty or null resource list also yields null. The caller has already rejected
			// that case before calling this method.
			return null;
		}
		
		return deviceResource;
	}	
}
