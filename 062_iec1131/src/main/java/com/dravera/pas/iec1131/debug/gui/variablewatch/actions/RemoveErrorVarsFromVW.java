/*
 * Toolbar action labelled as a cleanup. On run it asks the debug synchronisation worker to perform
 * its cleanup, then refreshes the watch list view through the controller so the result is shown.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * <p>Action to help remove the variables from the watch list</p>
 * 
 *
 */
public class RemoveErrorVarsFromVW extends Action {
	
	 private static Logger logger = null;
	  
	 public static Logger getLogger() {
		if( logger==null ) {
			logger =  PlatformCorePlugin.getLogger(RemoveErrorVarsFromVW.class);
		}
		return logger; 
	 }

	
	public RemoveErrorVarsFromVW() {
		// The label joins the cleanup text with the dots suffix; the icon comes from the image
		// registry key icon.cleanup.
		super(ResourceMessages.VW_CleanUp_LABEL + ResourceMessages.DOTs_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.cleanup"));
		setToolTipText(ResourceMessages.VW_CleanUp_TOOLTIP);
		setEnabled(true);
	}
	
	
	/**
	 * Performs the cleanup and refreshes the watch list view.
	 */
	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Cleaning up the watch list view" ); //$NON-NLS-1$
		super.run();
		
		// Cleanup runs before the refresh so that the redrawn view reflects it.
		DebugSyncWorker.getInstance().performCleanup();
		
		WatchViewController.getInstance().refreshView();
	}
}
