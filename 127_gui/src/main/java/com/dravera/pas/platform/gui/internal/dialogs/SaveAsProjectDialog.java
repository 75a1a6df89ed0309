package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The preference keys and field names that the project dialogs (new project, save as, restore) and
 * the project directory preference page share; as a dialog it asks for a project's name and the
 * directory to put it in (the import of a DDT file builds on it). OK is enabled while the name and
 * directory pass validateAllFields.
 */
public class SaveAsProjectDialog extends PilzTitleAreaDialog
{
	/** Preference key of the folder the last project was created or saved in. */
	public static final String LAST_PROJECT_DIR_KEY = "lastProjectDirectory"; //$NON-NLS-1$

	/** Preference key of the default project folder (Preferences > Project Directory). */
	public static final String DEFAULT_PROJECT_DIR_KEY = ProjectDirectoryPreferences.DIRECTORY_PATH_PREF_NAME;

	/** The name of the directory field in the dialogs' messages. */
	public static final String MSG_DIR = PASMessages.NewDialog_MESSAGE_TargetDirectory;

	/** The name of the comment field in the dialogs' messages. */
	public static final String MSG_COMMENT = PASMessages.NewDialog_MESSAGE_Comment;

	private static Logger logger = null;

	/** The name of the project; it starts as the given project's name. */
	protected String projectName = ""; //$NON-NLS-1$

	/** The directory the project goes in; it starts as the default project directory. */
	protected String projectDirectory = ProjectDirectoryPreferences.getDefaultProjectLocation();

	/** The directory browse button. */
	protected Button btn_filebrowser;

	private final boolean _defaultDirButton;

	private Text txt_name;

	/**
	 * @param project the project to save under a new name, or null for a new project
	 * @param parent the parent shell
	 * @param title the dialog's title
	 * @param defaultDirButton true to offer a button that sets the default project directory
	 */
	public SaveAsProjectDialog(IPasProject project, Shell parent, String title, boolean defaultDirButton)
	{
		super(parent, title);
		_defaultDirButton = defaultDirButton;
		if (project != null)
		{
			projectName = project.getName();
		}
	}

	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(SaveAsProjectDialog.class);
		}
		return logger;
	}

	@Override
	protected Control createPilzDialogArea(Composite parent)
	{
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout(2, false));
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		createFields(area);
		return area;
	}

	/**
	 * Creates the name row and the directory group in a two-column parent; every edit reruns
	 * validateAllFields.
	 */
	protected void createFields(Composite parent)
	{
		new Label(parent, SWT.NONE).setText(PASMessages.NewDialog_LABEL_Name);
		txt_name = new Text(parent, SWT.BORDER | SWT.SINGLE);
		txt_name.setText(projectName);
		txt_name.setTextLimit(256);
		txt_name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txt_name.addModifyListener(e -> {
			projectName = txt_name.getText();
			validateAllFields();
		});

		Group group = new Group(parent, SWT.NONE);
		group.setText(PASMessages.NewDialog_LABEL_ProjectDirectory);
		group.setLayout(new GridLayout(_defaultDirButton ? 4 : 3, false));
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		group.setLayoutData(gridData);
		new Label(group, SWT.NONE).setText(PASMessages.NewDialog_LABEL_Directory);
		final Text txt_directory = new Text(group, SWT.BORDER);
		txt_directory.setText(projectDirectory);
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = 300;
		txt_directory.setLayoutData(gridData);
		txt_directory.addModifyListener(e -> {
			projectDirectory = txt_directory.getText().trim();
			validateAllFields();
		});
		btn_filebrowser = new Button(group, SWT.NONE);
		btn_filebrowser.setText(PASMessages.NewDialog_LABEL_Browse);
		btn_filebrowser.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				DirectoryDialog chooser = new DirectoryDialog(getShell());
				chooser.setText(PASMessages.NewDialog_LABEL_BrowseForFolder);
				chooser.setMessage(PASMessages.NewDialog_MESSAGE_SelectProjectDirectory);
				chooser.setFilterPath(projectDirectory);
				String path = chooser.open();
				if (path != null)
				{
					txt_directory.setText(path);
				}
			}
		});
		if (_defaultDirButton)
		{
			Button defaultDirBtn = new Button(group, SWT.NONE);
			defaultDirBtn.setText(PASMessages.BackupManagerDialog_Button_DefaultSetting);
			defaultDirBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					txt_directory.setText(ProjectDirectoryPreferences.getDefaultProjectLocation());
				}
			});
		}
	}

	/**
	 * Checks the name, then the directory; the first failure leaves the page incomplete with its
	 * message.
	 */
	protected void validateAllFields()
	{
		validateName();
		if (!isPageComplete())
		{
			return;
		}
		validateDirPath();
	}

	/**
	 * The name must pass the project name rules; on success the message is cleared.
	 */
	protected void validateName()
	{
		setPageComplete(false);
		String errorMessage = ProjectRenameDialog.verifyProjectName(projectName);
		if (!"".equals(errorMessage)) //$NON-NLS-1$
		{
			setErrorMessage(errorMessage);
			return;
		}
		setErrorMessage(null);
		setPageComplete(true);
	}

	/**
	 * The directory must be filled, an existing writable directory outside the workspace, and must
	 * not already hold a folder of the project's name.
	 */
	protected void validateDirPath()
	{
		setPageComplete(false);
		if (projectDirectory == null || projectDirectory.length() == 0)
		{
			setErrorMessage(NLS.bind(PASMessages.Generic_MESSAGE_MustBeFilled, MSG_DIR));
			return;
		}
		String workspace = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString().toUpperCase();
		if (!new File(projectDirectory).isDirectory() || Paths.get(projectDirectory.toUpperCase()).startsWith(Paths.get(workspace)))
		{
			setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeValidDirName, MSG_DIR));
			return;
		}
		if (!Files.isWritable(Paths.get(projectDirectory)))
		{
			setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeWritableDir, MSG_DIR));
			return;
		}
		if (new File(projectDirectory, projectName).exists())
		{
			setErrorMessage(NLS.bind(PASMessages.NewProjectCreateFailedDialog_MESSAGE_PathContainsProject, projectDirectory));
			return;
		}
		setPageComplete(true);
	}
}
