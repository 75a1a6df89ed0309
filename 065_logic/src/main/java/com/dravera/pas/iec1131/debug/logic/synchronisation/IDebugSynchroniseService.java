package com.dravera.pas.iec1131.debug.logic.synchronisation;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

/**
 * An online session (watch list, force, powerflow) that the DebugSyncWorker asks before it changes
 * a watched variable: a variable in use online is marked out of sync instead of being changed.
 */
public interface IDebugSynchroniseService {

	/**
	 * @return true when the variable is part of a running online operation of this service
	 */
	public boolean isPartOfOnlineOperation(WatchedVariable variable);
}
