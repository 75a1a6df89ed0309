/*
 * Handles the API command that deploys a list of named POUs to one device and reports per-priority
 * task and deployment counts for the device's safe and standard resources. startCommand turns each
 * name into the deployable unit behind the first interface with that name. It then calls the
 * public deployProgramToResource, which gets the editing domain and hands off to the private
 * overload. That overload looks up the device, runs the deployment through DeviceServiceUtils,
 * fills the twelve count fields and checks the validation results of the collected operations.
 * startCommand reads those fields and the device-found flag back into its result map, so the
 * deploy call must run before they are read.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.device.container.integration.utils.DeviceIntegrationUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.impl.DeploymentUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class PAS_deployPOUs extends BasePASAPICommand {

	/**
	 * Task counts per priority on the resource returned for Safetytype.SAFE; they stay at their
	 * default zero when that resource is absent or the device is not found.
	 */
	private int noOfHighPriorityTasksOnFsResource;
	private int noOfMediumPriorityTasksOnFsResource;
	private int noOfLowPriorityTasksOnFsResource;

	/**
	 * The same counts for the resource returned for Safetytype.STANDARD, also zero when that
	 * resource is absent.
	 */
	private int noOfHighPriorityTasksOnStResource;
	private int noOfMediumPriorityTasksOnStResource;
	private int noOfLowPriorityTasksOnStResource;

	/**
	 * Deployment counts per task priority on the SAFE and STANDARD resources, filled by the
	 * private deployProgramToResource together with the task counts.
	 */
	private int noOfDeploymentsOnLowPriorityTasksOnFsResource;
	private int noOfDeploymentsOnHighPriorityTasksOnFsResource;
	private int noOfDeploymentsOnMediumPriorityTasksOnFsResource;
	private int noOfDeploymentsOnLowPriorityTasksOnStResource;
	private int noOfDeploymentsOnHighPriorityTasksOnStResource;
	private int noOfDeploymentsOnMediumPriorityTasksOnStResource;

	/**
	 * Starts true and is set false only when the device lookup returns null; startCommand uses it
	 * to choose between a per-POU message and a device-not-found message.
	 */
	private boolean _isDeviceFound = true;

	private Logger getLogger() {
		return PlatformCorePlugin.getLogger(PAS_deployPOUs.class);
	}

	/**
	 * Returns the command namespace of the command.
	 * 
	 * @return The name space the of command
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.deploypous";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_deployPOU :: startCommand () method.");

		Map<String, Object> methodResult = new HashMap<String, Object>();

		try {
			// Get parameters from the command: the POUs by name, each the first interface of that
			// name, as PAS_deployPOU takes its POUName
			ArrayList<ITaskBasedDeployableUnit> pouNameFolder = new ArrayList<ITaskBasedDeployableUnit>();
			IAMServicesController pouController = IAMServicesControllerImpl
					.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
			// The POUs parameter must be a list of strings. A name with no interface makes get(0)
			// throw, and an element of the wrong type makes a cast throw; both end in the
			// RuntimeException handler with MethodResult false.
			for (String pouName : (List<String>) getParamData().get("POUs")) {
				pouNameFolder.add((ITaskBasedDeployableUnit) ((ICMInterface) pouController.getInterfacesByName(pouName)
						.get(0)).getContainedDomainObject());
			}
			String deviceName = (String) getParamData().get("DeviceName");

			// Deploys all POUs
			boolean result = deployProgramToResource(pouNameFolder, deviceName.toString());
			Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
			IAMServicesController controller = IAMServicesControllerImpl.getInstance(activeProject);
			// Interface and connection totals come from the active project as it stands after the
			// deployment.
			methodResult.put("Interfaces", controller.getAllInterfaces().size());
			methodResult.put("Connections", controller.getAllConnections().size());
			methodResult.put("MethodResult", result);

			// A false result with the device found gives a per-POU message; otherwise the
			// device-not-found text is both logged and returned.
			if (!result) {
				if (_isDeviceFound) {
					// Each put replaces the previous MethodMessage, so with POUs A and B the
					// message ends as "Could not deploy B to " followed by the device name.
					for (ITaskBasedDeployableUnit unit : pouNameFolder) {
						methodResult.put("MethodMessage",
								new StringBuilder("Could not deploy ").append(unit.getDisplayName()).append(" to ")
										.append(deviceName).toString());
					}
				} else {
					String message = String.format("Could not deploy, the device '%s' could not be found!", deviceName);
					getLogger().error(message);
					methodResult.put("MethodMessage", message);
				}
			} else {
				methodResult.put("MethodMessage", "");
			}

			// Returns the number of Low, Med and High tasks on FS resource
			methodResult.put("FsLowTasks", this.noOfLowPriorityTasksOnFsResource);
			methodResult.put("FsMediumTasks", this.noOfMediumPriorityTasksOnFsResource);
			methodResult.put("FsHighTasks", this.noOfHighPriorityTasksOnFsResource);

			// Returns the number of Low, Med and High tasks on ST resource
			methodResult.put("StLowTasks", this.noOfLowPriorityTasksOnStResource);
			methodResult.put("StMediumTasks", this.noOfMediumPriorityTasksOnStResource);
			methodResult.put("StHighTasks", this.noOfHighPriorityTasksOnStResource);

			// Returns the number of deployments on Low, Med and High tasks on FS resource
			methodResult.put("FsLowDeployed", this.noOfDeploymentsOnLowPriorityTasksOnFsResource);
			methodResult.put("FsMediumDeployed", this.noOfDeploymentsOnMediumPriorityTasksOnFsResource);
			methodResult.put("FsHighDeployed", this.noOfDeploymentsOnHighPriorityTasksOnFsResource);

			// Returns the number of deployments on Low, Med and High tasks on ST resource
			methodResult.put("StLowDeployed", this.noOfDeploymentsOnLowPriorityTasksOnStResource);
			methodResult.put("StMediumDeployed", this.noOfDeploymentsOnMediumPriorityTasksOnStResource);
			methodResult.put("StHighDeployed", this.noOfDeploymentsOnHighPriorityTasksOnStResource);

			Activator.getLogger().debug("End PAS_deployPOU :: startCommand () method.");
			return methodResult;
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());

			// Returns the number of Low, Med and High tasks on FS resource
			methodResult.put("FsLowTasks", this.noOfLowPriorityTasksOnFsResource);
			methodResult.put("FsMediumTasks", this.noOfMediumPriorityTasksOnFsResource);
			methodResult.put("FsHighTasks", this.noOfHighPriorityTasksOnFsResource);

			// Returns the number of Low, Med and High tasks on ST resource
			methodResult.put("StLowTasks", this.noOfLowPriorityTasksOnStResource);
			methodResult.put("StMediumTasks", this.noOfMediumPriorityTasksOnStResource);
			methodResult.put("StHighTasks", this.noOfHighPriorityTasksOnStResource);

			// Returns the number of deployments on Low, Med and High tasks on FS resource
			methodResult.put("FsLowDeployed", this.noOfDeploymentsOnLowPriorityTasksOnFsResource);
			methodResult.put("FsMediumDeployed", this.noOfDeploymentsOnMediumPriorityTasksOnFsResource);
			methodResult.put("FsHighDeployed", this.noOfDeploymentsOnHighPriorityTasksOnFsResource);

			// Returns the number of deployments on Low, Med and High tasks on ST resource
			methodResult.put("StLowDeployed", this.noOfDeploymentsOnLowPriorityTasksOnStResource);
			methodResult.put("StMediumDeployed", this.noOfDeploymentsOnMediumPriorityTasksOnStResource);
			methodResult.put("StHighDeployed", this.noOfDeploymentsOnHighPriorityTasksOnStResource);
			return methodResult;
		}
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * Deploys available POUs on IM to the device.
	 * 
	 * @param pouFolder  - The POUs to be deployed.
	 * @param deviceName - The name of the device to which the POUs are to be
	 *                   deployed
	 * @return true if successful, otherwise false
	 */
	public boolean deployProgramToResource(ArrayList<ITaskBasedDeployableUnit> pouFolder, String deviceName) {
		// Runs the deployment against the editing domain from DeviceIntegrationUtils and returns
		// the private overload's verdict, updating the count fields and device-found flag along
		// the way.
		boolean result = false;
		TransactionalEditingDomain domain = DeviceIntegrationUtils.getTransactionalEditingDomain();
		result = deployProgramToResource(domain, pouFolder, deviceName);

		return result;
	}

	private boolean deployProgramToResource(TransactionalEditingDomain domain,
			ArrayList<ITaskBasedDeployableUnit> pouFolder, String deviceName) {

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		Device device = DeviceIntegrationUtils.getDeviceFromIM(pasProject, deviceName);
		// An unknown device stops here, before any deployment or counting, leaving the count
		// fields as they were.
		if (null == device) {
			this._isDeviceFound = false;
			return false;
		}

		List<IUndoableOperation> results = new ArrayList<IUndoableOperation>();

		// Is given results to fill; the loop at the end inspects whatever operations it holds
		// afterwards.
		DeviceServiceUtils.deployMethod(device, pouFolder, results);

		ITaskContainingDeploymentTarget target = null;

		// The SAFE resource fills the Fs fields; a null resource leaves them at their current
		// values.
		target = DeploymentController.getResourceType(device, Safetytype.SAFE);

		if (target != null) {
			this.noOfHighPriorityTasksOnFsResource = DeploymentController.getNoOfHighPriorityTasksOnResource(target);
			this.noOfMediumPriorityTasksOnFsResource = DeploymentController.getNoOfMediumPriorityTasksOnResource(target);
			this.noOfLowPriorityTasksOnFsResource = DeploymentController.getNoOfLowPriorityTasksOnResource(target);

			this.noOfDeploymentsOnLowPriorityTasksOnFsResource = DeploymentController
					.getNoOfDeploymentsOnLowPriorityTasksOnResource(target);
			this.noOfDeploymentsOnHighPriorityTasksOnFsResource = DeploymentController
					.getNoOfDeploymentsOnHighPriorityTasksOnResource(target);
			this.noOfDeploymentsOnMediumPriorityTasksOnFsResource = DeploymentController
					.getNoOfDeploymentsOnMediumPriorityTasksOnResource(target);
		}

		// The STANDARD resource fills the St fields and is looked up through DeploymentUtils
		// rather than DeploymentController.
		target = DeploymentUtils.getResourceType(device, Safetytype.STANDARD);

		if (target != null) {
			this.noOfHighPriorityTasksOnStResource = DeploymentController.getNoOfHighPriorityTasksOnResource(target);
			this.noOfMediumPriorityTasksOnStResource = DeploymentController.getNoOfMediumPriorityTasksOnResource(target);
			this.noOfLowPriorityTasksOnStResource = DeploymentController.getNoOfLowPriorityTasksOnResource(target);

			this.noOfDeploymentsOnLowPriorityTasksOnStResource = DeploymentController
					.getNoOfDeploymentsOnLowPriorityTasksOnResource(target);
			this.noOfDeploymentsOnHighPriorityTasksOnStResource = DeploymentController
					.getNoOfDeploymentsOnHighPriorityTasksOnResource(target);
			this.noOfDeploymentsOnMediumPriorityTasksOnStResource = DeploymentController
					.getNoOfDeploymentsOnMediumPriorityTasksOnResource(target);
		}

		// The counts are gathered before this check, so they are reported even when the deployment
		// fails. Only PASAbstractEMFOperation entries are checked. One whose result is not a valid
		// DeploymentValidationResultObjectComposite makes the whole result false, while an empty
		// list or one with no such operations gives true.
		for (IUndoableOperation result : results) {
			if (result instanceof PASAbstractEMFOperation) {
				PASAbstractEMFOperation operation = (PASAbstractEMFOperation) result;
				if (!(operation.getResult() instanceof DeploymentValidationResultObjectComposite)
						|| !((DeploymentValidationResultObjectComposite) operation.getResult()).isValid()) {
					return false;
				}
			}
		}

		return true;
	}
}
