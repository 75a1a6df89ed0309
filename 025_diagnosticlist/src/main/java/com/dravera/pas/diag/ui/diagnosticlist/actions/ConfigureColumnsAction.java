/*
 * Menu action that opens the columns configuration dialog for one tree. Its title and menu label
 * use the same message key.
 */
package com.dravera.pas.diag.ui.diagnosticlist.actions;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListColumnsConfigDialog;
import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

/**
 * Action to open {@link DiagnosticListColumnsConfigDialog}
 */
public class ConfigureColumnsAction extends Action {

	private Tree _tree;

	/**
	 * Constructor
	 * 
	 * @param tree to set
	 */
	public ConfigureColumnsAction(Tree tree) {
	  	_tree = tree;		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#run()
	 */
	public void run() {
		// The dialog is parented to the active workbench window's shell and receives the tree
		// whose columns it configures.
		DiagnosticListColumnsConfigDialog columnsDlg =
			new DiagnosticListColumnsConfigDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), _tree);
		// create runs before the title and message are set, then open shows the dialog.
		columnsDlg.create();
		columnsDlg.setTitle(Messages.getString("configureColumns_MESSAGE")); //$NON-NLS-1$
		columnsDlg.setMessage(Messages.getString("columnDialog_MESSAGE")); //$NON-NLS-1$
		columnsDlg.open();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.action.Action#getText()
	 */
	public String getText() {
		// The label is the configured message followed by three dots; String.valueOf turns a null
		// message into "null" rather than failing.
		return new StringBuilder(String.valueOf(Messages.getString("configureColumns_MESSAGE"))) //$NON-NLS-1$
				.append("...").toString(); //$NON-NLS-1$
	}
}
