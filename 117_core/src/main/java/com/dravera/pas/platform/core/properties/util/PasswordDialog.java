package com.dravera.pas.platform.core.properties.util;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks the user for a password: the text is hidden as it is typed and checked by the validator.
 */
public class PasswordDialog extends InputDialog {

	public PasswordDialog(Shell parentShell, String dialogTitle, IInputValidator validator) {
		super(parentShell, dialogTitle, null, "", validator); //$NON-NLS-1$
	}

	@Override
	protected Text createText(Composite composite) {
		Text password = new Text(composite, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);
		password.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_FILL));
		return password;
	}

	/**
	 * The password the user confirmed with OK, or null after Cancel.
	 */
	public String getPassword() {
		return getValue();
	}
}
