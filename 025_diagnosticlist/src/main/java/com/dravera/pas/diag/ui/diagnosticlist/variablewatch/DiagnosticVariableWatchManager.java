package com.dravera.pas.diag.ui.diagnosticlist.variablewatch;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

/**
 * Implementation of {@link AbstractDiagnosticVariableWatchManager} that handles the new watch
 * values of the diagnostic list rows and counts, and lets the process watch further rows when the
 * list at the server grows.
 */
public class DiagnosticVariableWatchManager extends AbstractDiagnosticVariableWatchManager {

	private final DiagnosticListVariableWatchProcess _process;

	public DiagnosticVariableWatchManager(DiagnosticListVariableWatchProcess process, DiagnosticListView view,
			IVariableWatchFeature vwFeature) {
		super(view, vwFeature);
		_process = process;
	}

	@Override
	public void handleNewValues(WatchedValues values) {
		if (handleAddValues(values) && _process != null) {
			_process.updateWatchLists(DiagnosticListValuesMap.getInstance().getNumberOfDiagnostics());
		}
		attemptViewRefresh(values);
	}

	/**
	 * The rows and counts of the diagnostic list; its actions go to
	 * {@link DiagnosticActionVariableWatchManager}.
	 */
	@Override
	protected boolean addValueCondition(String fqVarName) {
		return fqVarName.contains("Diag:List") && !fqVarName.contains("Action"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
