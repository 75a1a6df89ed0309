package com.dravera.pas.network.online.networkmanager.actions;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionDelegate;

/**
 * NotImplementedAction class is used for action delegation when only a button with text is wanted on the
 * toolbar. It just informs the user that the function is not implemented.
 */
public class NotImplementedAction implements IActionDelegate {

	/**
	 * Shows a message that the function is not implemented
	 *
	 * @param   action - The action with parameters
	 */
	public void run(IAction action) {
		// Shows the same fixed information dialog on every run. The action and any selection are
		// ignored, and nothing else is done.
		MessageDialog.openInformation(Display.getDefault().getActiveShell(), "Not Implemented", "Not implemeted");
	}

	/**
	 * Empty
	 *
	 * @param   action - The action with parameters
	 * @param   selection - The selection to check against
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}
}
