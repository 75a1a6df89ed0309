/*
 * The password page of the project wizard. Every text field shares one listener that calls
 * validate(), and the ST checkbox calls it too. validate() copies the values into fields and asks
 * check() for the first problem, which becomes the page's error message and decides whether the
 * page is complete. The wizard reads the passwords through the getters, which return the values of
 * the last validation.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.jface.wizard.WizardPage;

/**
 * The second page of the new project wizard: the password of the project's FS user and, when
 * chosen, of its ST user. Each password is typed twice and must not be empty.
 */
public class ProjectPasswordPage extends WizardPage {

	private Text fsPassword;
	private Text fsConfirm;
	private Button configureST;
	private Text stPassword;
	private Text stConfirm;

	private String fsValue = ""; //$NON-NLS-1$
	private String stValue = ""; //$NON-NLS-1$
	private boolean stConfigured;

	public ProjectPasswordPage() {
		super(PASMessages.NewProjectPasswordPage_TITLE);
		setTitle(PASMessages.NewProjectPasswordPage_TITLE);
		setDescription(PASMessages.NewProjectPasswordPage_DESCRIPTION);
		// The page starts incomplete, so the wizard can't finish before valid passwords are
		// entered.
		setPageComplete(false);
	}

	@Override
	public void createControl(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout(2, false));
		ModifyListener validate = e -> validate();
		fsPassword = passwordField(area, PASMessages.NewProjectPasswordPage_LABEL_FSPassword, validate);
		fsConfirm = passwordField(area, PASMessages.NewProjectPasswordPage_LABEL_ConfirmPassword, validate);
		configureST = new Button(area, SWT.CHECK);
		configureST.setText(PASMessages.NewProjectPasswordPage_LABEL_ConfigureSTUser);
		configureST.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		configureST.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The ST fields follow the checkbox, and the page is revalidated because the rules
				// change with it.
				stPassword.setEnabled(configureST.getSelection());
				stConfirm.setEnabled(configureST.getSelection());
				validate();
			}
		});
		stPassword = passwordField(area, PASMessages.NewProjectPasswordPage_LABEL_STPassword, validate);
		stConfirm = passwordField(area, PASMessages.NewProjectPasswordPage_LABEL_ConfirmPassword, validate);
		// The ST fields start disabled, to match the unticked checkbox.
		stPassword.setEnabled(false);
		stConfirm.setEnabled(false);
		setControl(area);
	}

	/**
	 * Adds a label and a masked field; together they fill one row of the two-column grid.
	 */
	private static Text passwordField(Composite area, String label, ModifyListener listener) {
		new Label(area, SWT.NONE).setText(label);
		Text text = new Text(area, SWT.BORDER | SWT.PASSWORD);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		text.addModifyListener(listener);
		return text;
	}

	private void validate() {
		fsValue = fsPassword.getText();
		stConfigured = configureST.getSelection();
		// With ST off, stValue is "" whatever was typed, so getSTPassword gives "" for a project
		// without an ST user.
		stValue = stConfigured ? stPassword.getText() : ""; //$NON-NLS-1$
		String error = check(fsValue, fsConfirm.getText(), stConfigured, stValue, stConfirm.getText());
		setErrorMessage(error);
		setPageComplete(error == null);
	}

	/**
	 * @return why the passwords cannot be taken, or null when they can
	 */
	static String check(String fs, String fsAgain, boolean st, String stPw, String stAgain) {
		// The first failing rule wins, in this order: FS empty, FS mismatch, then the same two for
		// ST only when it is chosen. For example fs "a", fsAgain "a", st true, stPw "" gives the
		// empty-password message.
		if (fs.isEmpty()) {
			return PASMessages.NewProjectPasswordPage_MESSAGE_EmptyPassword;
		}
		if (!fs.equals(fsAgain)) {
			return PASMessages.NewProjectPasswordPage_MESSAGE_PasswordsDiffer;
		}
		if (st) {
			if (stPw.isEmpty()) {
				return PASMessages.NewProjectPasswordPage_MESSAGE_EmptyPassword;
			}
			if (!stPw.equals(stAgain)) {
				return PASMessages.NewProjectPasswordPage_MESSAGE_PasswordsDiffer;
			}
		}
		return null;
	}

	/**
	 * Gives "" until validate() has run.
	 */
	public String getFSPassword() {
		return fsValue;
	}

	public boolean isSTUserConfigured() {
		return stConfigured;
	}

	public String getSTPassword() {
		return stValue;
	}
}
