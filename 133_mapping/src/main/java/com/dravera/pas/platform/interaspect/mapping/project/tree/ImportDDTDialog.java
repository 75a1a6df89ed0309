/*
 * Dialog that imports a DDT file as a new project. Besides the inherited name and directory
 * fields, it shows author, a fixed version, a DDT file path with a browse button, and a comment,
 * and it revalidates after each edit. On OK the project path is checked and the directory saved as
 * a preference. The file is then loaded and parsed into projects, the first one is activated and
 * selected in the project tree, and its mappings are parsed last. RuntimeExceptions during the
 * import are logged and shown in an error dialog.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.ActivateProjectHandler;
import com.dravera.pas.platform.gui.internal.dialogs.ProjectRenameDialog;
import com.dravera.pas.platform.gui.internal.dialogs.SaveAsProjectDialog;
import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.pasproject.property.validation.PasProjectAuthorValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ImportDDTDialog extends SaveAsProjectDialog {
	private Text txt_auther;
	private Text txt_version;
	private Text txt_comment;
	/**
	 * Prefilled from the user.name system property, kept in sync with the author text, and checked
	 * by validateAuthor.
	 */
	private String data_author = System.getProperty("user.name"); //$NON-NLS-1$
	private String data_version = "1"; //$NON-NLS-1$
	private String data_comment = ""; //$NON-NLS-1$
	/**
	 * Path of the DDT file, updated in trimmed form from the text field and read by okPressed to
	 * load the file.
	 */
	public String ddtPath = ""; //$NON-NLS-1$
	public Text ddt_directory;
	

	/**
	 * The stored default project directory replaces the inherited projectDirectory only if it is
	 * non-empty and still names an existing directory; otherwise the inherited value is kept.
	 */
	public ImportDDTDialog(Shell parent) {
		super(null, parent, "Import DDT", false);//$NON-NLS-1//$NON-NLS-1$
		IPreferenceStore store = PlatformUIPlugin.getDefault().getPreferenceStore();

		String tmp_dir = store.getString(DEFAULT_PROJECT_DIR_KEY);

		if (null != tmp_dir && 0 < tmp_dir.length()) {
			// check that the path still exists and that it is a directory
			File file = new File(tmp_dir);
			if (file.exists() && file.isDirectory()) {
				projectDirectory = tmp_dir;
			}
		} // end if

	}

	protected void okPressed()  {

		// Example: directory /work and name Demo give /work/Demo where the separator is /. If
		// validation fails, the method returns and the dialog stays open.
		String projectPath = projectDirectory + File.separator + projectName;
		if (!ProjectRenameDialog.validateProjectNameAndDir(projectPath, PASMessages.NewProjectCreateFailedDialog_TITLE,
				PASMessages.NewProjectCreateFailedDialog_MESSAGE_DirAlreadyExists)) {
			return;
		}
		IPreferenceStore store = PlatformUIPlugin.getDefault().getPreferenceStore();
		// Saved only after the path passed validation, so the next dialog opens in this directory.
		store.setValue(DEFAULT_PROJECT_DIR_KEY, projectDirectory);

		try {
			IPasProject lastActiveProject = PlatformUIPlugin.getProjectManager().getActivePasProject();

			Ecore2EngModel eng = new Ecore2EngModel(projectDirectory,projectName);
			eng.loadFromFile(ddtPath);
			// An empty result makes get(0) throw IndexOutOfBoundsException, which the
			// RuntimeException handler below reports like any other import failure.
			List<Project> projects = eng.parse();
			projects.get(0).getParent();
			//Select Project
			IProjectManager man = PlatformLogicPlugin.getProjectManager();

			// Looks up the parsed project by name in the project manager to get the IPasProject to
			// activate; only the first parsed project is used.
			IPasProject newProject =	man.getProjectByName(projects.get(0).getName()) ;

			ActivateProjectHandler.activateProjectAction(lastActiveProject, newProject);
			PlatformProblemView.getReferenceToProblemsView().refreshViewer();
			ProjectViewManager.getCommonViewer().refresh();
			StructuredSelection nullSelection = new StructuredSelection();

			StructuredSelection initialSelection = new StructuredSelection(newProject);
			// The selection is cleared first and then set to the new project, with reveal enabled
			// so it is shown in the tree.
			ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);
			ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);
			ProjectViewManager.getCommonViewer().getTree().setFocus();
			MenuItemUtil.refreshWorkBenchMenusAndToolBar();
			// Mappings are parsed only after the new project has been activated and selected and
			// the menus refreshed.
			eng.parseMappings();


		}
		catch (RuntimeException e) {

			ExceptionLogger.logException(e);

			String title = PASMessages.NewProjectErrorDialog_TITLE;
			String message = e.getLocalizedMessage();

			getLogger().error(e.getMessage(), e);

			MessageDialog.openError(Display.getDefault().getActiveShell(), title, message);
		}

		// Reached both after success and after a reported RuntimeException, so once the path check
		// passes the dialog always closes with OK.
		setReturnCode(OK);
		close();
	}


	/**
	 * Fills a two-column grid row by row: first the inherited fields and the author and version
	 * pairs, then the DDT group and the comment area, each spanning both columns. The parent is
	 * returned, not the new area.
	 */
	protected Control createPilzDialogArea(final Composite parent) {
		Composite area = new Composite(parent, 0);
		GridLayout dridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
		dridLayout.numColumns = 2;
		area.setLayout(dridLayout);
		area.setLayoutData(new GridData(GridData.FILL_BOTH));
		createFields(area);
		createDDTLocationArea(area);
		createCommentArea(area);
		return parent;
	}

	@Override
	protected void createFields(Composite parent) {
		super.createFields(parent);

		Label _autherLabel = new Label(parent, SWT.CENTER);
		_autherLabel.setText(PASMessages.NewDialog_LABEL_Author);
		txt_auther = new Text(parent, SWT.SINGLE | SWT.BORDER);//$NON-NLS-1$
		txt_auther.setText(data_author);
		txt_auther.setTextLimit(260);
		txt_auther.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txt_auther.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				data_author = txt_auther.getText();
				validateAllFields();
			}

		});

		Label _versionLabel = new Label(parent, SWT.CENTER);
		_versionLabel.setText(PASMessages.NewDialog_LABEL_Version);
		txt_version = new Text(parent, SWT.SINGLE | SWT.BORDER);//$NON-NLS-1$
		txt_version.setText(data_version);
		txt_version.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		txt_version.setEditable(false);

	}


	/**
	 * Comment text is stored trimmed, so leading and trailing whitespace does not count toward the
	 * 1000-character limit in validateComment.
	 */
	protected void createCommentArea(Composite parent) {
		Composite gorup = new Composite(parent, 0);

		GridData gridDataGroup = new GridData(GridData.FILL_BOTH);
		gridDataGroup.horizontalSpan = 2;

		gorup.setLayoutData(gridDataGroup);
		GridLayout layout = new GridLayout();
		gorup.setLayout(layout);

		Label commentLabel = new Label(gorup, SWT.NONE);
		commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);
		GridData gridDataComment = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
		gridDataComment.grabExcessHorizontalSpace = true;
		gridDataComment.grabExcessVerticalSpace = true;
		gridDataComment.heightHint = 150;
		txt_comment = new Text(gorup, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		txt_comment.setLayoutData(gridDataComment);
		txt_comment.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				data_comment = txt_comment.getText().trim();
				validateAllFields();
			}

		});

	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// Runs a first validation once the inherited buttons exist, so the prefilled values are
		// checked before any edit.
		validateAllFields();
	}

	/**
	 * Checks name, directory path, comment and author in that order, and stops at the first one
	 * that leaves the page incomplete, so later validators do not run after a failure.
	 */
	protected void validateAllFields() {
		// test fail fast logic
		validateName();
		if (!this.isPageComplete()) {
			return;
		}


		validateDirPath();
		if (!this.isPageComplete()) {
			return;
		} 
		validateComment();
		if (!this.isPageComplete()) {
			return;
		}
		validateAuthor();
		if (!this.isPageComplete()) {
			return;
		} 
	}

	public void validateAuthor() {
		// The page is marked incomplete first, so every early return leaves it incomplete; a null
		// or empty message from the validator counts as valid.
		setPageComplete(false);
		PasProjectAuthorValidator pasProjectAuthorValidator = new PasProjectAuthorValidator(null, null);

		String errorMessage = pasProjectAuthorValidator.isValid(data_author);

		if (null != errorMessage && 0 < errorMessage.length()) {
			setErrorMessage(errorMessage);
			return;
		}
		setPageComplete(true);
		return;
	}
	protected void validateComment() {
		setPageComplete(false);
		if (null != data_comment) {
			// Example: 1000 characters pass and 1001 set the error; a null comment passes.
			if (data_comment.length() > 1000) {
				String warningMessage = NLS.bind(PASMessages.Generic_MESSAGE_MustNotBeGreaterThan, new Object[] { MSG_COMMENT,
						Integer.valueOf(1000) });
				setErrorMessage(warningMessage);
				return;
			}
		}
		setPageComplete(true);
		return;
	}
	protected void createDDTLocationArea(Composite parent) {
		Group projectContentsGroup = new Group(parent, SWT.NONE);
		projectContentsGroup.setText("DDT");
		// The three columns hold the label, the path text and the browse button; the group itself
		// spans both columns of the outer grid.
		projectContentsGroup.setLayout(new GridLayout(3, false));

		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 2;
		projectContentsGroup.setLayoutData(gridData);

		// Label
		Label directoryLabel = new Label(projectContentsGroup, SWT.NONE);
		directoryLabel.setText("DDT");

		ddt_directory = new Text(projectContentsGroup, SWT.BORDER);
		ddt_directory.setText(ddtPath);

		ddt_directory.setEditable(true);
		ddt_directory.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				ddtPath = ddt_directory.getText();
				// Text typed in or set by the browse button arrives here, is trimmed, and triggers
				// revalidation.
				ddtPath = (ddtPath == null) ? null : ddtPath.trim();
				validateAllFields();
			}

		}); // end addModifyListener

		gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint = 300;
		ddt_directory.setLayoutData(gridData);

		// Assigns the inherited btn_filebrowser field a button inside the DDT group.
		btn_filebrowser = new Button(projectContentsGroup, 0);

		btn_filebrowser.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				String directoryPath = null;  

				FileDialog directoryChooser = new FileDialog(Display.getCurrent().getActiveShell());
				directoryChooser.setText("Select DDT File");
				// The current DDT path is the starting filter path. Cancelling returns null and
				// leaves the field unchanged; a chosen file goes into the text field, whose modify
				// listener then updates ddtPath.
				directoryChooser.setFilterPath(ddtPath);  //sets initial directory

				directoryPath = directoryChooser.open();


				if (null != directoryPath) {
					ddt_directory.setText(directoryPath);
				} // end if - directoryPath not null

			} // end widgetSelected(SelectionEvent)

		}); // end addSelectionListern
		btn_filebrowser.setText(PASMessages.NewDialog_LABEL_Browse);

	}// end createDDTLocationArea(Composite)
}
