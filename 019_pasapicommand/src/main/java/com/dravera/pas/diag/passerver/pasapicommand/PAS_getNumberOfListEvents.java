/*
 * Starts a watch process on its own thread that tracks only the diagnostic list's counters, at
 * most once for each command object. Each inspect reads the counts from the shared
 * DiagnosticListValuesMap, and stop tears the process down. When the local runtime cannot be
 * synced, start creates no process and returns CANNOT_GO_ONLINE.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Watches only the counters of the diagnostic list (a watch process with no line numbers); inspect
 * returns the number of entries and of alarms, warnings and infos.
 */
public class PAS_getNumberOfListEvents extends AbstractDiagPASAPICommand {

	private DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.numberOfListEvents";
	}

	@Override
	protected Map<String, Object> doStartCommand() {
		if (ProjectSyncUtil.syncLocalRuntimeIfNecessary()) {
			// A repeated start keeps the running process instead of launching a second thread.
			if (_vwProcess == null) {
				// An empty line list watches only the four count variables.
				_vwProcess = new DiagnosticListVariableWatchProcess(new ArrayList<Integer>());
				_vwProcessThread = new Thread(_vwProcess);
				_vwProcessThread.start();
				sleepAndLogException();
			}
			return getResult(true, EMPTY);
		}
		return getResult(false, CANNOT_GO_ONLINE);
	}

	@Override
	protected Map<String, Object> doInspectCommand(Map<String, Object> data) {
		Map<String, Object> methodResult = getResult(true, EMPTY);
		// The counts come from the shared map, not from this object, so inspect returns whatever
		// the map holds even when start did not succeed.
		methodResult.put(EVENT_LIST_NR, DiagnosticListValuesMap.getInstance().getNumberOfDiagnostics());
		methodResult.put(EVENT_LIST_NR_ALARMS, DiagnosticListValuesMap.getInstance().getNumberOfAlarms());
		methodResult.put(EVENT_LIST_NR_WARN, DiagnosticListValuesMap.getInstance().getNumberOfWarnings());
		methodResult.put(EVENT_LIST_NR_INFO, DiagnosticListValuesMap.getInstance().getNumberOfInfo());
		return methodResult;
	}

	@Override
	protected Map<String, Object> doStopCommand(Map<String, Object> data) {
		// Stop works even without a start. Setting _vwProcess back to null lets a later start
		// create a fresh process and thread.
		if (_vwProcessThread != null) {
			_vwProcessThread.interrupt();
		}
		if (_vwProcess != null) {
			_vwProcess.unsubscribe();
			_vwProcess.clean();
			_vwProcess = null;
		}
		return getResult(true, EMPTY);
	}
}
