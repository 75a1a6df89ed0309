/*
 * Handles the API command that changes the task definition of one POU, found as the deployable
 * unit behind the first interface with the given name. startCommand wraps the changes in a
 * PASAbstractEMFOperation on the workspace editing domain and runs it. It then reports the task's
 * type, priority and text value as read back afterwards, along with a success flag and a message.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.device.container.integration.Activator;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class PAS_setPOUDefTask extends BasePASAPICommand {

	/**
	 * Returns the command namespace of the command.
	 * 
	 * @return The name space the of command
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.setpoudeftask";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_setPOUDefTask :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		boolean success = false;
		// Stays as the reply message only when no interface has the given name; in that case
		// success stays false and no task values are returned.
		String message = "Cannot find POU.";
		String pouName = (String) getParamData().get("POUName");
		// Each of the three task parameters is optional, and a null leaves that property of the
		// task unchanged.
		final Integer taskType = (Integer) getParamData().get("taskType");
		final Integer taskPriority = (Integer) getParamData().get("taskPriority");
		final String taskValue = (String) getParamData().get("taskValue");

		Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(activeProject);

		List<IMInterface> ifList = controller.getInterfacesByName(pouName);

		if (ifList.size() > 0) {
			success = true;

			ITaskBasedDeployableUnit dgd = (ITaskBasedDeployableUnit) ((ICMInterface) ifList.get(0))
					.getContainedDomainObject();
			// The task is declared final so that the anonymous operation below can change it
			// inside the transaction.
			final TaskDef task = dgd.getTaskDef();
			TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();

			IUndoableOperation operation = new PASAbstractEMFOperation(domain, "Add POU") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					if (taskType != null) {
						task.setTaskType(taskType);
					}
					if (taskPriority != null) {
						task.setPriority(taskPriority);
					}
					// A single taskValue sets both the text value and the user's interval value.
					if (taskValue != null) {
						task.setTextValue(taskValue);
						task.setUsersIntervalValue(taskValue);
					}
					return Status.OK_STATUS;
				}
			};

			// An execution failure is logged and clears success, and the values read back
			// below show what the task holds afterwards.
			try {
				IStatus status = operation.execute(null, null);
				// matches is true when the status severity is ERROR or CANCEL, so OK, INFO or
				// WARNING count as success, and so does a null status.
				success = status == null || !status.matches(IStatus.ERROR | IStatus.CANCEL);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
				success = false;
			}

			// The values are read back even after a failed execution, and the message is cleared
			// whenever the POU was found, so a failure shows only as MethodResult false.
			methodResult.put("taskType", new Integer(task.getTaskType()));
			methodResult.put("taskPriority", new Integer(task.getPriority()));
			methodResult.put("taskValue", task.getTextValue());
			message = "";
		}

		methodResult.put("MethodResult", new Boolean(success));
		methodResult.put("MethodMessage", message);
		Activator.getLogger().debug("END PAS_setPOUDefTask :: startCommand () method.");
		return methodResult;

	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
