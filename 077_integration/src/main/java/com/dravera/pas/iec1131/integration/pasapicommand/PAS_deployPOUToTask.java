/*
 * Deploys a named program to a given task on a device through the PAS API. startCommand validates
 * the POU and finds the task on the device's safe or standard resource. setTaskDef then copies
 * that task's settings onto the program's task definition, and the actual deployment is handed to
 * a newly built XML-RPC handler's PAS_deployPOU. Any failure before that hand-off is reported as
 * MethodResult false with a MethodMessage, and no deployment is attempted. A POU that exists but
 * is not a program skips the task lookup and goes straight to deployment.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.passerver.pasapiserver.PASAPIXMLRPCHandler;
import com.dravera.pas.platform.passerver.pasapiserver.PASServer;
import com.dravera.pas.platform.passerver.pasapiserver.PASServerConfiguration;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapimanager.PASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.osgi.util.NLS;

/**
 * This command ensure that a POU has been deployed to a specified device and
 * task.
 */
public class PAS_deployPOUToTask extends BasePASAPICommand {

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_deployPOUToTask :: startCommand () method.");

		Map<String, Object> result = new HashMap<>();
		// Get the parameters
		String pouName = (String) getParamData().get("POUName"); //$NON-NLS-1$
		String deviceName = (String) getParamData().get("DeviceName"); //$NON-NLS-1$
		// FSResource picks the resource: 1 selects the safe resource, and any other value,
		// including a missing one, selects the standard resource.
		Integer fsResource = (Integer) getParamData().get("FSResource"); //$NON-NLS-1$
		String taskName = (String) getParamData().get("TaskName"); //$NON-NLS-1$

		String error = null;
		// Validation of the parameter program
		Program pou = ProjectNavigation.getPOU(pouName);
		// Errors go into one string, so each validation branch falls through to the single
		// reporting block below.
		if (pou == null) {
			error = NLS.bind(ResourceMessages.PASAPI_PouNotFound, pouName);
		} else if (pou.getType() == ProgramType.PROGRAM_LITERAL) {
			// A program that already has instances counts as deployed and is refused rather than
			// moved to another task.
			if (pou.getInstances().size() > 0) {
				error = NLS.bind(ResourceMessages.PASAPI_POUAlreadyDeployed, pouName);
			} else {

				// Find the task
				DeploymentController dc = DeploymentController.getInstance(pou);
				// Integer.valueOf(1).equals(...) stops a null FSResource from throwing; for
				// example, null or 0 gives STANDARD.
				Safetytype safetyType = Integer.valueOf(1).equals(fsResource) ? Safetytype.SAFE : Safetytype.STANDARD;
				try {
					Task t = dc.findTask(deviceName, safetyType, taskName);
					// Task not found?
					if (t == null) {
						// FS or ST is used only in the error text; for example, a missing task on
						// the safe resource is reported with FS.
						String safety = safetyType.equals(Safetytype.SAFE) ? "FS" : "ST"; //$NON-NLS-1$ //$NON-NLS-2$
						throw new PASException(
								NLS.bind(ResourceMessages.PASAPI_CannotFindTask, new Object[] { taskName, safety, deviceName }));
					} else {
						// setTaskDef
						setTaskDef(pou, t);
					}
				} catch (PASException e) {
					// Catches both the not-found exception thrown above and a failed EMF operation
					// from setTaskDef, and keeps their message as the error.
					error = e.getMessage();
				}

			}
		}

		// Did we get an error?
		if (error != null) {
			result.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			result.put("MethodMessage", error); //$NON-NLS-1$
			return result;
		}

		// if we get here then the POU's task def object (for programs) holds the
		// correct values for the deployment. Thus we just call PAS_deployPOU to
		// actually deploy.
		PASAPIXMLRPCHandler apiHandler = new PASAPIXMLRPCHandler(
				new PASAPIManager(new PASServer(new PASServerConfiguration())));
		// The handler gets a new manager and server built from a default configuration. Its
		// returned map replaces the result, so its MethodResult and MethodMessage are what the
		// caller sees.
		result = apiHandler.PAS_deployPOU(pouName, deviceName, fsResource);

		Activator.getLogger().debug("End PAS_deployPOUToTask :: startCommand () method.");

		return result;
	}

	/**
	 * Method to set the POU's task def object
	 * 
	 * @param pou
	 * @param t
	 * @throws PASException
	 */
	private void setTaskDef(final Program pou, final Task t) throws PASException {

		TransactionalEditingDomain domain = PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
		// The copy runs as an EMF operation on the workspace editing domain, so the model change
		// happens inside a transaction.
		IUndoableOperation operation = new PASAbstractEMFOperation(domain, "Set Task Value") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

				// Update the values in the program
				TaskDef td = pou.getTaskDef();
				// Four task fields are copied: type, text value, priority and user interval. The
				// program's existing TaskDef object is updated in place, not replaced.
				td.setTaskType(t.getTaskType());
				td.setTextValue(t.getTextValue());
				td.setPriority(t.getPriority());
				td.setUsersIntervalValue(t.getUsersIntervalValue());

				return Status.OK_STATUS;
			}
		};

		try {
			// Called directly rather than through an operation history, with a null monitor and
			// null info.
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			// The ExecutionException is logged and replaced by a PASException with a fixed
			// message, which startCommand reports as the error.
			throw new PASException("An error has occured while executing EMF operation."); //$NON-NLS-1$

		}

	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> readParamsData) {
		// Only startCommand does any work; inspect and stop return null.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> overrides) {
		return null;
	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deployPOUToTask"; //$NON-NLS-1$
	}

}
