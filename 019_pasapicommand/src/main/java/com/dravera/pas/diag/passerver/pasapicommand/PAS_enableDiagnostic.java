/*
 * Sets the enabled flag of a named diagnostic item in the active project. startCommand finds the
 * item in the first diagnostic aspect, maps the integer parameter to a Boolean and calls
 * enableDiagnostic. enableDiagnostic applies the change in an editing-domain operation and records
 * any execution failure in the enableFailed field. startCommand reads that field right after the
 * call to build its message, so the two must run in this order on the same instance.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class PAS_enableDiagnostic extends BasePASAPICommand {

	/**
	 * Written by each enableDiagnostic call and read by startCommand straight after; it holds only
	 * the outcome of the latest call.
	 */
	private boolean enableFailed;

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.setDiagEnabledState";
	}
	
	/**
	 * @see BasePASAPICommand#startCommand()
	 */
	@Override
	public Map<String, Object>  startCommand() {
		Activator.getLogger().debug("Start PAS_enableDiagnostic :: startCommand () method.");

		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		String diagnosticName = (String) getParamData().get("DiagnosticName");
		// The parameter must be an Integer; a missing value fails the unboxing cast.
		int enabledState = (int) getParamData().get("Enabled");
		
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();

		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) project.getAllChildren(DiagnosticAspectImpl.class).get(0);
		EList <DiagnosticItem> dis = diagAspect.getDiagnosticItems();
		DiagnosticItem forEnable = null;
		// With duplicate names the last matching item is the one changed, since the loop does not
		// break.
		for (DiagnosticItem di : dis) {
		    if (di.getName().contentEquals(diagnosticName)) {
		    	forEnable = di;
		    }
		}

		if (forEnable != null) {
			// Only 0 disables; any other value, such as 1 or -1, enables.
			if (enabledState == 0) {
				enableDiagnostic(forEnable, new Boolean(false));
			} else {
				enableDiagnostic(forEnable, new Boolean(true));
			}
		    // Success is reported only when the operation did not fail with an exception.
		    methodResult.put("MethodResult", !enableFailed);
			methodResult.put("MethodMessage", enableFailed ? "Could not set enabled state of diagnostic" : "Set enabled state of diagnostic");
		} else {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Could not find diagnostic");		    			
		}
			
		Activator.getLogger().debug("End PAS_enableDiagnostic :: startCommand () method.");
		return methodResult;
	}

	/**
	 * Runs setEnabled inside a workspace editing-domain operation, so the model change goes
	 * through the transaction layer rather than directly.
	 */
	private void enableDiagnostic(DiagnosticItem forEnable, Boolean enabledState) {
		IUndoableOperation operation = new com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),"save Diagnostic Information") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			    forEnable.setEnabled(enabledState);
			    return Status.OK_STATUS;
			}
			
		};
		// Reset before each execution so a failure from an earlier call is not carried over.
		enableFailed = false;
		try {
			operation.execute(null, null);
		} catch (ExecutionException ex) {
			enableFailed = true;
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
	}

	/**
	 * @see BasePASAPICommand#inspectCommand(Map)
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * @see BasePASAPICommand#stopCommand(Map)
	 */
	@Override
	public Map<String, Object> 	stopCommand(Map<String, Object> data) {
		return null;
	}


}
