package com.dravera.pas.platform.gui.dialogs;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Tells the user that open editors keep a job from running and offers to save them: the first
 * button (return code Dialog.OK) names the saving, the second cancels.
 */
public class EditorViewActivityMessageBox extends MessageDialog {

	public EditorViewActivityMessageBox(Shell parentShell, String message, String saveButtonLabel) {
		super(parentShell, PASMessages.DefaultDialogHeader_TITLE, null, message, MessageDialog.WARNING,
				new String[] { saveButtonLabel, IDialogConstants.CANCEL_LABEL }, 0);
	}

	/** Saves every editor with unsaved changes, without asking. */
	public void saveAllEditors() {
		PlatformUI.getWorkbench().saveAllEditors(false);
	}
}
