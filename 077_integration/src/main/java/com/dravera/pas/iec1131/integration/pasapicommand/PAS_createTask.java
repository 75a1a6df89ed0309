/*
 * Builds a Task from the TaskType, TaskPriority, Resource, TaskName, TaskValue, Comment and
 * DeviceName parameters and adds it to a device's deployment target. Type, priority and resource
 * strings are mapped case-insensitively to codes, in that order, and the first unrecognised value
 * ends the command with a false result and a message. The filled task is checked by a
 * TaskValidator against the target found for the device and safety type. A valid task is then
 * passed field by field to DeploymentController.createTask. A PASException from lookup or creation
 * becomes a false result with the exception message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.gui.dialogs.validation.TaskValidator;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Offline command that creates a Task with the supplied parameters
 * 
 */
public class PAS_createTask extends BasePASAPICommand {

	/**
	 * Accepted TaskType strings, mapped below to the type codes 0 and 1.
	 */
	private final String INTERVAL_TASK = "INTERVAL";
	private final String INTERVAL_OWN_TASK = "INTERVAL_OWN_TASK";

	/**
	 * Accepted TaskPriority strings, mapped below to the numbers 7, 4 and 1.
	 */
	private final String LOW_PRIORITY = "LOW";
	private final String MEDIUM_PRIORITY = "MEDIUM";
	private final String HIGH_PRIORITY = "HIGH";

	/**
	 * Accepted Resource strings, mapped below to the STANDARD and SAFE safety types.
	 */
	private final String FS_RESOURCE = "FS";
	private final String ST_RESOURCE = "ST";

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.createtask";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_createTask::startCommand() - Start.");

		String taskType = (String) getParamData().get("TaskType");

		// The task object holds the parsed values for validation. createTask below receives its
		// fields rather than the object itself.
		Task task = DeploymentFactory.eINSTANCE.createTask();

		// Validate and set the task type
		if (taskType.equalsIgnoreCase(INTERVAL_TASK)) {
			// Matching ignores case, so "interval" sets type 0 and "Interval_Own_Task" sets type
			// 1.
			task.setTaskType(0);
		} else if (taskType.equalsIgnoreCase(INTERVAL_OWN_TASK)) {
			task.setTaskType(1);
		} else {
			Map<String, Object> result = new HashMap<String, Object>();
			String message = new StringBuilder("Task type ").append(taskType)
					.append(" is invalid. It can ").append(
							"either be INTERVAL or INTERVAL_OWN_TASK.")
					.toString();

			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", message);

			Activator.getLogger().debug(
					new StringBuilder("PAS_createTask::startCommand() - ")
							.append(message).toString());

			Activator.getLogger().debug(
					"PAS_createTask::startCommand() - Finish.");

			return result;

		}

		// Validate and set the task priority
		String taskPriority = (String) getParamData().get("TaskPriority");
		// LOW maps to 7, MEDIUM to 4 and HIGH to 1, so a higher priority label gets a smaller
		// number. For example, "Medium" gives 4.
		if (taskPriority.equalsIgnoreCase(LOW_PRIORITY)) {
			task.setPriority(7);
		} else if (taskPriority.equalsIgnoreCase(MEDIUM_PRIORITY)) {
			task.setPriority(4);
		} else if (taskPriority.equalsIgnoreCase(HIGH_PRIORITY)) {
			task.setPriority(1);
		} else {
			Map<String, Object> result = new HashMap<String, Object>();
			String errorMessage = NLS.bind(
					ResourceMessages.PASAPI_InvalidTaskPriority, taskPriority);

			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", errorMessage);

			Activator
					.getLogger()
					.debug(
							new StringBuilder(
									"PAS_createTask::startCommand() - ")
									.append(errorMessage).toString());

			Activator.getLogger().debug(
					"PAS_createTask::startCommand() - Finish.");

			return result;
		}

		String resource = (String) getParamData().get("Resource");
		Safetytype safetyType = null;
		// ST selects the STANDARD safety type and FS selects SAFE, again ignoring case.
		if (resource.equalsIgnoreCase(ST_RESOURCE)) {
			safetyType = Safetytype.STANDARD;
		} else if (resource.equalsIgnoreCase(FS_RESOURCE)) {
			safetyType = Safetytype.SAFE;
		} else {
			Map<String, Object> result = new HashMap<String, Object>();
			String message = new StringBuilder(resource).append(
					" is an invalid resource type. ").append(
					"It can either be FS or ST.").toString();

			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", message);

			Activator.getLogger().debug(
					new StringBuilder("PAS_createTask::startCommand() - ")
							.append(message).toString());

			Activator.getLogger().debug(
					"PAS_createTask::startCommand() - Finish.");

			return result;
		}

		String taskName = (String) getParamData().get("TaskName");
		String taskValue = (String) getParamData().get("TaskValue");
		String taskComment = (String) getParamData().get("Comment");

		task.setExecutionComment(taskComment);
		task.setExecutionName(taskName);
		// The task name is stored as both name and execution name, and the value as both text
		// value and user interval value.
		task.setName(taskName);
		task.setTextValue(taskValue);
		task.setUsersIntervalValue(taskValue);

		String deviceName = (String) getParamData().get("DeviceName");
		Map<String, Object> result = new HashMap<String, Object>();
		try {
			// The project is resolved by the project manager from the task object.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject(task);

			DeploymentController deploymentController = DeploymentController
					.getInstance(pasProject);
			// The target is chosen by both device name and safety type, so one device can yield
			// different targets for ST and FS.
			ITaskContainingDeploymentTarget target = deploymentController
					.getDeploymentTarget(deviceName, safetyType);

			TaskValidator validator = new TaskValidator(target);
			if (!validator.isValid(task)) {
				result.put("MethodResult", Boolean.FALSE);
				// An error code of 0 gets a fixed generic message, while other codes pass on the
				// validator's own message.
				if (validator.getErrorCode() == 0) {
					String message = "Unhandled validation error occurred.";
					result.put("MethodMessage", message);

					Activator.getLogger().debug(
							new StringBuilder(
									"PAS_createTask::startCommand() - ")
									.append(message).toString());
				} else {
					result.put("MethodMessage", validator.getMessage());
				}

			} else {
				// create task
				deploymentController.createTask(deviceName, safetyType, task
						.getExecutionName(), task.getPriority(), task
						.getTaskType(), task.getTextValue(), task
						.getExecutionComment());
				// Success is recorded only after createTask returns without throwing.
				result.put("MethodResult", Boolean.TRUE);
				result.put("MethodMessage", "");
			}

		} catch (PASException e) {
			// The exception is both logged and printed, and its message becomes the MethodMessage.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", e.getMessage());
		}

		Activator.getLogger().debug("PAS_createTask::startCommand() - Finish.");

		return result;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
