/*
 * Runs the online diagnostic list. Starting launches a variable watch process on its own thread.
 * Inspecting reads the current diagnostics and the alarm, info and warning counts from the shared
 * DiagnosticListValuesMap singleton. Stopping shuts the process down. The process and thread
 * fields link these calls, so stop has something to release only after a start.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAS_startDiagnosticList extends AbstractDiagPASAPICommand {
	/**
	 * Set by a start that launched the watch process and cleared by stop; a second start while it
	 * is set skips launching and only reports success.
	 */
	private DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.diagnosticList";
	}

	@Override
	public Map<String, Object> doInspectCommand(Map<String, Object> data) {
		List<Map<String, Object>> arrayGeneralisedDiagnosticList = null;

		arrayGeneralisedDiagnosticList = getSubscribedDiagnostics();
		Map<String, Object> methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", EMPTY);
		methodResult.put("ListOfDiagnostics",
				arrayGeneralisedDiagnosticList);
		methodResult.put("EventListNoAlarms", DiagnosticListValuesMap
				.getInstance().getNumberOfAlarms());
		methodResult.put("EventListNoInfo", DiagnosticListValuesMap
				.getInstance().getNumberOfInfo());
		methodResult.put("EventListNoWarnings", DiagnosticListValuesMap
				.getInstance().getNumberOfWarnings());
		return methodResult;
	}

	@Override
	public Map<String, Object> doStartCommand() {
		if (ProjectSyncUtil.syncLocalRuntimeIfNecessary()) {
			if (_vwProcess == null) {
				_vwProcess = new DiagnosticListVariableWatchProcess();
				_vwProcessThread = new Thread(_vwProcess);
		       	_vwProcessThread.start();
				// When present, commandTimeoutValue is unboxed as a Long and bounds the join in
				// milliseconds; per Thread.join, a value of 0 waits until the watch thread ends.
				if(getParamData().containsKey("commandTimeoutValue")){
					try {
						_vwProcessThread.join(((long) getParamData().get("commandTimeoutValue")));
					} catch (InterruptedException e) {
						ExceptionLogger.logException(e);
					}
				}
				// Without a sleepTime parameter, 5000 is passed to sleepAndLogException before
				// success is reported.
				if(getParamData().containsKey("sleepTime")){
					sleepAndLogException(((int) getParamData().get("sleepTime")));			
				}
				else {
					sleepAndLogException(5000);					
				}
			}
			return getResult(true, EMPTY);
		} else {
			return getResult(false, CANNOT_GO_ONLINE);
		}
	}

	@Override
	public Map<String, Object> doStopCommand(Map<String, Object> data) {
		// Stop reports success even when nothing was started; the thread is interrupted before the
		// process unsubscribes and is cleaned.
		if(_vwProcessThread != null){
			_vwProcessThread.interrupt();
		}
		if(_vwProcess!=null){
			_vwProcess.unsubscribe();
			_vwProcess.clean();
			_vwProcess = null;
		}	
			return getResult(true, EMPTY);
	}

	/**
	 * Builds one entry for each index from 0 up to the current diagnostic count, each produced by
	 * getGeneralisedDiagnostic.
	 */
	private List<Map<String, Object>> getSubscribedDiagnostics() {
		List<Map<String, Object>> arrayGeneralisedDiagnostics = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < DiagnosticListValuesMap.getInstance()
				.getNumberOfDiagnostics(); i++) {
			arrayGeneralisedDiagnostics.add(getGeneralisedDiagnostic(i));
		}
		return arrayGeneralisedDiagnostics;
	}

}
