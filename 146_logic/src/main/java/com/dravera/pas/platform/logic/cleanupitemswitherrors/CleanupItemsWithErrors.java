/*
 * Sends a cleanup event, tagged with the EVENT_CLEANUP identifier and carrying the currently
 * active project, through the shared PasNotifier instance to whatever listeners are registered for
 * that identifier.
 */
package com.dravera.pas.platform.logic.cleanupitemswitherrors;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class CleanupItemsWithErrors {

	public  static final String EVENT_CLEANUP = "com.dravera.pas.platform.logic.cleanupitemswitherrors";
	
	public  static void sendCleanupEventForActiveProject(){
    	IPasProject activeProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
        PasEvent event = new PasEvent(EVENT_CLEANUP, activeProject);
        PasNotifier.getInstance().sendEvent(event);
	}
	
}
