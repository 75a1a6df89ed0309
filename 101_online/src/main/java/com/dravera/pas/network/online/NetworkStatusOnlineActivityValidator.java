/*
 * Reports to the platform whether network-status variable watches are running, so other features
 * can warn with a fixed message before a runtime update. Both query overloads read the current LED
 * variable-watch process from the shared LedStatesProcessManager singleton, and the exclusion
 * overload narrows the check.
 */
package com.dravera.pas.network.online;

import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;

import java.util.HashSet;
import java.util.Set;

/**
 * This class validates whether user can do a runtime update or not.  
 */
public class NetworkStatusOnlineActivityValidator implements IOnlineActivityValidator{

	@Override
	public String getWarningMesssage() {
		return Messages.networkStatusActive_MESSAGE;
	}

	@Override
	public boolean isOnlineActivityInProgress() {
		
		LEDStatesVariableWatchProcess ledProcess = LedStatesProcessManager.instance().getCurrentLEDVariWatchProcess();
		// A process whose unsubscription is still pending counts as inactive, even if its watches
		// are still reported active.
		if (ledProcess != null && !ledProcess.isUnsubscriptionPending()) {
			return ledProcess.areVariWatchesActive();
		}
		return false;
	}

	@Override
	public boolean isOnlineActivityInProgress(
			Set<ExclusionType> exclusionTypes) {
		// With either exclusion set, diagnostic LED watches are ignored. Unlike the full check,
		// this branch does not look at a pending unsubscription. Any other set falls through to
		// the full check.
		if (exclusionTypes.contains(ExclusionType.DIAGNOSTIC_LED)
				|| exclusionTypes
						.contains(ExclusionType.NON_ONLINE_CHANGE_BLOCKING)) {
			LEDStatesVariableWatchProcess ledProcess = LedStatesProcessManager
					.instance().getCurrentLEDVariWatchProcess();
			if (ledProcess == null)
				return false;
			return ledProcess.isVariableWatchActiveOtherThanDiag();
		}
		return isOnlineActivityInProgress();
	}

	@Override
	public HashSet<String> openOnlineActivityIds() {
		// A new set is built on each call. It holds the editor id that
		// LaunchNetworkOnlineEditorAction opens.
		HashSet<String> view = new HashSet<>();
		view.add("com.dravera.pas.network.online.editor");
		return view;
	}
	
	public void stopOnlineActivity() {
		
	}
	
	public boolean canStopOnlineActivity() {
		return true;
	}

}
