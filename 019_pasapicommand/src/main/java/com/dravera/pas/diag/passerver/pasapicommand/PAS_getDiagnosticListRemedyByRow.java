package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The line counterpart of PAS_getDiagnosticListRemedyByIndex: subscribes the actions of the
 * diagnostic on list line "Row" (one based) and reports them when inspected.
 */
public class PAS_getDiagnosticListRemedyByRow extends AbstractDiagPASAPICommand {

	protected DiagnosticListVariableWatchProcess _vwProcess = null;
	private Thread _vwProcessThread = null;
	protected int _rowNumber;

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.diagnosticListRemedyByRow";
	}

	@Override
	protected Map<String, Object> doStartCommand() {
		if (ProjectSyncUtil.syncLocalRuntimeIfNecessary()) {
			if (_vwProcess == null) {
				_vwProcess = new DiagnosticListVariableWatchProcess();
				_vwProcessThread = new Thread(_vwProcess);
				_vwProcessThread.start();
				sleepAndLogException();
			}
			_rowNumber = getRow();
			// false: the number is a line of the list, not a diagnostic index
			_vwProcess.updateSubscriptionForActions(_rowNumber, false);
			sleepAndLogException();
			return getResult(true, EMPTY);
		}
		return getResult(false, CANNOT_GO_ONLINE);
	}

	/**
	 * @return the list line whose actions are watched
	 */
	protected int getRow() {
		return (int) getParamData().get("Row");
	}

	@Override
	protected Map<String, Object> doInspectCommand(Map<String, Object> data) {
		Map<String, Object> actions = new HashMap<String, Object>();
		// Slots 0 to 7 with 9 fields each, as by index.
		for (int j = 0; j < 8; j++) {
			for (String field : new String[] { "Description", "ScopeNo", "Scope", "ResponsibilityNo", "Responsibility",
					"Location:Address", "Location:EquipmentId", "Location:Description" }) {
				actions.put(EVENT_LIST_ACTION + j + field, DiagnosticListValuesMap.getInstance().getActionStringValue(_rowNumber - 1, j, field));
			}
			actions.put(EVENT_LIST_ACTION + j + "Location:DeviceName", DiagnosticListValuesMap.getInstance().getActionStringValue(_rowNumber - 1, j, "Location:Device"));
		}
		Map<String, Object> methodResult = getResult(true, EMPTY);
		methodResult.put(LIST_OF_ACTIONS, actions);
		methodResult.put(NUMBER_OF_ACTIONS, actions.size() / 9);
		return methodResult;
	}

	@Override
	protected Map<String, Object> doStopCommand(Map<String, Object> data) {
		if (_vwProcessThread != null) {
			_vwProcessThread.interrupt();
		}
		if (_vwProcess != null) {
			_vwProcess.unsubscribe();
			_vwProcess.dispose();
			_vwProcess = null;
		}
		return getResult(true, EMPTY);
	}
}
