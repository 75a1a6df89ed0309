/*
 * Watches chosen lines of the diagnostic list on a background thread and, on inspect, returns one
 * generalised diagnostic per requested line. Start fills the line list and launches the watch.
 * Inspect reads only that list, so it yields an empty list until start has run. Stop interrupts
 * the thread and releases the watch. The line list, the watch process and its thread are the state
 * that start, inspect and stop share.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Watches the given lines of the diagnostic list ("LineNumbers", one based; the watch process
 * takes the first 25); inspect returns those lines as generalised diagnostics.
 */
public class PAS_inspectDiagnosticListLines extends AbstractDiagPASAPICommand {

	/**
	 * Null means no watch is running. Start checks it, so a second start keeps the running watch
	 * and the first call's line numbers.
	 */
	private DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;
	private final List<Integer> _lineNumbers = new ArrayList<Integer>();

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.inspectDiagnosticListLines";
	}

	@Override
	protected Map<String, Object> doStartCommand() {
		// Goes online only when the local runtime sync reports true. Otherwise it answers with
		// CANNOT_GO_ONLINE and starts nothing.
		if (ProjectSyncUtil.syncLocalRuntimeIfNecessary()) {
			if (_vwProcess == null) {
				_lineNumbers.clear();
				// XML-RPC hands an array over as a list.
				for (Object line : (List<?>) getParamData().get("LineNumbers")) {
					// Each element must be an Integer, or the cast throws ClassCastException. The
					// list is cleared first, so the numbers from an earlier start do not pile up.
					_lineNumbers.add((Integer) line);
				}
				_vwProcess = new DiagnosticListVariableWatchProcess(_lineNumbers);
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
		List<Map<String, Object>> diagnostics = new ArrayList<Map<String, Object>>();
		for (Integer line : _lineNumbers) {
			diagnostics.add(getGeneralisedDiagnostic(line - 1));
		}
		Map<String, Object> methodResult = getResult(true, EMPTY);
		methodResult.put(LIST_OF_DIAGS, diagnostics);
		return methodResult;
	}

	@Override
	protected Map<String, Object> doStopCommand(Map<String, Object> data) {
		// Interrupts the thread before unsubscribing and cleaning the process. Resetting the
		// process to null lets the next start build a fresh watch.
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
