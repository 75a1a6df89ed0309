package com.dravera.pas.iec1131.gui.editor.dialogs;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * A message with a link to its help topic and a "do not show again" toggle.
 */
public class HyprlinkMessageDialog extends MessageDialogWithToggle {

	private final String _helpContextId;

	/**
	 * @param kind the MessageDialog kind (e.g. MessageDialog.WARNING)
	 * @param helpContextId the help context the link opens
	 */
	public HyprlinkMessageDialog(Shell parentShell, String message, int kind, String helpContextId) {
		super(parentShell, parentShell == null ? "" : parentShell.getText(), null, message, kind, //$NON-NLS-1$
				new String[] { IDialogConstants.OK_LABEL }, 0, "Do not show this message again", false); //$NON-NLS-1$
		_helpContextId = helpContextId;
	}

	@Override
	protected Control createCustomArea(Composite parent) {
		Link link = new Link(parent, SWT.NONE);
		link.setText("<a>More information</a>"); //$NON-NLS-1$
		link.addListener(SWT.Selection, e -> PlatformUI.getWorkbench().getHelpSystem().displayHelp(_helpContextId));
		return link;
	}
}
