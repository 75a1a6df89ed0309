package com.dravera.pas.platform.gui.internal;

import com.dravera.pas.platform.core.menu.util.MenuItemUtil;

import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IWorkbenchCommandConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.actions.CommandAction;

/**
 * Implementation for action "Save As...".
 * 
 */
public class PASSaveAsAction extends CommandAction implements ActionFactory.IWorkbenchAction {

	/**
	 * One instance is shared and created by the first getInstance call.
	 */
	private static PASSaveAsAction action = null;
	
	/**
	 * Returns the shared instance, creating it on first use.
	 *
	 * @param window the workbench window used when the instance is created
	 * @return the shared action
	 */
	public static PASSaveAsAction getInstance(IWorkbenchWindow window) {
		// The window is used only when the instance is first created.
		if(action == null) {
			action = new PASSaveAsAction(window);
		}
		return action;
		
	}

	/**
	 * Constructor to create action for "Save As"
	 * 
	 * @param window
	 * *			A window to provide services to the delegate
	 */
	
	public PASSaveAsAction(IWorkbenchWindow window) {
		super(window, IWorkbenchCommandConstants.FILE_SAVE_AS);
		setText(WorkbenchMessages.SaveAs_text);
		setToolTipText(WorkbenchMessages.SaveAs_toolTip);
		setId(ActionFactory.SAVE_AS.getId());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.internal.actions.CommandAction#runWithEvent(org.eclipse
	 * .swt.widgets.Event)
	 */
	@Override
	public void runWithEvent(final Event event) {
		// The save as itself is performed by the command's handler.
		super.runWithEvent(event);
		// Runs after the command handler returns so that menus and toolbar reflect the state after
		// the save.
		MenuItemUtil.refreshWorkBenchMenusAndToolBar();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.actions.ActionFactory.IWorkbenchAction#dispose()
	 */
	public void dispose() {

	}
}
