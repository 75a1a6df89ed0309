package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.model.util.DebugFQVNCache;

import org.eclipse.jface.action.Action;

/**
 * 
 * This is an action extension for the watch view actions
 * 
 *
 */
public class OnlineAction extends Action{

	public OnlineAction(String text) {
		super(text);
	}
	
	@Override
	public void run() {
		//clear online and fqvn cache
		DebugFQVNCache.getInstance().clearCache();
		// Both caches are emptied before synchronisation, so it starts with no cached entries.
		DebugFQVNCache.getInstance().clearOnlineCache();
		DebugSyncWorker.getInstance().performSynchronise();
		
		// super.run() is called last, after the caches are cleared and synchronisation has been
		// requested.
		super.run();
	}

}
