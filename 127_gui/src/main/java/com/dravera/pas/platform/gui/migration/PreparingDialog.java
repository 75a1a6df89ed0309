/*
 * Shows the progress of a preparation step that other code drives through the public methods:
 * setPreparationStarted, then onStatusChange, onStateChange and onProgress, and finally
 * setPrepareFinished or setPrepareFailed. The dialog does not block on open, so the caller keeps
 * running after open() and then pushes updates; those methods touch widgets created in
 * createDialogArea and getButton, so open() must come first and the calls must run on the UI
 * thread. The user cannot dismiss the dialog while work runs: the shell's close box is ignored and
 * Close stays disabled until a failure. On success the dialog closes itself and calls the
 * callback's onContinue, and pressing Close calls its onClose.
 */
package com.dravera.pas.platform.gui.migration;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationErrorStatus;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationState;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

public class PreparingDialog extends Dialog {
	private ProgressBar progressBar;
	private StyledText progressText;
	private PreparingDialogCallback callback;
	
	/**
	 * Loaded from Display.getCurrent() when the class loads, so the first load must happen on the
	 * UI thread; this shared system image must not be disposed.
	 */
	private static Image INFO_IMAGE;
	static { INFO_IMAGE = Display.getCurrent().getSystemImage(SWT.ICON_INFORMATION); }
	
	
	public PreparingDialog(Shell parentShell) {
		super(parentShell);
		
		// With blocking off, open() returns at once.
		setBlockOnOpen(false);
		// Application modal blocks input to the other windows while progress is shown.
		setShellStyle(SWT.TITLE | SWT.APPLICATION_MODAL);
	}


	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(PASMessages.PreparingDialog_TITLE);
	}


	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
			// From top to bottom the FormLayout stacks the icon and message band, the status
			// label, the log text and the progress bar, which is pinned 10 px above the bottom
			// edge.
			container.setLayout(new FormLayout());
			
		progressText = new StyledText(container, SWT.BORDER | SWT.READ_ONLY | SWT.WRAP);
		FormData fd_progressText = new FormData();
		fd_progressText.left = new FormAttachment(0, 10);
		fd_progressText.right = new FormAttachment(100, -10);
		progressText.setLayoutData(fd_progressText);
			
		progressBar = new ProgressBar(container, SWT.NONE);
		// The log's bottom edge sits 6 px above the progress bar, and its top is attached further
		// down once the status label exists.
		fd_progressText.bottom = new FormAttachment(progressBar, -6);
		FormData fd_progressBar = new FormData();
		fd_progressBar.left = new FormAttachment(0, 10);
		fd_progressBar.right = new FormAttachment(100, -10);
		fd_progressBar.bottom = new FormAttachment(100, -10);
		progressBar.setLayoutData(fd_progressBar);
			
		Composite composite = new Composite(container, SWT.NONE);
		GridLayout gl_composite = new GridLayout(2, false);
		gl_composite.marginWidth = 0;
		gl_composite.marginHeight = 0;
		composite.setLayout(gl_composite);
		FormData fd_composite = new FormData();
		// A fixed band from 10 to 52 px below the top, 42 px high, whatever the message length.
		fd_composite.bottom = new FormAttachment(0, 52);
		fd_composite.top = new FormAttachment(0, 10);
		fd_composite.left = new FormAttachment(0, 10);
		fd_composite.right = new FormAttachment(100, -10);
		composite.setLayoutData(fd_composite);
			
		Label iconLabel = new Label(composite, SWT.NONE);
		iconLabel.setImage(INFO_IMAGE);
		iconLabel.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
			
		Label statusLabel = new Label(composite, SWT.WRAP);
		statusLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		statusLabel.setText(PASMessages.PreparingDialog_MESSAGE);
			
		Label lblCurrentStatus = new Label(container, SWT.NONE);
		// Set here because the label is created after the text; the log stretches between 6 px
		// below this label and the progress bar.
		fd_progressText.top = new FormAttachment(lblCurrentStatus, 6);
		FormData fd_lblCurrentStatus = new FormData();
		fd_lblCurrentStatus.top = new FormAttachment(composite, 6);
		fd_lblCurrentStatus.left = new FormAttachment(0, 10);
		lblCurrentStatus.setLayoutData(fd_lblCurrentStatus);
		lblCurrentStatus.setText(PASMessages.PreparingDialog_LABEL_Status);

		return container;
	}

	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button btnClose = createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, false);
		btnClose.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				onClose();
			}
		});
		// Disabled from the start; only setPrepareFailed and an unsuccessful setPrepareFinished
		// enable it again.
		btnClose.setEnabled(false);
	}


	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(524, 312);
	}
	
	
	public void setPreparingDialogCallback(PreparingDialogCallback callback) {
		this.callback = callback;
	}
	
	protected void onClose() {
		close();
		// The callback runs after the shell is closed, so it must not use this dialog's widgets.
		if(callback != null) callback.onClose();
	}

	
	// the X / close button of the shell is ignored
	@Override
	protected void handleShellCloseEvent() {}

	
	public void setPreparationStarted() {
		System.out.println("PreparingDialog.setPreparationStarted");
		// Disables Close again in case an earlier failure enabled it.
		getButton(IDialogConstants.CLOSE_ID).setEnabled(false);
		
		progressBar.setEnabled(true);
		progressText.append(PASMessages.MigrationState_LAUNCHING + '\n');
	}
	
	
	public void setPrepareFailed(String message) {
		// Enables Close so the user can leave after a failure; no callback runs until that button
		// is pressed.
		getButton(IDialogConstants.CLOSE_ID).setEnabled(true);
		progressText.append(message + '\n');
		
		progressBar.setEnabled(false);
	}


	public void setPrepareFinished(MigrationErrorStatus status) {
		System.out.println("PreparingDialog.setPrepareFinished - " + status);
		// A ProgressBar's default maximum is 100, so this fills the bar whatever the outcome.
		progressBar.setSelection(100);
		
		// Only SUCCESS counts; any other status leaves the dialog open with Close enabled, so the
		// log with the failure stays visible.
		boolean success = (status == MigrationErrorStatus.SUCCESS);
		if(success == false) {
			getButton(IDialogConstants.CLOSE_ID).setEnabled(true);
		} else {
			// Closes before calling onContinue, just as onClose does for onClose.
			close();
			if(callback != null) callback.onContinue();
		}
	}


	/**
	 * Appends the text for the given status to the progress log.
	 */
	public void onStatusChange(MigrationErrorStatus status) {
		String text;
		
		switch(status) {
		// The default case shares BUSY's branch, so any constant not listed here is logged as
		// busy.
		default:
		case BUSY:
			text = PASMessages.MigrationErrorStatus_BUSY;
			break;
		case INVALID_PARAMS:
			text = PASMessages.MigrationErrorStatus_INVALID_PARAMS;
			break;
		case COPY_FAILED:
			text = PASMessages.MigrationErrorStatus_COPY_FAILED;
			break;
		case MIGRATION_FAILED:
			text = PASMessages.MigrationErrorStatus_MIGRATION_FAILED;
			break;
		case PREPARE_FAILED:
			text = PASMessages.MigrationErrorStatus_PREPARE_FAILED;
			break;
		case SOCKET_TIMEOUT_EXCEPTION:
			text = PASMessages.MigrationErrorStatus_SOCKET_TIMEOUT_EXCEPTION;
			break;
		case SUCCESS:
			// SUCCESS appends an empty line to the log.
			text = "";
			break;
		case UNHANDLED_EXCEPTION:
			text = PASMessages.MigrationErrorStatus_UNHANDLED_EXCEPTION;
			break;
		}
		
		progressText.append(text + '\n');
		System.out.println("PreparingDialog.onStatusChange - " + text);
	}


	/**
	 * Appends the text for the given state to the progress log and disables the progress bar.
	 */
	public void onStateChange(MigrationState state) {
		String text = null;
		switch(state) {
		case STARTING:
			text = PASMessages.MigrationState_STARTING;
			break;
		case MIGRATING:
			text = PASMessages.MigrationState_MIGRATING;
			break;
		case PREPARING:
			text = PASMessages.MigrationState_PREPARING;
			break;
		case FINISHED:
			text = PASMessages.MigrationState_FINISHED;
			break;
		default:
		// Any state not listed falls through to the FINALISING text.
		case FINALISING:
			text = PASMessages.MigrationState_FINALISING;
			break;
		}
		
		progressText.append(text + '\n');
		// Every state change disables the bar; only setPreparationStarted enables it again.
		progressBar.setEnabled(false);
		
		System.out.println("PreparingDialog.onStateChange - " + text);
	}


	public void onProgress(int progress) {
		// The value goes straight to the bar, whose default range is 0 to 100; setPrepareFinished
		// later forces it to 100.
		progressBar.setSelection(progress);
	}
}
