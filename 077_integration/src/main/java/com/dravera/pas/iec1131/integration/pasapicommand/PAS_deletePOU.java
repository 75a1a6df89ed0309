package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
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
 * API to delete a POU (program/function/function block).
 * <p>
 * This API supports the following process in PAS:
 * <ul>
 * <li>Delete a POU</li>
 * <li>A deployed program can only be deleted if force delete is flagged</li>
 * </ul>
 * </p>
 */
public class PAS_deletePOU extends BasePASAPICommand {

	/**
	 * Return the namespace of the command.
	 *
	 * @return String representing namespace, which is "pas.server.api.offline.dynamic.deletePOU"
	 */
	@Override
	public String getCommandNamespace() {
		// The namespace string is the key the API server uses for this command, so changing it
		// changes the call name clients must use.
		return "pas.server.api.offline.dynamic.deletePOU";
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
		Activator.getLogger().debug("PAS_deletePOU::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>();
		String pouName = (String)this.getParamData().get("POUName");
		// ForceDelete must be present when the POU exists, because it is unboxed in the deployment
		// check below.
		Boolean forceDelete = (Boolean)this.getParamData().get("ForceDelete");

		Program program = (Program)POUController.findPOU(pouName);

		// Checks run in order: a missing POU first, then deployment. Only a PROGRAM-type POU with
		// at least one runtime program is refused. Force delete skips that check. Functions and
		// function blocks are deleted even when referenced.
		if (program == null) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "The specified POU does not exist.");
		} else if (!forceDelete && ProgramType.PROGRAM_LITERAL == program.getType()
					&& program.getRuntimePrograms().size() > 0) {
					result.put("MethodResult", false);
					result.put("MethodMessage", "The POU is deployed. Undeploy it or specify force delete to delete it.");
		} else {
			result = deleteProgram(program);
		}

		Activator.getLogger().debug("PAS_deletePOU::startCommand() - Finish.");
		return result;
	}

	/**
	 * Delete the specified POU.
	 *
	 * @param program
	 *            The program to be deleted.
	 * @return {@link Map} representing the result of the deletion.
	 */
	private Map<String, Object> deleteProgram(Program program) {
		// The platform delete handler works on a selection, so the single program is wrapped in a
		// one-element list.
		List<PBaseObject> programList = new ArrayList<PBaseObject>();
		programList.add(program);

		PlatformDeleteHandler delete = new PlatformDeleteHandler();
		delete.setSelection(new StructuredSelection(programList));

		Map<String, Object> result = new HashMap<String, Object>();
		String message;
		try {
			Object value = delete.execute(new ExecutionEvent());
			// The handler result must be a Boolean, and only true counts as success. A null or
			// false result is reported as a failed deletion.
			if (value != null && (boolean)value) {
				// The project is saved only after a successful deletion, so a failed run saves
				// nothing.
				IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
				pManager.save();

				result.put("MethodResult", true);
				result.put("MethodMessage", "");
				Activator.getLogger().debug("PAS_deletePOU::startCommand() - POU deleted successfully.");
			} else {
				message = "POU deletion failed.";
				result.put("MethodResult", false);
				result.put("MethodMessage", message);
				Activator.getLogger().debug("PAS_deletePOU::startCommand() - " + message);
			}
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			// The exception text is logged but not returned; the caller only gets this fixed
			// message.
			message = "An error has occured while executing deleteoperation.";
			result.put("MethodResult", false);
			result.put("MethodMessage", message);
			Activator.getLogger().debug("PAS_deletePOU::startCommand() - " + message);
		}
		return result;
	}

}
