package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.backup.BackupPreferences;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog to show the details to the user for restore a backup file to desired
 * destination
 * 
 */
public class RestoreDetailsDialog extends TitleAreaDialog
{

    /**
     * Creates the shared logger on first use and returns the same instance after that.
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(RestoreDetailsDialog.class);
        }
        return logger;
    }

    /**
     * archive path - e.g. c:\archive.zip
     */
    private final String _archivePath;

    /**
     * page complete state
     */
    private boolean _pageComplete;

    /**
     * Button
     */
    private Button _buttonOK;

    /**
     * Button
     */
    private Button _buttonCancel;

    /**
     * restore path to store .pin
     */
    private Text _restorePathTxt;

    /**
     * restored project name
     */
    private String _restoredProjectName;

    /**
     * restored project default restore path
     */
    private String _restorePath;

    /**
     * For showing the current pin name to user. But the name should not be
     * edited by users.
     */
    private Text _projectNameTxt;

    /**
     * The archive's file name.
     */
    private Text _backupNameTxt;

    /**
     * the full project restore path: [selected restore path] +
     * [archive path]
     */
    private String _fullRestoreFolderPath;

    /**
     * Static, so every dialog instance shares one logger; it is set only through getLogger().
     */
    private static Logger logger = null;

    public RestoreDetailsDialog(Shell parentShell, final String restoredProjectName,
        final String archivePath, final String restorePath)
    {
        super(parentShell);
        // Adds SWT.RESIZE to the inherited shell style so the user can resize the dialog.
        setShellStyle(getShellStyle() | SWT.RESIZE);
        _restoredProjectName = restoredProjectName;
        _archivePath = archivePath;
        _restorePath = restorePath;

        BackupPreferences.initPreferences(PlatformUI.getPreferenceStore());
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite container =
            (Composite)super.createDialogArea(parent);
        GridLayout containerLayout = new GridLayout();
        container.setLayout(containerLayout);
        container.setLayoutData(new GridData(GridData.FILL_BOTH));

        Composite composite = createComposite(container);

        createBackupDetailsComposite(composite);
        return container;
    }

    /**
     * Creates a new composite with a margin as parent for the dialog area
     */
    private Composite createComposite(Composite container)
    {
        Composite composite = new Composite(container, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginRight = 30;
        layout.verticalSpacing = 5;
        layout.horizontalSpacing = 10;

        layout.numColumns = 1;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        return composite;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.TitleAreaDialog#getInitialSize()
     */
    @Override
    protected Point getInitialSize()
    {
        // The width is fixed at 700 pixels, while the height still comes from the superclass's
        // computed size.
        int width = 700;
        int height = super.getInitialSize().y;
        return new Point(width, height);
    }

    @Override
    protected Control createContents(Composite parent)
    {
        Control contents = super.createContents(parent);
        // The message and shell title are set after super.createContents(), because the title area
        // and shell contents exist only from then on.
        setMessage(PASMessages.Generic_MESSAGE_ClickOkToFinish, IMessageProvider.INFORMATION);
        getShell().setText(PASMessages.RestoreDetailsDialog_TITLE);

        return contents;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        _buttonOK = createButton(parent, IDialogConstants.OK_ID,
            IDialogConstants.OK_LABEL, true);
        _buttonCancel = createButton(parent, IDialogConstants.CANCEL_ID,
            IDialogConstants.CANCEL_LABEL, false);
        // Validation runs here because setPageComplete() enables or disables _buttonOK, which is
        // null until the buttons above are created. The text fields were built earlier in
        // createDialogArea().
        validateAllFields();
    }

    /**
     * Creates sub-panel of backup composite to show project recent backup
     * details.
     * 
     * @param parentComposite
     *            represents backup data container in side panel
     */
    private void createBackupDetailsComposite(Composite parentComposite)
    {

        Composite detailsComp = new Composite(parentComposite, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 4;
        detailsComp.setLayout(gridLayout);
        GridData data = new GridData(GridData.FILL_BOTH);
        detailsComp.setLayoutData(data);

        Label backupNameLbl = new Label(detailsComp, SWT.NONE);
        data = new GridData();
        backupNameLbl.setLayoutData(data);
        backupNameLbl
            .setText(PASMessages.RestoreDetailsDialog_LABEL_BackupFileName);

        _backupNameTxt = new Text(detailsComp, SWT.BORDER);
        // Spans 3 columns, so the label plus this field fill one row of the 4-column grid.
        data = new GridData(GridData.FILL, SWT.DEFAULT, true, false, 3, 1);
        data.widthHint = 500;
        _backupNameTxt.setLayoutData(data);
        _backupNameTxt.setText(_archivePath);
        _backupNameTxt.setEnabled(false);
        _backupNameTxt.setEditable(false);

        Label projectNameLbl = new Label(detailsComp, SWT.NONE);
        data = new GridData();
        projectNameLbl.setLayoutData(data);
        projectNameLbl.setText(PASMessages.RestoreDetailsDialog_LABEL_RestoredProjectName);

        _projectNameTxt = new Text(detailsComp, SWT.BORDER);
        _projectNameTxt.setBackground(Display.getCurrent()
            .getSystemColor(SWT.COLOR_WHITE));
        data = new GridData(GridData.FILL, SWT.DEFAULT, true, false, 3, 1);
        _projectNameTxt.setLayoutData(data);
        // The field is disabled and read-only, so validateProjectName() always reads back the name
        // passed to the constructor.
        _projectNameTxt.setText(_restoredProjectName);
        _projectNameTxt.setEnabled(false);
        _projectNameTxt.setEditable(false);

        Label restorePathLbl = new Label(detailsComp, SWT.NONE);
        data = new GridData();
        restorePathLbl.setLayoutData(data);
        restorePathLbl.setText(PASMessages.BackupDetails_LABEL_RestorePath);

        _restorePathTxt = new Text(detailsComp, SWT.BORDER);
        _restorePathTxt.setBackground(Display.getCurrent()
            .getSystemColor(SWT.COLOR_WHITE));
        // Spans 1 column, so the row is label, path field, Browse button and default button: 4
        // columns.
        data = new GridData(GridData.FILL, SWT.DEFAULT, true, false, 1, 1);

        _restorePathTxt.setLayoutData(data);
        // The initial text is set before the modify listener is attached. No validation runs here
        // while _buttonOK is still null.
        _restorePathTxt.setText(_restorePath);
        _restorePathTxt.addModifyListener(new ModifyListener() {

            /**
             * Validates project location when user edits text field manually
             */
            @Override
            public void modifyText(ModifyEvent e)
            {
                // Keeps _restorePath in step with the field before re-validating both the project
                // name and the directory.
                _restorePath = _restorePathTxt.getText();
                validateAllFields();
            }
        });

        Button restorePathBtn = new Button(detailsComp, SWT.NONE);
        data = new GridData();
        restorePathBtn.setLayoutData(data);
        restorePathBtn.setText(PASMessages.NewDialog_LABEL_Browse);
        restorePathBtn.addSelectionListener(new SelectionListener() {

            /*
             * (non-Javadoc)
             * 
             * @see
             * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected
             * (org.eclipse.swt.events.SelectionEvent)
             */
            @Override
            public void widgetDefaultSelected(SelectionEvent e)
            {
                // NOP
            }

            /*
             * (non-Javadoc)
             * 
             * @see
             * org.eclipse.swt.events.SelectionListener#widgetSelected(org.
             * eclipse.swt.events.SelectionEvent)
             */
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                DirectoryDialog directoryChooser = new DirectoryDialog(
                    Display.getCurrent().getActiveShell());
                directoryChooser
                    .setText(PASMessages.NewDialog_MESSAGE_SelectProjectDirectory);
                // Set the initial filter path according
                // to anything they've selected or typed in
                directoryChooser.setFilterPath(_restorePathTxt.getText().trim());

                // Calling open() will open and run the dialog.
                // It will return the selected directory, or
                // null if user cancels
                String directoryPath = directoryChooser.open();
                // A null result (cancel) leaves the field unchanged. Any new path is set as text,
                // which fires the modify listener and re-validates.
                if (directoryPath != null)
                {
                    // Set the text box to the new selection
                    _restorePathTxt.setText(directoryPath);
                }
            }
        });

        // Creating a new button to restore the backup in default
        // project dir mentioned in Preferences
        Button defaultBackupDirBtn = new Button(detailsComp, SWT.NONE);
        defaultBackupDirBtn
            .setText(PASMessages.BackupManagerDialog_Button_DefaultSetting);
        defaultBackupDirBtn.addSelectionListener(new SelectionAdapter() {
            /*
             * (non-Javadoc)
             * 
             * @see
             * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
             * .swt.events.SelectionEvent)
             */
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                // Setting the text fires the modify listener, so the default location goes through
                // the same validation as a typed path.
                _restorePathTxt
                    .setText(ProjectDirectoryPreferences.getDefaultProjectLocation());

            }
        });

    }

    /**
     * Opens the dialog and returns the restore details chosen by the user.
     * 
     * @return the array of 3 strings, consisting archive path, restore path
     *         and restored project name, or null if the user cancels.
     */
    public String[] getRestoreDetails()
    {
        // Any return code other than CANCEL is treated as confirmation. The fields then hold the
        // values from the last validation.
        int open = super.open();
        if (open == Window.CANCEL)
        {
            getLogger().log(UserActions.USER_ACTION,
                "Cancel button is pressed on Restore Details dialog");
            return null;
        }
        getLogger().log(
            UserActions.USER_ACTION,
            "Ok button is pressed on Restore Details dialog "
                + " archive path " + _archivePath + " restore path "
                + _restorePath + " project name " + _restoredProjectName);

        // Order is fixed: archive path, restore path, project name.
        return new String[] { _archivePath, _restorePath, _restoredProjectName };
    }

    /***
     * Validates all fields of this dialog - project name and folder path.
     * Activates OK button.
     */
    private void validateAllFields()
    {
        // The project name is checked first and a failure stops there, so only one error message
        // is shown. Each check starts with setPageComplete(false), so OK ends up enabled only if
        // the last check run passes.
        if (!validateProjectName())
        {
            return;
        }
        if (!validateDirectory())
        {
            return;
        }

    }

    /**
     * Validates destination folder
     * 
     * @return true - if valid destination folder, otherwise false.
     */
    private boolean validateDirectory()
    {
        // Every early return below leaves OK disabled.
        setPageComplete(false);
        // Null until the dialog area has been created.
        if (_restorePathTxt == null)
        {
            return false;
        }
        _restorePath = _restorePathTxt.getText();
        // Plain concatenation with no separator. It is used only for the workspace check's error
        // text.
        _fullRestoreFolderPath = _restorePath + _archivePath;
        if ((_restorePath == null) || _restorePath.length() == 0)
        {

            setErrorMessage(NLS.bind(PASMessages.Generic_MESSAGE_MustBeFilled,
                PilzTitleAreaDialog.MSG_DIR));
            return false;
        }
        // isDirectory() is false both for a missing path and for a regular file.
        File dir = new File(_restorePath);
		if (!dir.isDirectory())
        {
            setErrorMessage(NLS.bind(
                PASMessages.NewDialog_MESSAGE_MustBeValidDirName,
                PASMessages.NewDialog_MESSAGE_TargetDirectory));
            return false;
        }
		
		if(!Files.isWritable(Paths.get(_restorePath)))
		{
			setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeWritableDir, PASMessages.NewDialog_MESSAGE_TargetDirectory));
			setPageComplete(false);
			return false;
		}

        // If full path of archive file is in workspace then reject it to create
        // project inside of workspace folder

        String sWsp = ResourcesPlugin.getWorkspace().getRoot().getLocation()
            .toOSString().toUpperCase();
        if (Paths.get(_restorePath.toUpperCase()).startsWith(Paths.get(sWsp)))
        {
            setErrorMessage(NLS.bind(
                PASMessages.NewDialog_MESSAGE_MustBeValidDirName,
                _fullRestoreFolderPath));
            return false;
        }

        if ((_restorePath == null) || _restorePath.equals(""))
        {
            setErrorMessage(PASMessages.BackupDetails_MESSAGE_DirectoryDoesNotExist);
            return false;
        }

        File directory = new File(_restorePath);

        if (!directory.exists() || (!directory.isDirectory()))
        {
            setErrorMessage(PASMessages.BackupDetails_MESSAGE_DirectoryDoesNotExist);
            setPageComplete(false);
            return false;
        }

        if (!directory.canWrite())
        {
            setErrorMessage(PASMessages.RestoreDetailsDialog_MESSAGE_WriteProtectedDir);
            setPageComplete(false);
            return false;
        }

        // This also clears the error message and restores the "click OK" message.
        setPageComplete(true);

        if (_restorePathTxt != null)
        {
            // Typing in the field is capped at 260 characters, but only from the first successful
            // validation on.
            int maxTextLength = 260;
            _restorePathTxt.setTextLimit(maxTextLength);
        }

        return true;
    }

    /**
     * Validates pin name. This is not pin name, but the project name in user
     * inputs. user cannot change pin name. if already a pin name exist with his
     * chance, we show error message
     * 
     * @return true - if valid pin name, otherwise false.
     */
    private boolean validateProjectName()
    {
        setPageComplete(false);
        if (_projectNameTxt == null)
        {
            return false;
        }
        _restoredProjectName = _projectNameTxt.getText();
        if ((_restoredProjectName == null) || _restoredProjectName.equals(""))
        {
            setErrorMessage(PASMessages.RestoreDetailsDialog_MESSAGE_InvalidBackupFileName);
            return false;
        }

        // Example: restore path "D:\proj" and project name "Line1" check "D:\proj\Line1". An
        // existing file or folder there blocks the restore.
        File file = new File(_restorePath + File.separator
            + _restoredProjectName);

        if (file.exists())
        {
            String message =
                NLS.bind(PASMessages.Generic_MESSAGE_AlreadyExistInDir,
                    new String[] { _restoredProjectName, _restorePath });
            setErrorMessage(message);
            return false;
        }

        setPageComplete(true);
        return true;
    }

    /**
     * set page complete status
     * 
     * @param pageComplete
     */
    private void setPageComplete(boolean pageComplete)
    {
        _pageComplete = pageComplete;
        // Must only be called after createButtonsForButtonBar(), because _buttonOK is dereferenced
        // unconditionally.
        _buttonOK.setEnabled(pageComplete);
        // Only a true value clears the error text. On false the caller is responsible for setting
        // the error message.
        if (_pageComplete)
        {
            setErrorMessage(null);
            setMessage(PASMessages.Generic_MESSAGE_ClickOkToFinish);
        }
    }

}
