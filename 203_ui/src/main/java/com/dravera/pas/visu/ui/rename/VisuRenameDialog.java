/*
 * Dialog with a single name field whose only validation rule is VisuProgramNameValidationRule,
 * seeded with the program's current name and its project model. A Modify listener turns each
 * validation status into the dialog's error message and OK state. Pressing OK disables both
 * buttons, shows an animated progress bar, and runs VisuDeploymentUtils.renameVisuProgram through
 * the workbench progress service. While that runs, the busy flag stops the shell from closing. A
 * failure flagged by runRenameJob restores the buttons and keeps the dialog open; otherwise
 * getUserDefinedName returns the entered name.
 */
package com.dravera.pas.visu.ui.rename;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.ProgressIndicator;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

/**
 * Dialog for renaming a visu program. OK runs the rename under a busy cursor and closes once it succeeds.
 */
public class VisuRenameDialog extends PilzTitleAreaDialog {

	private VisuProgram _program;
	/**
	 * Starts as the program's current name and is replaced with the field text when OK is pressed.
	 */
	private String _newName;
	/**
	 * Created in createPilzDialogArea, so okPressed and createButtonsForButtonBar depend on that
	 * having run first.
	 */
	private PilzTextComponent _nameTextField;

	private ProgressIndicator _bar;
	/**
	 * True from the OK press until the rename ends; canHandleShellCloseEvent reads it to refuse
	 * closing.
	 */
	private boolean busy = false;
	/**
	 * True when the last rename run by okPressed failed.
	 */
	private boolean _renameFailed = false;

	/**
	 * Layout sizes of the dialog
	 */
	private static final int MAINPANELHEIGHT = 150;
	private static final int MAINPANELWIDTH = 550;
	private static final int TEXTFIELDWIDTH = 450;
	private static final int BARHORIZONTALSPAN = 3;
	private static final int PROGRESSHEIGHT = 150;
	private static final int PROGRESSWIDTH = 550;

	public VisuRenameDialog(Shell parent, VisuProgram program) {
		super(parent, PASMessages.RenameDialog_TITLE);
		_program = program;
		_newName = _program.getName();
	}

	@Override
	protected void okPressed() {
		busy = true;
		// The bar is created hidden in createPilzDialogArea and shown only for the rename.
		_bar.setVisible(true);
		_bar.beginAnimatedTask();

		getLogger()
				.log(UserActions.USER_ACTION,
						"Ok is pressed on Visu Program Rename Dialog, new name is "
								+ _nameTextField.getText());
		_newName = _nameTextField.getText();
		// With both buttons disabled, a second press cannot start another rename or cancel
		// mid-run.
		super.getButton(CANCEL).setEnabled(false);
		super.getButton(OK).setEnabled(false);
		// Returns only after the rename finishes. Its failures are logged and shown, and the dialog
		// then stays open.
		_renameFailed = false;
		runRenameJob();
		if (_renameFailed) {
			_bar.done();
			_bar.setVisible(false);
			super.getButton(CANCEL).setEnabled(true);
			super.getButton(OK).setEnabled(true);
			busy = false;
			return;
		}
		// The superclass sets the OK return code and closes the dialog.
		super.okPressed();
		busy = false;
	}

	public String getUserDefinedName() {
		return _newName;
	}

	private void runRenameJob() {
		IProgressService progressService = PlatformUI.getWorkbench()
				.getProgressService();
		try {
			progressService.busyCursorWhile(new IRunnableWithProgress() {

				public void run(IProgressMonitor monitor)
						throws InvocationTargetException, InterruptedException {
					// The task has one unit and completes it before the rename runs.
					monitor.beginTask("Rename Job", 1);
					monitor.setTaskName("Renaming visu program.");
					monitor.worked(1);

					// renaming of visu program
					VisuDeploymentUtils.renameVisuProgram(_program, _newName);
					monitor.done();

				}
			});
		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
			_renameFailed = true;
			// Shows the cause's toString, which means its class name followed by its message.
			setErrorMessage(e.getTargetException().toString());
		} catch (InterruptedException e) {
			// An interruption leaves _renameFailed false, so okPressed goes on to close the dialog
			// with OK.
			ExceptionLogger.logException(e);
		}

	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Sets the field back to the program's current name after the superclass has created the
		// OK and Cancel buttons.
		_nameTextField.setText(_program.getName());
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {
		setTitle(_program.getName());

		GridLayout gridLayout = PilzGridLayoutFactory
				.getGridLayoutForPilzStandard();
		// Two columns: the label and the text field.
		gridLayout.numColumns = 2;

		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = MAINPANELHEIGHT;
		gridData.widthHint = MAINPANELWIDTH;

		final Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		// Name Related stuff
		final Label nameLabel = new Label(mainPanel, SWT.NONE);
		nameLabel.setText(PASMessages.NewDialog_LABEL_Name);
		_nameTextField = new PilzTextComponent(mainPanel, SWT.BORDER);
		_nameTextField.setText(_program.getName());
		_nameTextField.setDefaultWidth(TEXTFIELDWIDTH);
		_nameTextField.getTextComponent().selectAll();
		// Replaces any rules the component may carry. The original name lets the unchanged name
		// pass, and the project model supplies the devices for the duplicate check.
		_nameTextField.removeAllValidationRules();
		_nameTextField.addValidationRules(new VisuProgramNameValidationRule(
				_program.getName(), PlatformLogicPlugin.getProjectManager()
						.getPasProject(_program).getModel()));
		GridData bargridData = new GridData(GridData.FILL,
				GridData.CENTER, true, false);
		bargridData.horizontalSpan = VisuRenameDialog.BARHORIZONTALSPAN;
		_nameTextField.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event event) {
				// The text component delivers its validation status in the event's data field.
				IStatus status = (IStatus) event.data;
				String input = ((PilzTextComponent) event.widget).getText();

				// A refused input is reported first: the field's text stays the last valid one, so
				// an empty name after the unchanged one read as unchanged and showed no message.
				// The comparison is case-sensitive, unlike the validation rule. "Prog" to "prog"
				// therefore enables OK, while the exact same name keeps it disabled.
				if (status.getSeverity() != IStatus.OK) {
					setErrorMessage(status.getMessage());
					setPageComplete(false);
				} else if (_program.getName().equals(input)) {
					// unchanged name: nothing to rename
					setPageComplete(false);
					setMessage(null);
					setErrorMessage(null);
				} else {
					setMessage(null);
					setErrorMessage(null);
					setPageComplete(true);
				}

			}

		});

		// Progress indicator related stuff
		GridLayout gridLayout2 = PilzGridLayoutFactory
				.getGridLayoutForPilzStandard();
		gridLayout2.numColumns = 1;
		GridData gridData2 = new GridData(GridData.FILL_BOTH);
		gridData2.heightHint = PROGRESSHEIGHT;
		gridData2.widthHint = PROGRESSWIDTH;

		final Composite progressPanel = new Composite(mainPanel, SWT.NONE);
		progressPanel.setLayout(gridLayout2);
		progressPanel.setLayoutData(gridData2);

		// The bar sits in the main panel, below the name row, and stays hidden until OK is
		// pressed.
		_bar = new ProgressIndicator(mainPanel, SWT.SMOOTH);
		_bar.setLayoutData(bargridData);
		_bar.setVisible(false);

		return mainPanel;
	}

	@Override
	protected boolean canHandleShellCloseEvent() {
		// Returning false while busy ignores close requests from the window's close control during
		// the rename.
		if (busy) {
			return false;
		} else {
			return super.canHandleShellCloseEvent();
		}
	}

	private static Logger logger = null;

	/**
	 * Creates the logger on first use and keeps it in the static field for later calls.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(VisuRenameDialog.class);
		}
		return logger;
	}
}
