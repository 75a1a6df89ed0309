/*
 * Reports to the platform's online-activity checks whether the diagnostic log is online by reading
 * the shared static flag EventLogServiceImpl.isOnline, and names the diagnostic error log view as
 * the only activity it opens. Stopping does nothing, yet it is always reported as allowed.
 */
package com.dravera.pas.diag.ui.errorlog;

import com.dravera.pas.diag.ui.errorlog.eventlogservice.EventLogServiceImpl;
import com.dravera.pas.diag.ui.errorlog.resources.Messages;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;

import java.util.HashSet;
import java.util.Set;

public class DiagnosticLogOnlineActivityValidator implements
		IOnlineActivityValidator {

	public String getWarningMesssage() {
		return "- " + Messages.getString("diagServerSubscription_DIALOG_TITLE"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public boolean isOnlineActivityInProgress() {
		return EventLogServiceImpl.isOnline;
	}

	public boolean isOnlineActivityInProgress(
			Set<ExclusionType> exclusionTypes) {
		// When the caller excludes non-blocking online changes, this activity never counts as in
		// progress, whatever the flag says.
		if (exclusionTypes.contains(ExclusionType.NON_ONLINE_CHANGE_BLOCKING)) {
			return false;
		}
		return isOnlineActivityInProgress();
	}

	public HashSet<String> openOnlineActivityIds() {
		 HashSet<String> view = new  HashSet<String>();
		 
		 view.add("com.dravera.pas.diag.ui.errorlog.DiagnosticErrorLogView");
		 
               return view;
	}

	public void stopOnlineActivity() {
		
	}

	public boolean canStopOnlineActivity() {
		return true;
	}

}
