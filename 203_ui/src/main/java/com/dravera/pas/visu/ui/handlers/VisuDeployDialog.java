/*
 * Dialog that collects a program name and a configuration path for one visu resource, then deploys
 * the program through VisuDeploymentUtils. The name starts as a unique name built from a default,
 * and every edit in either field re-runs validateAll, which sets the message and page completion.
 * okPressed copies both fields, disables the buttons and runs deploy under the workbench busy
 * cursor. It closes the dialog only on SUCCESS; otherwise it shows a message and re-enables
 * buttons. While okPressed runs, the busy flag stops the shell from being closed.
 */
package com.dravera.pas.visu.ui.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.visu.logic.DeployVisuProgramResult;
import com.dravera.pas.visu.logic.utils.VisuDeploymentUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;
import com.dravera.pas.visu.ui.rename.VisuProgramNameValidationRule;
import com.dravera.pas.visu.ui.resources.Messages;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.ProgressIndicator;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressService;

public class VisuDeployDialog extends PilzTitleAreaDialog {

	private static final String DEFAULT_VISU_PROGRAM_NAME = "Visu_Program_1";
	
	private VisuResource _vResource;
	
	private ProgressIndicator _bar;
    /**
     * True from the start to the end of okPressed; canHandleShellCloseEvent reads it to refuse
     * closing while a deploy runs.
     */
    private boolean busy = false;
	private Text _nameTextField;
	private Text _cfgFileTextField;
	
	/**
	 * Holds the unique default name until okPressed replaces it with the text field contents.
	 */
	private String _programName;
	private String _cfgFilePath;
	/**
	 * Set by the deploy runnable; it stays null if the runnable threw or was interrupted.
	 */
	private DeployVisuProgramResult _result;

	private Project _project;
	
	private static final int DIALOGCOLUMNNO = 3;
	private static final int DIALOGWIDTH = 480;
	private static final int DIALOGHEIGHT = 150;
	private static final int TEXTFIELDWIDTH = 380;
	/**
	 * Equals DIALOGCOLUMNNO, so the progress bar takes up a whole row of the three-column grid.
	 */
	private static final int BARHORIZONTALSPAN = 3;
	private static final int PROGRESSHORIZONTALSPAN = 3;
	private static final int PROGRESSWIDTH = 550;
	private static final int PROGRESSHEIGHT = 150;
	
	public VisuDeployDialog(Shell parent, VisuResource vResource,
			Project pProject) {
		super(parent, Messages.deployVisuProgramTITLE);
		_vResource = vResource;
		// The name field starts with a name that VisuDeploymentUtils makes unique for this
		// resource, seeded with DEFAULT_VISU_PROGRAM_NAME.
		_programName = VisuDeploymentUtils.getUniqueProgramName(_vResource, DEFAULT_VISU_PROGRAM_NAME);
		_project = pProject;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	    super.createButtonsForButtonBar(parent);
	    // The dialog area and both text fields already exist here, so the first validation sets
	    // the starting message and completion state.
	    validateAll();
	}
	
	@Override
	protected void okPressed() {
        busy=true;
        _bar.setVisible(true);
        _bar.beginAnimatedTask();
		getLogger().log(
				UserActions.USER_ACTION,
				"Ok is pressed on Visu Program Rename Dialog, new name is "
						+ _programName);

		// The runnable reads these fields rather than the widgets, because busyCursorWhile runs it
		// off the UI thread.
		_programName = _nameTextField.getText();
		_cfgFilePath = _cfgFileTextField.getText();

		// Disabling both buttons stops a second deploy, or a cancel, from starting while this one
		// is running.
		getButton(OK).setEnabled(false);
		getButton(CANCEL).setEnabled(false);
		deploy();

		// _result stays null when the deploy runnable threw; then deploy() has set the message.
		if (_result != null) {
			// Closing with OK lets the calling handler see Window.OK and refresh the project tree.
			if (_result == DeployVisuProgramResult.SUCCESS) {
				super.okPressed();
			} else {
				// After a failed deploy OK stays disabled and only Cancel is re-enabled, with the
				// result's message shown as the error.
				setErrorMessage(_result.getMessage());
				setPageComplete(false);
		        _bar.setVisible(false);
				getButton(CANCEL).setEnabled(true);
			}
		} else {
			// An exception or interrupt leaves _result null; both buttons come back so the user
			// can retry, and any error text set in deploy stays.
			getButton(OK).setEnabled(true);
			getButton(CANCEL).setEnabled(true);
			_bar.setVisible(false);
		}
		busy=false;
	}

	private void deploy() {
		// Reset here so that a result left over from an earlier attempt is never read after this
		// run fails.
		_result = null;
        final IProgressService progressService = PlatformUI.getWorkbench().getProgressService();
        try {
			progressService.busyCursorWhile(new IRunnableWithProgress() {
				
				@Override
				public void run(IProgressMonitor monitor) throws InvocationTargetException,
						InterruptedException {
					monitor.beginTask("Deploy Job",1);
					monitor.setTaskName("Deploying Visu Program");
					monitor.worked(1);
					// Replace mode is chosen exactly when the resource already has a program,
					// which is the case the handler confirmed with the user.
					boolean replace = false;
					if (_vResource.getVisuProgram() != null) {
						replace = true;
					} else {
						replace = false;
					}
					_result = VisuDeploymentUtils.deployVisuProgram(_vResource,
							new File(_cfgFilePath), replace, _programName);
					monitor.done();
				}
			});
		} catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
			// Shows the text of the exception thrown inside the runnable, not the wrapper.
			setErrorMessage(e.getTargetException().toString());
		} catch (InterruptedException e) {
			// An interrupt is only logged, so okPressed re-enables the buttons without showing a
			// message.
			ExceptionLogger.logException(e);
		}
	}

	@Override
	protected Control createPilzDialogArea(Composite parent) {

		setTitle(_vResource.getName());
		
		GridLayout gridLayout = PilzGridLayoutFactory
				.getGridLayoutForPilzStandard();
		// Each row has three cells: a label, a text field and a button.
		gridLayout.numColumns = DIALOGCOLUMNNO;
		GridData gridData;
		
		gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = DIALOGHEIGHT;
		gridData.widthHint = DIALOGWIDTH;
		
		Composite mainPanel = new Composite(parent, SWT.NONE);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);
		
		// row 1
		// label 1
		Label nameLabel = new Label(mainPanel, SWT.NONE);
		nameLabel.setText(Messages.deployVisuProgramNameLABEL);
		// text field 1
		_nameTextField = new Text(mainPanel, SWT.BORDER | SWT.SINGLE);
		
		// dummy browse button
		Button hiddenBrowseButton = new Button(mainPanel, SWT.PUSH);
		// The hidden button keeps the same label as the real Browse button, so the third cell of
		// row 1 stays filled and sized; this makes the configuration label start row 2 and lines
		// both text fields up.
		hiddenBrowseButton.setText(Messages.deployVisuProgramBrowseButtonLABEL);
		hiddenBrowseButton.setVisible(false);
		

		_nameTextField.setText(_programName);

        // This layout data is used by the progress bar below and spans all three columns.
        final GridData gd = new GridData( GridData.FILL , GridData.CENTER, true, false);
        gd.horizontalSpan = BARHORIZONTALSPAN;

		_nameTextField.addListener(SWT.Modify, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				validateAll();
			}
		});
		
		// col span 1, row span 1
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = TEXTFIELDWIDTH;
		_nameTextField.setLayoutData(gridData);
		
		
		// row 2
		// label 2
		Label cfgfileLabel = new Label(mainPanel, SWT.NONE);
		cfgfileLabel.setText(Messages.deployVisuProgramConfigurationFileLABEL);
		// text field 2
		_cfgFileTextField = new Text(mainPanel, SWT.BORDER | SWT.SINGLE);
		_cfgFileTextField.setLayoutData(gridData);
		_cfgFileTextField.addListener(SWT.Modify, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				validateAll();
			}
		});
		// button 1
		Button browse = new Button(mainPanel, SWT.PUSH);
		browse.setText(Messages.deployVisuProgramBrowseButtonLABEL);
		browse.addListener(SWT.Selection, new Listener() {
			
			@Override
			public void handleEvent(Event event) {
				browseButtonPressed();
			}
		});
		
		
		GridLayout gridLayout2;
		gridLayout2 = PilzGridLayoutFactory
				.getGridLayoutForPilzStandard();
		gridLayout2.numColumns = 1;
		
		gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = PROGRESSHEIGHT;
		gridData.horizontalSpan = PROGRESSHORIZONTALSPAN;
		gridData.widthHint = PROGRESSWIDTH;
				
		Composite progressPanel = new Composite(mainPanel, SWT.NONE);
		progressPanel.setLayout(gridLayout2);
		progressPanel.setLayoutData(gridData);		
		
        // The bar is added to mainPanel and stays hidden until okPressed shows it.
        _bar = new ProgressIndicator(mainPanel, SWT.SMOOTH);
        _bar.setLayoutData(gd);
        _bar.setVisible(false);
		
		return mainPanel;
	}

	protected void browseButtonPressed() {
		// A directory dialog is used, so the configuration path picked here is a directory.
		DirectoryDialog dlg = new DirectoryDialog(Display.getCurrent().getActiveShell(), SWT.OPEN);
		dlg.setText(Messages.deployVisuProgramBrowseDialogTITLE);
		
		// open directory dialog
		String selected = dlg.open();
		// Cancel yields null; both null and an empty result leave the field unchanged.
		if (selected == null || selected.isEmpty()) {
			/*
			 * user have pressed cancel button on dialog;
			 */
			return;
		}

		/*
		 * set text
		 */
		_cfgFileTextField.setText(selected);

	}
	
    @Override
    protected boolean canHandleShellCloseEvent() {
        // Refusing the close event while busy keeps the window open until okPressed finishes.
        if (busy) {
            return false;
        }
        return super.canHandleShellCloseEvent();
    }	
	

	/**
	 * The page is complete only when the name is valid and the configuration path is not empty. An
	 * empty path with a valid name gives a warning rather than an error.
	 */
	public void validateAll() {
		IStatus status = VisuProgramNameValidationRule.validateName(_project,
				_nameTextField.getText(), null);
		if (status.getSeverity() == IStatus.OK) {
			setMessage(null);
			setErrorMessage(null);
			if (_cfgFileTextField.getText().isEmpty()) {
				setMessage(Messages.msgDeployVisuProgramPleaseSelectAConfigFile,
						IMessageProvider.WARNING);
				setPageComplete(false);
			} else {
				setPageComplete(true);
			}
		} else {
			// A name that the rule rejects is still accepted when it equals the resource's current
			// program name. For example, with an existing program "Visu_Program_1", typing that
			// same name clears the error, because the deploy will replace that program.
			if (_vResource.getVisuProgram() != null) {
				if (_vResource.getVisuProgram().getProgramName()
						.equals(_nameTextField.getText())) {
					setMessage(null);
					setErrorMessage(null);
					if (_cfgFileTextField.getText().isEmpty()) {
						setMessage(
								Messages.msgDeployVisuProgramPleaseSelectAConfigFile,
								IMessageProvider.WARNING);
						setPageComplete(false);
					} else {
						setPageComplete(true);
					}
					return;
				}
			}
			// The rule's message is shown as an error for any other rejected name.
			setErrorMessage(status.getMessage());
			setPageComplete(false);
		}
	}

	private static Logger logger = null;

	/**
	 * The logger is created on first use and cached in the static field.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(VisuDeployDialog.class);
		}
		return logger;
	}
}
