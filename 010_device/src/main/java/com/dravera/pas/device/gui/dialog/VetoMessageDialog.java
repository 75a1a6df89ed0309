package com.dravera.pas.device.gui.dialog;

import com.dravera.pas.device.internal.resources.Messages;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Lists what deleting the devices leaves behind (the veto messages) and asks the user to go on.
 */
public class VetoMessageDialog extends MessageDialog {

	public VetoMessageDialog(Shell parentShell, List<String> vetoMessages) {
		super(parentShell, Messages.VETO_DIALOG_TITLE, null, toMessage(vetoMessages), WARNING,
				new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 1);
	}

	private static String toMessage(List<String> vetoMessages) {
		StringBuilder message = new StringBuilder(Messages.VETO_DIALOG_DETAILS);
		for (String vetoMessage : vetoMessages) {
			message.append("\n\n").append(vetoMessage); //$NON-NLS-1$
		}
		return message.toString();
	}

	/**
	 * @return true when the user accepted the consequences with OK
	 */
	public boolean openAndConfirmVetoAcceptance() {
		return open() == OK;
	}
}
