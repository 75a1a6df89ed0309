package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * API to delete a task from a device.
 * <p>
 * Tasks in PAS are associated to a resource type: FS or ST.
 * If the user wishes to delete a FS/ST task they will specify this accordingly.
 * </p>
 */
public class PAS_deleteTask extends BasePASAPICommand {

    private final String FS_RESOURCE = "FS";
    private final String ST_RESOURCE = "ST";

	/**
	 * Return the namespace of the command.
	 *
	 * @return String representing namespace, which is "pas.server.api.offline.dynamic.deleteTask"
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.deleteTask";
	}

	/**
	 * Initialize the data structure
	 *
	 * @param paramData
	 *            - {@link Map} representing the parameter data from method call made.
	 * @param mgr
	 *            - {@link IPASAPIManager} representing an interface on the API Server and this service.
	 * @return <code>true</code>, if initialization was successful, else <code>false</code>.
	 */
	@Override
	public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

    @Override
    public Map<String, Object> inspectCommand(final Map<String, Object> data) {
        return null;
    }

    @Override
    public Map<String, Object> stopCommand(final Map<String, Object> data) {
        return null;
    }

	/**
	 * Start a call to the API. This will call service specific code.
	 *
	 * @return {@link Map} of {@link String} for representing the response to the call.
	 */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_deleteTask::startCommand() - Start.");

		// Get the resource (e.g. FS or ST).
		String resource = (String)this.getParamData().get("Resource");
		Safetytype safetyType = null;
		// The resource match ignores case, so "fs" or "St" are accepted. Any other value returns a
		// failure before the device and task parameters are read.
		if (resource.equalsIgnoreCase(ST_RESOURCE)) {
			safetyType = Safetytype.STANDARD;
		} else if (resource.equalsIgnoreCase(FS_RESOURCE)) {
			safetyType = Safetytype.SAFE;
		} else {
			Map<String, Object> result = new HashMap<String, Object>();
			String message = resource + " is an invalid resource type. It can either be FS or ST.";
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger().debug("PAS_deleteTask::startCommand() - " + message);
			Activator.getLogger().debug("PAS_deleteTask::startCommand() - Finish.");
			return result;
		}

		String deviceName = (String)this.getParamData().get("DeviceName");
		String taskName = (String)this.getParamData().get("TaskName");

		Map<String, Object> result = new HashMap<String, Object>();
		String message;
		ITaskContainingDeploymentTarget target = null;

		try {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			DeploymentController deploymentController =
					DeploymentController.getInstance(pasProject);

			// The task is searched only in the deployment target for the chosen safety type on
			// that device.
			target = deploymentController.getDeploymentTarget(deviceName, safetyType);
			Task task =deploymentController.findTask(target, taskName);

			if (task != null) {
				// A task that still holds deployable units is never deleted; they have to be
				// removed first. This path returns without the finish log entry.
				if (task.getDeployableUnitsSorted().size() > 0) {
					message = "Unable to delete " + taskName + " task " +
							   "as it contains deployed units.";
					result.put("MethodResult", false);
					result.put("MethodMessage", message);
					Activator.getLogger().debug("PAS_deleteTask::startCommand() - " + message);
					return result;
				} else {
					List<PBaseObject> taskList = new ArrayList<PBaseObject>();
					taskList.add(task);
					PlatformDeleteHandler deleteTask = new PlatformDeleteHandler();
					deleteTask.setSelection(new StructuredSelection(taskList));
					try {
						Object value = deleteTask.execute(new ExecutionEvent());
						// Only a Boolean true from the handler counts as success; null or false is
						// reported as a failed deletion.
						if (value != null && (boolean)value) {
							// The project is saved only after a successful deletion.
							IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
							pManager.save();

							result.put("MethodResult", true);
							result.put("MethodMessage", "");
							Activator.getLogger().debug("PAS_deleteTask::startCommand() - Task deleted successfully.");
						} else {
							message = "Task deletion failed.";
							result.put("MethodResult", false);
							result.put("MethodMessage", message);
							Activator.getLogger().debug("PAS_deleteTask::startCommand() - " + message);
						}
					} catch (ExecutionException e) {
						// Errors from the delete handler are handled here with a fixed message.
						// PAS exceptions from the project, target or task lookup go to the outer
						// catch instead.
						ExceptionLogger.logException(e);
						message = "An error has occured while executing deleteoperation.";
						result.put("MethodResult", false);
						result.put("MethodMessage", message);
						Activator.getLogger().debug("PAS_deleteTask::startCommand() - " + message);
					}
				}
			} else {
				message = taskName + " task doesn't exist on " + deviceName + " device.";
				result.put("MethodResult", false);
				result.put("MethodMessage", message);
				Activator.getLogger().debug("PAS_deleteTask::startCommand() - " + message);
			}
		} catch (PASException e) {
			// The exception text from the lookup becomes the result message.
			ExceptionLogger.logException(e);
			result.put("MethodResult", false);
			result.put("MethodMessage", e.getMessage());
			Activator.getLogger().debug("PAS_deleteTask::startCommand() - " + e.getMessage());
		}

		Activator.getLogger().debug("PAS_deleteTask::startCommand() - Finish.");
		return result;
	}
}
