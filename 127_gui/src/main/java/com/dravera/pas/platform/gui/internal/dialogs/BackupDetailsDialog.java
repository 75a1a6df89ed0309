/*
 * Collects the details of a backup and hands them back after a blocking open. The fields start
 * from the constructor's default name and the backup location from BackupManager. Listeners copy
 * each change into the fields of the object, and validate() rechecks the name and folder on every
 * edit, enabling OK only when both pass. getBackupDetails opens the dialog and returns the values
 * held when it closed; getExcludeBin reads the checkbox state afterwards.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.io.File;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks for the details of a project backup: the backup's name, the folder it goes to (the backup
 * folder of the preferences by default), a comment, and whether the build results (bin) are left
 * out. When editors hold unsaved changes it says that they are saved first.
 */
public class BackupDetailsDialog extends TitleAreaDialog {

	private final boolean hasDirtyViews;
	private String backupName;
	/**
	 * Evaluated when the dialog object is created; the folder field starts from this value.
	 */
	private String backupFolder = BackupManager.getCurrentProjectBackupLocation();
	private String comment = ""; //$NON-NLS-1$
	private boolean excludeBin;

	private Text nameText;
	private Text folderText;

	public BackupDetailsDialog(Shell parentShell, boolean hasDirtyViews, String defaultBackupName) {
		super(parentShell);
		this.hasDirtyViews = hasDirtyViews;
		this.backupName = defaultBackupName;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(PASMessages.BackupDetailsDialog_TITLE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(PASMessages.BackupDetailsDialog_TITLE);
		if (hasDirtyViews) {
			setMessage(PASMessages.BackupDetailsDialog_MESSAGE_UnsavedChanges, IMessageProvider.WARNING);
		} else {
			setMessage(PASMessages.BackupDetailsDialog_MESSAGE);
		}
		Composite fields = new Composite(area, SWT.NONE);
		fields.setLayout(new GridLayout(3, false));
		fields.setLayoutData(new GridData(GridData.FILL_BOTH));

		new Label(fields, SWT.NONE).setText(PASMessages.BackupDetailsDialog_LABEL_Name);
		nameText = new Text(fields, SWT.BORDER);
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// A null default name gives an empty field, which the first validate() reports as an
		// error.
		nameText.setText(backupName == null ? "" : backupName); //$NON-NLS-1$
		// The listener is added after setText, so filling in the start value does not run
		// validate() before the OK button exists.
		nameText.addModifyListener(e -> validate());

		new Label(fields, SWT.NONE).setText(PASMessages.BackupDetailsDialog_LABEL_Folder);
		folderText = new Text(fields, SWT.BORDER);
		folderText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		folderText.setText(backupFolder);
		folderText.addModifyListener(e -> validate());
		Button browse = new Button(fields, SWT.PUSH);
		browse.setText(PASMessages.BackupManagerDialog_BUTTON_Browse);
		browse.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog chooser = new DirectoryDialog(getShell());
				// The chooser opens in the folder typed so far; a chosen path goes through
				// setText, which fires the modify listener and revalidates.
				chooser.setFilterPath(folderText.getText());
				String path = chooser.open();
				if (path != null) {
					folderText.setText(path);
				}
			}
		});

		new Label(fields, SWT.NONE).setText(PASMessages.BackupDetailsDialog_LABEL_Comment);
		Text commentText = new Text(fields, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData commentData = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		commentData.heightHint = 60;
		commentText.setLayoutData(commentData);
		// The comment is copied on each change and never checked; an empty comment is allowed.
		commentText.addModifyListener(e -> comment = commentText.getText());

		Button excludeBinButton = new Button(fields, SWT.CHECK);
		excludeBinButton.setText(PASMessages.BackupDetailsDialog_LABEL_ExcludeBin);
		excludeBinButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		excludeBinButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The checkbox state is stored on each click so it can still be read after the
				// widgets are disposed.
				excludeBin = excludeBinButton.getSelection();
			}
		});
		return area;
	}

	/**
	 * Trims both fields into backupName and backupFolder, so getBackupDetails returns trimmed
	 * values. The name is checked first: when the name is "  " and the folder is missing, only the
	 * empty-name message shows and OK is disabled.
	 */
	private void validate() {
		backupName = nameText.getText().trim();
		backupFolder = folderText.getText().trim();
		String error = null;
		if (backupName.isEmpty()) {
			error = PASMessages.BackupDetailsDialog_MESSAGE_NameEmpty;
		} else if (!new File(backupFolder).isDirectory()) {
			error = PASMessages.BackupDetailsDialog_MESSAGE_NoFolder;
		}
		setErrorMessage(error);
		getButton(IDialogConstants.OK_ID).setEnabled(error == null);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Runs once, after OK exists, so the start values are checked before any typing; a null
		// default name opens the dialog with an error and OK disabled.
		validate();
	}

	/**
	 * Opens the dialog and waits for it to close.
	 * 
	 * @return the backup's name, folder and comment, or null when the user cancelled
	 */
	public String[] getBackupDetails() {
		// The values are those last written by validate() and the listeners; a cancel returns null
		// even though the fields were updated.
		if (open() != Window.OK) {
			return null;
		}
		// The order is name, folder, comment; callers read the array by position.
		return new String[] { backupName, backupFolder, comment };
	}

	/**
	 * @return whether the build results (bin folder) are left out of the backup
	 */
	public boolean getExcludeBin() {
		// False unless the checkbox was ticked when the dialog closed.
		return excludeBin;
	}
}
