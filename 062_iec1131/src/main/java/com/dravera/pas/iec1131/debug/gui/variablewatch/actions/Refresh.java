/*
 * Toolbar action that refreshes the watch list. It first gathers the forced-variable refresh
 * items, then has the force factory refresh all forced variables with them, and only then redraws
 * the view through the controller, so the redraw shows the refreshed forced values.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.ForceRefreshInfoContainer;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * <p>Action to help refreshing the variable watch tree view</p>
 * 
 *
 */
public class Refresh extends Action{
	
	 private static Logger logger = null;
	  
	 /**
	  * The logger is created on the first call and cached in the static field after that.
	  */
	 public static Logger getLogger() {
		if( logger==null ) {
			logger =  PlatformCorePlugin.getLogger(Refresh.class);
		}
		return logger; 
	 }

	
	/**
	 * The icon comes from the plug-in image registry under the key icon.refresh; the action gets a
	 * tooltip but no label text.
	 */
	public Refresh() {
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.refresh"));
		setToolTipText(ResourceMessages.Refresh_TOOLTIP);
		setEnabled(true);
	}
	
	
	/**
	 * Refreshes all forced variables and then the watch list view.
	 */
	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Refreshing the watch list view" ); //$NON-NLS-1$
		super.run();
		
		ForceRefreshInfoContainer refreshItems = ForceControlUtils.getForceRefreshItems();
		VariableForceFactory.getInstance().refreshAllForcedVariables(refreshItems);
		
		WatchViewController.getInstance().refreshView();
	}
}
