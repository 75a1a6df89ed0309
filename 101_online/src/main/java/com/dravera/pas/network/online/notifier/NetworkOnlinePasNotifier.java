/*
 * Removes the temporary project folder under the runtime directory whenever the application opens
 * or closes. The work runs on a new thread, so each notification returns at once.
 */
package com.dravera.pas.network.online.notifier;

import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;

import java.io.File;

public class NetworkOnlinePasNotifier implements IPasNotifier {

	private String TEMP_PROJ_DIR = "_tempProj";

	@Override
	public void notifyPasClosingDown() {
		deleteTempProjDirOnClose();
	}

	@Override
	public void notifyPasOpening() {
		deleteTempProjDirOnClose();
	}

	/**
	 * Deletes the temporary project directory '_tempProj' in a new thread.
	 */
	private void deleteTempProjDirOnClose() {
	    // The runtime directory is read when the thread runs, not when the notification arrives.
	    Thread deleteDirThread = new Thread() { 
			@Override
			public void run() {
				String PILZ_RT_DIR = RuntimeUtils.getPilzRtDir();
				String tempProjPath = PILZ_RT_DIR + File.separator + TEMP_PROJ_DIR;
				
				File tempProjDir = new File(tempProjPath);
				// Nothing happens when the folder is absent. File.delete removes a directory only
				// once it is empty, and its result is not checked.
				if (tempProjDir.exists()) {
					LocalRuntimeSystemReconfigManager.deleteTempProjFolder();
					tempProjDir.delete();
				}
			}
        };
        
    	deleteDirThread.start();
	}
}
