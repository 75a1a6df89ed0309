package com.dravera.pas.network.online.naming;

import com.dravera.pas.network.online.internal.resources.Messages;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Asks the user to confirm that the listed online devices are renamed; open gives Window.OK for
 * OK and Window.CANCEL for Cancel.
 */
public class DeviceNamingConfirmationDialog extends MessageDialog {

	public DeviceNamingConfirmationDialog(List<String> onlineDevicesToBeRenamed) {
		super(Display.getDefault().getActiveShell(), Messages.DeviceNamingConfirmation_TITLE, null,
				Messages.DeviceNamingConfirmation_MESSAGE + "\n\n" + String.join("\n", onlineDevicesToBeRenamed), //$NON-NLS-1$ //$NON-NLS-2$
				MessageDialog.QUESTION, new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL }, 1);
	}
}
