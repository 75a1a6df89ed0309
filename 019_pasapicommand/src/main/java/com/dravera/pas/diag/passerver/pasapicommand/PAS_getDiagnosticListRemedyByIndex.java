/*
 * Watches the live diagnostic list for one diagnostic, chosen by index, and returns up to eight of
 * its remedy actions. doStartCommand makes sure the local runtime is online, starts a
 * variable-watch process on its own thread the first time, and subscribes it to the actions of the
 * requested index. doInspectCommand reads the action values from the shared
 * DiagnosticListValuesMap singleton and returns them with a count. doStopCommand interrupts the
 * thread and releases the process, so start must come before inspect, and stop ends the watch.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PAS_getDiagnosticListRemedyByIndex extends AbstractDiagPASAPICommand {

	/**
	 * Created on the first start and reused by later starts until doStopCommand disposes and
	 * clears it.
	 */
	private DiagnosticListVariableWatchProcess 	_vwProcess = null;
	private Thread									_vwProcessThread = null;
	/**
	 * Set by the latest start; inspect reads values for this index, so it reflects the most recent
	 * subscription.
	 */
	private int											_indexDiagNumber;

	
	/**
	 * @see BasePASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.diagnosticListRemedyByIndex";
	}

	/**
	 * @see AbstractDiagPASAPICommand#doStartCommand()
	 */
	@Override
	public Map<String, Object> doStartCommand() {
		//Go online first if necessary
		if (ProjectSyncUtil.syncLocalRuntimeIfNecessary()) {
			// init variablewatch process and subscribe
			if (_vwProcess==null) {
				_vwProcess = new DiagnosticListVariableWatchProcess();
				_vwProcessThread = new Thread(_vwProcess);
				_vwProcessThread.start();
				sleepAndLogException();
			}

			_indexDiagNumber = (int)getParamData().get("Index");
			
			// Subscribe to variables relevant to this diagnostic
			_vwProcess.updateSubscriptionForActions(_indexDiagNumber, true);
			
			sleepAndLogException();			
			
			return getResult(true, EMPTY);
			
		} else {
			// When the runtime cannot be brought online, no process is started and nothing is
			// subscribed.
			return getResult(false, CANNOT_GO_ONLINE);
		}
	}

	/**
	 * @see AbstractDiagPASAPICommand#doInspectCommand(Map)
	 */
	@Override
	public Map<String, Object> doInspectCommand(Map<String, Object> data) {
		Map<String, Object> 	arrayGeneralisedDiagnosticList;
		Map<String, Object> methodResult = null;

		// Map array
		arrayGeneralisedDiagnosticList = getSubscribedDiagnostics();
				
		methodResult = new HashMap<String, Object>();
		methodResult.put("MethodResult", true);
		methodResult.put("MethodMessage", EMPTY);
		methodResult.put("ListOfActions", arrayGeneralisedDiagnosticList);
		// The map holds the 9 keys of each slot that has values, so this counts the actions.
		methodResult.put("NumberOfActions", arrayGeneralisedDiagnosticList.size()/9);
		
		return methodResult;
	}

	// Map array
	private Map<String, Object> getSubscribedDiagnostics() {
		
		Map<String, Object> generalisedDiagnostic = new HashMap<String, Object>();

		// Eight action slots, 0 to 7, each give nine keys such as "EventListAction3ScopeNo", so at
		// most 72 entries are built.
		for (int j = 0; j < 8; j++) {
			generalisedDiagnostic.put("EventListAction"+j+"Description", 	((DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Description"))));
			generalisedDiagnostic.put("EventListAction"+j+"ScopeNo", 		((DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "ScopeNo"))));
			generalisedDiagnostic.put("EventListAction"+j+"Scope", 		((DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Scope"))));
			
			generalisedDiagnostic.put("EventListAction"+j+"ResponsibilityNo", 		((DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "ResponsibilityNo"))));
			generalisedDiagnostic.put("EventListAction"+j+"Responsibility", 		((DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Responsibility"))));

			generalisedDiagnostic.put("EventListAction"+j+"Location:Address", 		((DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Location:Address"))));
			generalisedDiagnostic.put("EventListAction"+j+"Location:EquipmentId", 	((DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Location:EquipmentId"))));
			// The output key says DeviceName, but the value comes from the "Location:Device" field
			// of the values map.
			generalisedDiagnostic.put("EventListAction"+j+"Location:DeviceName", 	((DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Location:Device"))));
			generalisedDiagnostic.put("EventListAction"+j+"Location:Description", 	((DiagnosticListValuesMap.getInstance().getActionStringValueByIndexOfDiag(_indexDiagNumber, j, "Location:Description"))));

		}
		
		// Removing null values drops the whole entry, so keys of empty fields are absent. Three
		// full slots give 27 entries and a count of 3, while 2 full slots plus 4 fields of a third
		// give 22, which counts as 2.
		generalisedDiagnostic.values().removeAll(Collections.singleton(null));
				
		return generalisedDiagnostic;
	}
	
	/**
	 * @see AbstractDiagPASAPICommand#doStopCommand(Map)
	 */
	@Override
	public Map<String, Object> doStopCommand(Map<String, Object> data) {

		if (_vwProcessThread!=null) {
			// The thread is interrupted before the process unsubscribes and is disposed.
			_vwProcessThread.interrupt();
		}
		if (_vwProcess!=null) {
			_vwProcess.unsubscribe();
			_vwProcess.dispose();
			// Clearing the field makes the next start create a new process and thread.
			_vwProcess = null;
		}
		
		return getResult(true, EMPTY);
	}





}
