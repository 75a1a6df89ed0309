package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.logic.fslogin.FSLoginValidator;
import com.dravera.pas.platform.logic.fslogin.FSModeStateManager;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * Asks for the fail-safe password (checked by {@link FSLoginValidator}); a valid one puts the tool
 * in FS mode ({@link FSModeStateManager}), a wrong one is refused and the dialog stays open for
 * another try.
 */
public class FSLogin extends InputDialog {

	public FSLogin(Shell parentShell, String title, String message) {
		super(parentShell, title, message, "", null); //$NON-NLS-1$
	}

	@Override
	protected int getInputTextStyle() {
		return SWT.SINGLE | SWT.BORDER | SWT.PASSWORD;
	}

	@Override
	protected void okPressed() {
		if (new FSLoginValidator().isLoginValid(getText().getText())) {
			FSModeStateManager.get().setFSMode(true);
			super.okPressed();
		} else {
			// The field is emptied and takes the focus for the next try: the error disables OK, which
			// had the focus after a click, so the keys typed went to no field and OK stayed disabled.
			// Typing enables OK again.
			getText().setText(""); //$NON-NLS-1$
			setErrorMessage("The password is not correct."); //$NON-NLS-1$
			getText().setFocus();
		}
	}
}
