package com.dravera.pas.diag.ui.diagnosticlist.variablewatch;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListView;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;

/**
 * Implementation of {@link AbstractDiagnosticVariableWatchManager} that handles new watch values from diagnostic actions.
 */
public class DiagnosticActionVariableWatchManager extends AbstractDiagnosticVariableWatchManager {

	/**
	 * Callback interface for indicating the addition of a new diagnostic action variable.
	 * 
	 */
	public static interface VariableAddedListener {

		void variableAdded(String fqVarName);
	}

	private volatile VariableAddedListener variableAddedListener = null;

	public DiagnosticActionVariableWatchManager(DiagnosticListView view, IVariableWatchFeature vwFeature) {
		super(view, vwFeature);
	}

	/**
	 * With no view and no feature, values still reach the shared map, but no refresh is queued.
	 */
	public DiagnosticActionVariableWatchManager() {
		this(null, null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchSubscriptioner#
	 * handleNewValues(com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues)
	 */
	@Override
	public void handleNewValues(WatchedValues values) {

		// The map is always updated before the refresh is queued, so the refresh reads the new
		// values.
		handleAddValues(values);
		attemptViewRefresh(values);

	}

	public void deactivateVariableAddedListener() {
		variableAddedListener = null;
	}

	public void setVariableAddedListener(VariableAddedListener listener) {
		variableAddedListener = listener;
	}

	/**
	 * Indicate if the variable represents a diagnostic action.
	 * 
	 * @param fqVarName
	 *            full variable string
	 * @return true if it represents a diagnostic action, false if not
	 */
	@Override
	protected boolean addValueCondition(String fqVarName) {
		// Both substrings must appear somewhere in the name, and case matters. The listener fires
		// on every matching value in every batch, so repeats of the same name are reported again.
		boolean variableAdded = fqVarName.contains("Diag:List") && fqVarName.contains("Action");
		if (variableAdded) {
			// The volatile field is read once into a local, so a deactivate call from another
			// thread cannot clear it between the null check and the call.
			VariableAddedListener listener = variableAddedListener;
			if (listener != null) {
				listener.variableAdded(fqVarName);
			}
		}
		return variableAdded;
	}

}
