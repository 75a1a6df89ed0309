package com.dravera.pas.iec1131.debug.logic.synchronisation;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.List;

/**
 * Notified by the DebugSyncWorker when watched variables no longer exist in the project and when
 * the watch lists have changed and need refreshing and saving.
 */
public interface IVarListSyncListener {

	public void removeVariables(List<WatchedVariable> variables);

	public void handleRefreshAndSave();
}
