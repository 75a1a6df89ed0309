/*
 * Wizard page that collects a new project's name, target directory, author, version, comment and
 * an online-change flag. The constructor picks the starting directory from preferences, and
 * createControl builds the widgets and runs a first validation. Each text field's modify listener
 * copies its widget text into a field and re-runs validateAllFields, which sets the page's error
 * message and completion state. The wizard reads the results through the getters. finish writes
 * the chosen directory back to preferences so the next page opens there.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.LaunchHelpHandler;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectAuthorValidator;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectVersionValidator;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class NewProjectDialog extends WizardPage
{
	private Text txt_author;
	private Text txt_version;
	private Text txt_comment;

	/**
	 * Read-only combo whose item index maps to the online-change flag: 0 is No and 1 is Yes, in
	 * the order of _disableOCMenuItems.
	 */
	private Combo _disableOC;
	/**
	 * Pre-fills the author with the operating system's user name; the author field's listener
	 * overwrites it once the user edits the text.
	 */
	private String data_author = System.getProperty("user.name");
	private String data_version = "1";
	private String data_comment = "";
	/**
	 * Starts as NO to match the combo's initial select(0); it changes only when the user picks
	 * another item.
	 */
	private IProjectManager.DisableOnlineChange _disableOnlineChangeValue = IProjectManager.DisableOnlineChange.NO;

	private String[] _disableOCMenuItems = new String[] {
			PASMessages.NewDialog_MENUITEM_No,
			PASMessages.NewDialog_MENUITEM_Yes
	};

	/**
	 * Kept in step with txt_name by its modify listener; before the page is built it holds an
	 * empty string.
	 */
	public String projectName = "";

	/**
	 * Chosen by the constructor, then replaced by the directory field's listener with the field's
	 * text trimmed.
	 */
	public String projectDirectory = "";

	private Text txt_name;

	private static Logger logger = null;

	/**
	 * Creates the logger on first call and reuses it after that.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(NewProjectDialog.class);
		}
		return logger;
	}

	private static final String HELP_KEY = "usermanagementcreateproject";

	/**
	 * Chooses the starting directory in order: the last used directory, then the stored default
	 * directory, and only if the chosen path exists as a directory. Otherwise it falls back to the
	 * default project location.
	 */
	public NewProjectDialog(Shell parent) {
		super(PASMessages.NewProjectDialog_TITLE);

		// Sets up the project-directory preferences before the preference lookups below.
		ProjectDirectoryPreferences.initPreferences(PlatformUI.getPreferenceStore());

		IPreferenceStore store = PlatformUIPlugin.getDefault().getPreferenceStore();
		String tmp_dir = store.getString(SaveAsProjectDialog.LAST_PROJECT_DIR_KEY);
		if (tmp_dir == null || tmp_dir.isEmpty()) {
			tmp_dir = store.getString(SaveAsProjectDialog.DEFAULT_PROJECT_DIR_KEY);
		}

		if (tmp_dir != null &&  !tmp_dir.isEmpty() && tmp_dir.length() > 0) {
			File file = new File(tmp_dir);
			if ( file.exists() && file.isDirectory()) {
				projectDirectory = tmp_dir;
			}
		}

		// Reached when neither stored path was set or pointed to an existing directory.
		if (projectDirectory == null || projectDirectory.isEmpty()) {
			projectDirectory = ProjectDirectoryPreferences.getDefaultProjectLocation();
		}
	}

	public String getComments() {
		return (data_comment);
	}


	public String getAuthor() {
		return (data_author);
	}


	public String getVersion() {
		return (data_version);
	}
	
	public IProjectManager.DisableOnlineChange getDisableOnlineChange() {
		return (_disableOnlineChangeValue);
	}

	/**
	 * Builds two stacked areas, two-column fields and then the online-change row, followed by the
	 * comment box. The validation at the end sets the initial error or completion state before the
	 * user types anything.
	 */
	public void createControl(Composite parent) {

		Composite area = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();

		area.setLayout(gridLayout);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));


		Composite fieldsArea = new Composite(area, SWT.NONE);
		GridLayout fieldsLayout = new GridLayout();
		fieldsLayout.numColumns = 2;
		fieldsLayout.marginHeight = 0;
		fieldsLayout.marginTop = 20;
		fieldsArea.setLayout(fieldsLayout);
		fieldsArea.setLayoutData(new GridData(GridData.FILL_BOTH));

		createFields(fieldsArea);

		Composite disableOCArea = new Composite(area, SWT.NONE);
		GridLayout disableOCLayout = new GridLayout();
		disableOCLayout.numColumns = 2;
		disableOCArea.setLayout(disableOCLayout);
		disableOCArea.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label disableOnlineChangelabel=new Label(disableOCArea, SWT.CENTER);
		disableOnlineChangelabel.setText(PASMessages.NewDialog_LABEL_DisableOnlineChange);
		_disableOC = new Combo(disableOCArea, SWT.DROP_DOWN | SWT.READ_ONLY);
		_disableOC.setLayoutData(new GridData(1, 1, false, false));

		_disableOC.setItems(_disableOCMenuItems);
		// Index 0 is No, matching the default value of _disableOnlineChangeValue.
		_disableOC.select(0);
		_disableOC.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Any index other than 0 maps to YES, so this mapping depends on the item order in
				// _disableOCMenuItems.
				_disableOnlineChangeValue = (0 == _disableOC.getSelectionIndex()) ? IProjectManager.DisableOnlineChange.NO : IProjectManager.DisableOnlineChange.YES;
			}
		});

		createCommentArea(area);

		setControl(area);

		validateAllFields();

	}


	/**
	 * Creates the name and directory controls first, so their rows appear above author and version
	 * in the two-column grid.
	 */
	protected void createFields(Composite parent) {

		createNameAndDirectory(parent);

		Label _autherLabel = new Label(parent, SWT.CENTER);
		_autherLabel.setText(PASMessages.NewDialog_LABEL_Author);
		txt_author = new Text(parent, SWT.BORDER | SWT.SINGLE);
		txt_author.setText(data_author);
		txt_author.setTextLimit(260);
		txt_author.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txt_author.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				data_author = txt_author.getText();
				validateAllFields();
			}
		});

		Label _versionLabel = new Label(parent, SWT.CENTER);
		_versionLabel.setText(PASMessages.NewDialog_LABEL_Version);
		txt_version = new Text(parent, SWT.BORDER | SWT.SINGLE);
		txt_version.setText(data_version);
		txt_version.setTextLimit(260);
		txt_version.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txt_version.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				data_version = txt_version.getText();
				validateAllFields();
			}
		});

	}


	/**
	 * The suggested name is worked out from the default label plus "_1" and the current
	 * projectDirectory. If a model project already uses that name, a non-conflicting name replaces
	 * it.
	 */
	protected void createNameAndDirectory(Composite parent) {
		Label _nameLabel = new Label(parent, SWT.CENTER);
		_nameLabel.setText(PASMessages.NewDialog_LABEL_Name);
		txt_name = new Text(parent, SWT.BORDER | SWT.SINGLE);
		
		// Runs before the location area is created, so it uses the directory the constructor
		// chose.
		projectName = NamingObjectsUtil.calculateProjectName(PASMessages.NewDialog_LABEL_DefaultProjectName + "_1", projectDirectory);
		
		//if existing projects with the same name - a new name will be calculated
		Collection<String> existingProjectNames = PlatformUIPlugin.getProjectManager().getModelProjectNames();
		if (!NamingObjectsValidator.isNameUnique(projectName, existingProjectNames)) {
			projectName = NamingObjectsUtil.getNewNameForConflictingNamedObj(projectName, existingProjectNames);
		}
		

		txt_name.setText(projectName);

		// Selects the whole suggested name so that typing replaces it.
		txt_name.selectAll();
		// Temporary limit; validateName resets it from the directory length on every validation.
		txt_name.setTextLimit(256);
		txt_name.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				projectName = txt_name.getText();

				validateAllFields();
			}
		});

		txt_name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createProjectLocationArea(parent);
	}

	/**
	 * Group spanning both columns of the parent grid, with four columns of its own: label, path
	 * text, Browse button and default-directory button.
	 */
	protected void createProjectLocationArea(Composite parent) {
		Group projectContentsGroup = new Group(parent, SWT.NONE);
		projectContentsGroup.setText(PASMessages.NewDialog_LABEL_ProjectDirectory);

		projectContentsGroup.setLayout(new GridLayout(4, false));
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		projectContentsGroup.setLayoutData(gridData);

		// directory label
		Label directoryLabel = new Label(projectContentsGroup, SWT.NONE);

		directoryLabel.setText(PASMessages.NewDialog_LABEL_Directory);
		final Text txt_directory = new Text(projectContentsGroup, SWT.BORDER);
		txt_directory.setText(projectDirectory);
		txt_directory.setEditable(true);
		txt_directory.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(final ModifyEvent e) {
				// Handles typing as well as the setText calls from the Browse and default buttons,
				// so every path change is trimmed and validated here.
				projectDirectory = txt_directory.getText();
				projectDirectory = projectDirectory == null? null : projectDirectory.trim();
				validateAllFields();
			}
		});

		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint=300;
		txt_directory.setLayoutData(gridData);
		Button btn_filebrowser = new Button(projectContentsGroup, SWT.NONE);
		btn_filebrowser.addSelectionListener(new SelectionListener()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				DirectoryDialog directoryChooser = new DirectoryDialog(Display.getCurrent().getActiveShell());
				directoryChooser.setText(PASMessages.NewDialog_LABEL_BrowseForFolder);
				directoryChooser.setMessage(PASMessages.NewDialog_MESSAGE_SelectProjectDirectory);
				directoryChooser.setFilterPath(projectDirectory);
				String directoryPath = directoryChooser.open();
				// A cancelled chooser returns null, which leaves the path unchanged.
				if (null != directoryPath) {
					// Setting the text fires the modify listener, which updates projectDirectory
					// and re-validates.
					txt_directory.setText(directoryPath);

				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}
		});

		btn_filebrowser.setText(PASMessages.NewDialog_LABEL_Browse);

		final Button defaultDirBtn = new Button(projectContentsGroup, SWT.NONE);
		defaultDirBtn.setText(PASMessages.BackupManagerDialog_Button_DefaultSetting);
		defaultDirBtn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
        
				// Resets to the default location and records it as the last used directory in the
				// PlatformUI store.
				projectDirectory = ProjectDirectoryPreferences.getDefaultProjectLocation();
				txt_directory.setText(projectDirectory);
				PlatformUI.getPreferenceStore().setValue(SaveAsProjectDialog.LAST_PROJECT_DIR_KEY, projectDirectory);
			}
		});

	}


	protected void createCommentArea(Composite parent) {
		Composite group = new Composite(parent, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		group.setLayout(gridLayout);
		group.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

		Label commentLabel = new Label(group, SWT.NONE);
		commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);

		GridData gridDataComment = new GridData(GridData.FILL_BOTH);
		gridDataComment.heightHint = 150;

		txt_comment = new Text(group, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP);
		txt_comment.setTextLimit(1000);
		txt_comment.setLayoutData(gridDataComment);
		txt_comment.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				data_comment = txt_comment.getText().trim();

				validateAllFields();
			}
		});
	}

	/**
	 * Checks run in a fixed order: name, directory, author, comment, version. The first failure
	 * leaves its message shown and the page incomplete. Later checks are skipped, so only one
	 * error is reported at a time.
	 */
	protected void validateAllFields() {
		// Succeed by default.
		// If an input value is not valid then one of the validation methods will set a proper error message and mark the page incomplete.
		setPageComplete(true);

		// validate name
		validateName();
		if (!isPageComplete()) {
			return;
		}

		// validate directory path
		validateDirPath();
		if (!isPageComplete()) {
			return;
		}

		// validate Author
		validateAuthor();
		if (!isPageComplete()) {
			return;
		}

		// validate comment
		validateComment();
		if (!isPageComplete()) {
			return;
		}

		// validate version
		validateVersion();
		if (!isPageComplete()) {
			return;
		}

		// Reached only when every check passed, so any old error is cleared.
		setErrorMessage(null);
		setPageComplete(true);
	}

	/**
	 * A non-empty message from verifyProjectName marks the name invalid.
	 */
	protected void validateName() {
		String errorMessage = ProjectRenameDialog.verifyProjectName(projectName);
		if (!"".equals(errorMessage)) {
			setErrorMessage(errorMessage);
			setPageComplete(false);
			return;
		} 

		if (null != txt_name) {
			// Caps the name so that directory plus name stays within 260 characters. For example,
			// a directory of length 11 leaves a limit of 249 characters.
			int numValidFileName = 260 - projectDirectory.length();
			txt_name.setTextLimit(numValidFileName);
		}
	}

	/**
	 * Checks run in order, and the first failing one sets the message: the path is empty, not a
	 * directory, not writable, inside the workspace, not writable through File, already holds an
	 * entry with the project name, or lies within a hierarchy containing a ".project" file.
	 */
	protected void validateDirPath() {
		if ((projectDirectory == null) || (projectDirectory.length() == 0)) {
			setErrorMessage(NLS.bind(PASMessages.Generic_MESSAGE_MustBeFilled, SaveAsProjectDialog.MSG_DIR));
			setPageComplete(false);
			return;
		}

		File dir = new File(projectDirectory);
		if (!dir.isDirectory()) {
			setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeValidDirName, SaveAsProjectDialog.MSG_DIR));
			setPageComplete(false);
			return;
		}

		if (!Files.isWritable(Paths.get(projectDirectory))) {
			setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeWritableDir, SaveAsProjectDialog.MSG_DIR));
			setPageComplete(false);
			return;
		}

		// Rejects any directory inside the workspace location. Both sides are upper-cased, so this
		// is a case-insensitive match on path segments.
		String sWsp = ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString().toUpperCase();
		// For example, a workspace at C:\ws and a directory of c:\ws\sub become C:\WS and
		// C:\WS\SUB, which matches, so the directory is rejected.
		if (Paths.get(projectDirectory.toUpperCase()).startsWith(Paths.get(sWsp))) {
			setErrorMessage(NLS.bind(PASMessages.NewDialog_MESSAGE_MustBeValidDirName, SaveAsProjectDialog.MSG_DIR));
			setPageComplete(false);
			return;
		}
		
		File projectDir = new File(projectDirectory);
		if (!projectDir.canWrite()) {
			setErrorMessage(PASMessages.NewProjectCreateFailedDialog_MESSAGE_DirNotAccessible);
			setPageComplete(false);
			return;
		}
		
		// check if project with name in folder already exists
		String projectPath = projectDirectory + File.separator + projectName;
		File projectFile = new File(projectPath);
		if (projectFile.exists()) {
			setErrorMessage(NLS.bind(PASMessages.NewProjectCreateFailedDialog_MESSAGE_PathContainsProject, projectDirectory));
			setPageComplete(false);
			return;
		}
		
		// check if parent folder is already a Eclipse project
		boolean isPartOfEclipseProject = FileDirectoryManager.hierarchyContains(projectDirectory, ".project");
		if (isPartOfEclipseProject) {
			setErrorMessage(NLS.bind(PASMessages.NewProjectCreateFailedDialog_MESSAGE_PathContainsProject, projectDirectory));
			setPageComplete(false);
			return;
		}
	}

	protected void validateVersion() {
		// A null or empty result from isValid means the value is accepted.
		PasProjectVersionValidator pasProjectVersionValidator = new PasProjectVersionValidator(null, null);
		
	    String errorMessage = pasProjectVersionValidator.isValid(data_version);
		  if (errorMessage != null && errorMessage.length() > 0) {
			  setErrorMessage(errorMessage);
			  setPageComplete(false);
			  return;
		  }
	}

	/**
	 * Same pattern as validateVersion, applied to the author text.
	 */
	protected void validateAuthor()
	{
		PasProjectAuthorValidator pasProjectAuthorValidator = new PasProjectAuthorValidator(null, null);
		
	    String errorMessage = pasProjectAuthorValidator.isValid(data_author);
		  if (errorMessage != null && errorMessage.length() > 0) {
			  setErrorMessage(errorMessage);
			  setPageComplete(false);
			  return;
		  }
	}

	protected void validateComment() {
		// The text limit above caps input at 1000 characters. This reports an error when the
		// trimmed comment is longer than that.
		if (null != data_comment && data_comment.length() > 1000) {  
			setErrorMessage(NLS.bind(com.dravera.pas.platform.logic.internal.PASMessages.Generic_MESSAGE_MustNotBeGreaterThan, SaveAsProjectDialog.MSG_COMMENT, 1000));
			setPageComplete(false);
			return;
		}
	}
	
	public String getProjectName() {
		return projectName;
	}

	public String getProjectDirectory() {
		return projectDirectory;
	}

	/**
	 * Blocks moving on while any error message is set. When moving on is allowed, it also shows an
	 * informational hint as a side effect.
	 */
	public boolean canFlipToNextPage() {
		String errorMessage = getErrorMessage();

		if(null != errorMessage && !getErrorMessage().isEmpty())
			return (false);
		else {
			setMessage(PASMessages.NewProject_ClickNext,  IMessageProvider.INFORMATION);
			return (true);
		}
	}

	/**
	 * Returning null leaves this page with no previous page.
	 */
	@Override
	public IWizardPage getPreviousPage()
	{
		return null;
	}

	/**
	 * Stores the chosen directory under the last-used key, which the constructor reads first the
	 * next time the page is built.
	 */
	protected void finish() {

		IPreferenceStore store = PlatformUIPlugin.getDefault().getPreferenceStore();
		store.setValue(SaveAsProjectDialog.LAST_PROJECT_DIR_KEY, projectDirectory);
	}

	public void performHelp() {
		LaunchHelpHandler.launchContextSensitiveHelp(HELP_KEY);
	}
}
