/*
 * Toolbar action that opens the dialog for creating a new watch list. The constructor sets the
 * label, icon and tooltip and enables the action at once. It does not depend on any watch state.
 * Each run logs the user action, calls the base run and then opens the dialog.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.NewListDialog;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

/**
 * New Watch List action
 * 
 */
public class NewWatchList extends Action {

	/**
	 * Logger object
	 */
	private static Logger logger = null;

	/**
	 * Returns the Logger object
	 * 
	 * @return Logger object
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NewWatchList.class);
		}
		return logger;

	}

	static int count = 1;

	/**
	 * Constructor for new watch list action
	 * 
	 * @param view
	 *            to be notified
	 */
	public NewWatchList(final WatchListView view) {
		super(ResourceMessages.NewWList_LABEL + ResourceMessages.DOTs_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
				.getDescriptor("icon.newlist")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.NewWList_TOOLTIP);
		setEnabled(true);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	@Override
	public void run() {
		getLogger()
				.log(UserActions.USER_ACTION,
						"Creating a new watch list"); //$NON-NLS-1$

		super.run();

		// The dialog is parented on the active shell of the current display, so this must run on
		// the UI thread.
		NewListDialog newListDialog = new NewListDialog(Display.getCurrent()
				.getActiveShell());
		// Creating the list is left to the dialog; this action does nothing with the code that
		// open() returns.
		newListDialog.open();
	}
}
