/*
 * Toolbar action that shows the variables currently being forced. run asks the force utilities for
 * the items. An empty result brings up a message with a single OK button; otherwise a dialog
 * listing the items is opened.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.ForceListDialog;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class ForceList extends Action{
	/**
	 * Label of the only button offered by the nothing-forced message.
	 */
	private static String OK_Button = ResourceMessages.COMMON_MESSAGE_BUTTON_OK;

	private static Logger logger = null;
	/**
	 * Creates the logger on first use and returns that same instance afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ForceList.class);
		}
		return logger;
	}

	public ForceList() {
		// The label is the force-list text with the DOTs_LABEL text appended.
		super(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.ForceList_LABEL
				+ com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.DOTs_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.forcelist"));	    
	    setToolTipText(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.ForceList_TOOLTIP);
	    setEnabled(true);  
	}

	@Override
    public void run() {
		getLogger().log(UserActions.USER_ACTION, "Showing list of forced variables"); 
		super.run();
		List<ForceListItem> forceItems = ForceUtils.getForceItems();

		// If no items being forced show popup
		if(forceItems.isEmpty()) {
			// The message is shown on the active workbench window's shell, whereas the list dialog
			// below uses the current display's active shell.
			GUIUtilities.showMessageDialog(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
					com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.ForceList_LABEL, 
					com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.MSG_NothingBeingForced,
					2, 
					new String[] { 
							OK_Button 
					});
			
		} else {		
			// The items are passed as fetched above, so the dialog shows the forced state at the
			// moment of the click.
			ForceListDialog dialog = new ForceListDialog(Display.getCurrent().getActiveShell(), forceItems);
			dialog.open();
		}
	}
	
}
