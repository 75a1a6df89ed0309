/*
 * Reports the diagnostic list's server watch to the platform as online activity. It counts as in
 * progress while the watch process's static IS_ONLINE flag is set, whatever exclusion types are
 * given. It is identified by the list view's id and stopped by closing that view through
 * DiagnosticListCloser.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.DiagnosticListVariableWatchProcess;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;

import java.util.HashSet;
import java.util.Set;

public class DiagnosticListOnlineActivityValidator implements
		IOnlineActivityValidator {

	@Override
	public String getWarningMesssage() {
		
		return Messages.getString("diagnosticListIsConnectedToServer_MESSAGE"); //$NON-NLS-1$
	}

	@Override
	public boolean isOnlineActivityInProgress() {
		return DiagnosticListVariableWatchProcess.IS_ONLINE;
	}

	@Override
	public boolean isOnlineActivityInProgress(Set<ExclusionType> exclusionTypes) {
		// Exclusion types are ignored; the answer depends only on the online flag.
		return isOnlineActivityInProgress();
	}

	@Override
	public HashSet<String> openOnlineActivityIds() {
		HashSet<String> views = new HashSet<String>();
		views.add(DiagnosticListView.ID);
		return views;
	}

	/**
	 * Closes the diagnostic list view, which ends its watch of the diagnostic server.
	 */
	@Override
	public void stopOnlineActivity() {
		// A null project is passed because closeProjectFinalisation never reads its argument.
		new DiagnosticListCloser().closeProjectFinalisation(null);
	}

	@Override
	public boolean canStopOnlineActivity() {
		// Stopping is always allowed.
		return true;
	}

}
