/*
 * Action that shows the variables currently being forced. run logs the user action and fetches the
 * force items. If there are none, it shows a message box with a single OK button. Otherwise it
 * opens a dialog that lists the items.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.gui.controlforce.dialogs.ForceListDialog;
import com.dravera.pas.iec1131.debug.gui.variablewatch.actions.OnlineAction;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * List the items currently being forced.
 * 
 */
public class ForceList extends OnlineAction 
{
	/**
	 * The button label comes from the general resource bundle. The other texts in this class use
	 * the debug bundle's messages, which is why those are written with fully qualified names.
	 */
	static private String OK_Button=ResourceMessages.COMMON_MESSAGE_BUTTON_OK;
	
	static private Logger logger = null; 
	
	/**
	 * Creates the logger on first use and returns the same static instance on later calls.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ForceList.class);
		}
		return logger;
	}
	
	public ForceList() {
		super(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.ForceList_LABEL
				+ com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.DOTs_LABEL);
		 
		this.setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.forcelist"));
		this.setToolTipText(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.ForceList_TOOLTIP);		
		this.setEnabled(true);
	}
	
	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Showing list of forced variables");
		super.run();
		List<ForceListItem> forceItems = ForceControlUtils.getForceItems();
		// The empty case ends with the message box, so the list dialog below is only built for at
		// least one item.
		if (forceItems.isEmpty()){
			GUIUtilities.showMessageDialog(PlatformUI.getWorkbench().
					getActiveWorkbenchWindow().getShell(),
				com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.ForceList_LABEL,
			    com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.MSG_NothingBeingForced , 
			    2, 
			    new String[] {OK_Button});
		    return;					
		}
		// The dialog's parent is the active shell of the current display. The message box above
		// uses the shell of the active workbench window instead.
		ForceListDialog dialog = new ForceListDialog(
				Display.getCurrent().getActiveShell(), forceItems);
		dialog.open();
	}

}
