/*
 * Asks for the password of one archive and names the file in its message. The field's listener
 * copies the text into password and enables OK only while it is not empty. The caller opens the
 * dialog and then reads getPassword, which still works after the widgets are disposed.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.internal.PASMessages;

import java.io.File;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for the password of an encrypted backup before it is restored; OK is enabled once a
 * password is typed.
 */
public class EncryptedBackupPasswordDialog extends TitleAreaDialog {

	private final String archivePath;
	private Text passwordText;
	private String password = ""; //$NON-NLS-1$

	public EncryptedBackupPasswordDialog(Shell parentShell, String archivePath) {
		super(parentShell);
		this.archivePath = archivePath;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(PASMessages.EncryptedBackupPasswordDialog_TITLE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(PASMessages.EncryptedBackupPasswordDialog_TITLE);
		// Only the file-name part of the path is shown: "dir/x.par" gives "x.par".
		setMessage(NLS.bind(PASMessages.EncryptedBackupPasswordDialog_MESSAGE_EnterPassword, new File(archivePath).getName()));
		Composite fields = new Composite(area, SWT.NONE);
		fields.setLayout(new GridLayout(2, false));
		fields.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(fields, SWT.NONE).setText(PASMessages.EncryptedBackupPasswordDialog_LABEL_Password);
		// SWT.PASSWORD masks the typed characters.
		passwordText = new Text(fields, SWT.BORDER | SWT.PASSWORD);
		passwordText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// The text is copied on each change so the password stays readable after the dialog
		// closes.
		passwordText.addModifyListener(e -> {
			password = passwordText.getText();
			getButton(IDialogConstants.OK_ID).setEnabled(!password.isEmpty());
		});
		return area;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// OK starts disabled because the field starts empty.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

	/**
	 * @return the password typed
	 */
	public String getPassword() {
		// Gives "" when nothing was typed; after a cancel it still holds what was typed, so
		// callers check the return code of open.
		return password;
	}
}
