/*
 * Links a project directory on disk into the project manager, migrating it first when its model
 * version is older. The no-argument linkToProject asks for a directory, and linkToProject(File,
 * String) checks it for duplicates and a property file, then branches on canLinkToProjectAt. The
 * OK result links directly through linkToProjectWithUpgradeFirmwareWarning, which runs
 * LinkToProjectJob inside JobWithRefresh. A project that needs migration goes to migrateProject,
 * which either runs MigrationRunnable under a progress dialog or prepares a temporary copy and
 * finishes it from dialog callbacks. Every method reads Display.getCurrent(), so all of them are
 * meant to be called on the SWT UI thread.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.Messages;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.dialogs.TitleAreaMessageBox;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.report.customize.dialog.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.internal.dialogs.SaveAsProjectDialog;
import com.dravera.pas.platform.gui.internal.jobs.LinkToProjectJob;
import com.dravera.pas.platform.gui.migration.PreparerIsMissingDialog;
import com.dravera.pas.platform.gui.migration.PreparingDialog;
import com.dravera.pas.platform.gui.migration.PreparingDialogCallback;
import com.dravera.pas.platform.gui.preferences.ProjectDirectoryPreferences;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.MigrationFileUtils;
import com.dravera.pas.platform.logic.migration.ModelVersion;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.migration.icmremoval.ICMRemovalUtils;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationErrorStatus;
import com.dravera.pas.platform.migration.icmremoval.migrator.MigrationState;
import com.dravera.pas.platform.migration.icmremoval.preparer.PreparingModel;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.DefinedUser;
import com.dravera.pas.platform.usermanagement.ProjectInternalUserDatabase;
import com.dravera.pas.platform.usermanagement.ProjectUserManagement;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Helper for the migrate commands and the importer for external migration tool.
 */
public class MigrationHelper {
    /**
     * Help context key passed to TitleAreaMessageBox whenever the user management migration notice
     * is shown after a link.
     */
    public static final String HELP_KEY = "usermanagementmigrate";

    /**
     * Asks the user for a project directory and checks that it can be read and written. It
     * remembers the choice in the preference store, then delegates to linkToProject(File, String)
     * with no name hint. Returns null when the dialog is cancelled or the directory cannot be
     * accessed.
     */
    static Object linkToProject() throws ExecutionException {
        PlatformCorePlugin.getLogger(MigrationHelper.class).log(UserActions.USER_ACTION, "Adding the project to the project manager");
        Shell shell = Display.getCurrent().getActiveShell();
        DirectoryDialog directoryDlg = new DirectoryDialog( shell );
        IPreferenceStore store = PlatformUIPlugin.getDefault().getPreferenceStore();
        // The dialog's start folder falls back in three steps: the last project directory, then
        // the default project directory preference, then the default project location.
        String lastDirSelected = store.getString(SaveAsProjectDialog.LAST_PROJECT_DIR_KEY);
        
		if(lastDirSelected == null || lastDirSelected.isEmpty())
			lastDirSelected = store.getString(SaveAsProjectDialog.DEFAULT_PROJECT_DIR_KEY);
		
		if (lastDirSelected == null || lastDirSelected.isEmpty())
			lastDirSelected = ProjectDirectoryPreferences.getDefaultProjectLocation();
		
		directoryDlg.setFilterPath(lastDirSelected);
		directoryDlg.setText(Messages.Project_MENU_LinkToProject_SKIP_KEY);
		String selected = directoryDlg.open();
		if( selected == null ) {
		    return null;
		}
        File dir = new File( selected );
		// An unreadable or unwritable directory is reported and nothing is stored, so the
		// remembered start folder stays unchanged.
		if ( dir == null || !dir.canRead() || !dir.canWrite() ) {
			MessageDialog.openError( shell, 
					PASMessages.LinkToProjectFailedDialog_TITLE, 
					NLS.bind(PASMessages.LinkToProject_MESSAGE_CannotAccessProject, selected ) );
			return null;
		}
        // The parent is stored so the next dialog opens beside this project. For example, choosing
        // C:\Projects\Plant1 stores C:\Projects. A root directory has no parent, so the selection
        // itself is stored.
        String parentDirectory = dir.getParent();
        if(parentDirectory != null)
    		store.putValue( SaveAsProjectDialog.LAST_PROJECT_DIR_KEY, parentDirectory );
        else
    		store.putValue( SaveAsProjectDialog.LAST_PROJECT_DIR_KEY, selected );
        
        File selectedDir = new File(selected);
        return linkToProject(selectedDir, null);
    }

    /**
     * 
     * @param selectedDir The directory containing the project that is to be linked to the workspace.
     * @param nameHint hint for the name to be used for the project.
     * @return The version of model, before the migration.
     * @throws ExecutionException
     */
    static public Object linkToProject(final File selectedDir, String nameHint) throws ExecutionException {
    	// Before touching the project files, the selection is compared by location with every
    	// project already in the project manager.
    	IProjectManager man = PlatformLogicPlugin.getProjectManager();
    	Shell shell = Display.getCurrent().getActiveShell();
    	List<IPasProject> projectsInWorkSpace = PlatformLogicPlugin.getProjectManager().getProjects();
    	
    	// The first project in the same location gives a warning and returns null. An IOException
    	// while resolving either path is logged and also returns null.
    	for( IPasProject pasProject : projectsInWorkSpace ) {
    		java.nio.file.Path selDirPath;
			try {
				selDirPath = Paths.get(selectedDir.getAbsolutePath());
				java.nio.file.Path prjPath = Paths.get(pasProject.getProjectDirectory());
				
				if(man.isProjectInSameLocation(selDirPath, prjPath)) {
					MessageDialog.openWarning(shell, PASMessages.LinkToProject_ProgressDialog_TITLE_TaskName,
					NLS.bind(PASMessages.LinkToProject_MESSAGE_ProjectAlreadyExistsWithFileNameX, 
						new Object[]{ selectedDir.getName() } ) );
		        	return null;

				}
				
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				return null;
			}

    	}

		// Only the first file the filter accepts is checked. An empty result means there is no
		// project property file, and a match under a different name is rejected below as an
		// invalid file name.
		File[] pasProjectPropFiles = selectedDir.listFiles(new PasProject.PasProjectPropertyFilesFilter());
    	if( pasProjectPropFiles.length == 0 ) {
    		//pasproject.properties does not exist => Invalid Project
			MessageDialog.openError( shell, 
						PASMessages.LinkToProjectFailedDialog_TITLE, 
						NLS.bind(PASMessages.LinkToProject_MESSAGE_PasProjectPropertiesDoesNotExist,
									"pasproject.properties") );
    		return null;
    	}    		
    	File projFile = pasProjectPropFiles[0];
    	if ( !projFile.getName().equals( "pasproject.properties" ) ) {
    		//Invalid file name.
    		MessageDialog.openError( shell, 
						PASMessages.LinkToProjectFailedDialog_TITLE, 
						NLS.bind( PASMessages.LinkToProject_MESSAGE_InvalidFileName, 
							"pasproject.properties" ) );
    		return null;
    	}
    	// The project path is the folder holding the property file, so it is the selected
    	// directory itself.
    	String path = projFile.getParent();
    	// The project manager classifies the folder. Only OK and VERSION_NEEDS_MIGRATION do any
    	// work; every other result just shows an error. migratedFromVersion stays null unless a
    	// migration actually runs.
    	IProjectManager.LinkToProjectResult res = man.canLinkToProjectAt(path);
      	ModelVersion migratedFromVersion = null;
       	switch (res) {
   		case OK:
   		    // When the ICM removal migration path exists under the project,
   		    // PreparingModel.finishImport is run on the project before it is linked.
   		    IPath icmPath = ICMRemovalUtils.getICMRemovalMigrationPath(new Path(path));
			if(icmPath.toFile().exists()) {
				PreparingModel.finishImport(path);
			}

			// No version is passed here, so the link shows no migration notice afterwards.
			linkToProjectWithUpgradeFirmwareWarning(path, shell, null, nameHint);
   			break;
   		case PROJECT_LOCKED:
   			File file = new File(path);
			MessageDialog.openError( shell, 
					PASMessages.LinkToProjectFailedDialog_TITLE, 
					NLS.bind(PASMessages.ActivateProjectDialog_MESSAGE_AlreadyLocked, file.getName() ) );
			break;
   		case VERSION_INCOMPATIBLE:
   			file = new File(path);
			MessageDialog.openError( shell, 
						PASMessages.LinkToProjectFailedDialog_TITLE, 
						NLS.bind(PASMessages.LinkToProject_MESSAGE_IncompatibleVersion, file.getName() ) );
			break;
   		case VERSION_NEEDS_MIGRATION:
   			file = new File(path);
			// If the user declines, nothing is linked and the method returns null.
			boolean upgrade = MessageDialog.openQuestion( shell, 
										PASMessages.LinkToProjectFailedDialog_TITLE, 
										NLS.bind(PASMessages.LinkToProject_MESSAGE_VersionNeedsMigration, file.getName() ) );
			if(upgrade) {
			    // A null pathTo makes migrateProject ask for a target folder. It returns the
			    // version before migration, or null when the user cancels or the preparer path is
			    // taken.
			    migratedFromVersion = migrateProject(path, null, nameHint);
			    // Listeners to project property updates are notified only after a migration
			    // attempt.
			    PlatformLogicPlugin.getDefault().notifyPASProjectPropertyUpdate();
			}
			break;
   		case CANNOT_ACCESS_PROJECT:
   			file = new File(path);
			MessageDialog.openError( shell, 
					PASMessages.LinkToProjectFailedDialog_TITLE, 
					NLS.bind(PASMessages.LinkToProject_MESSAGE_CannotAccessProject, file.getName() ) );
			break;
   		case WORKSPACE_ALREADY_CONTAINS_THE_SAME_PROJECT:
			File file2 = new File(path);
			MessageDialog.openError( shell,
					PASMessages.LinkToProjectFailedDialog_TITLE,
					NLS.bind(PASMessages.LinkToProject_MESSAGE_ProjectAlreadyExistsWithFileNameX, new Object[]{ file2.getName() } ) );
       		break;
   		case WORKSPACE_ERROR:
   			MessageDialog.openError( shell, 
						PASMessages.LinkToProjectFailedDialog_TITLE, 
						PASMessages.LinkToProject_MESSAGE_WorkspaceError );
   			break;
   		case PROJECT_NAME_AND_DIRECTORY_NAME_DO_NOT_MATCH:
			MessageDialog.openError( shell, 
					PASMessages.LinkToProjectFailedDialog_TITLE, 
					PASMessages.LinkToProject_MESSAGE_ProjectNameAndDirectoryNameDoNotMatch);
    		break;
   		default:
   			MessageDialog.openError( shell, 
			PASMessages.LinkToProjectFailedDialog_TITLE, 
			PASMessages.LinkToProject_MESSAGE_InvalidProject );
   			break;
   		}

    	PlatformCorePlugin.getLogger(MigrationHelper.class).log(UserActions.USER_ACTION, "Adding the project to the project manager (complete)");
		// The project tree and the menus are refreshed after every outcome, including error
		// results. Calling syncExec from the UI thread runs the runnable right away.
		Display.getDefault().syncExec( new Runnable () { 
			@Override
			public void run() {
				ProjectViewManager.getCommonViewer().refresh();
		        //refresh the menubar and toolbar to show the available menuitems
		        MenuItemUtil.refreshWorkBenchMenusAndToolBar();
			} } );
		return migratedFromVersion;
	}

    /**
     * Trigger the LinkToProjectJob and wait for it to complete.
     */
    private static void linkToProjectWithUpgradeFirmwareWarning(String pathTo, Shell shell, 
    		ModelVersion migratedFromModelVersion, String nameHint) {
        // JobWithRefresh runs the link job inside the same NoCancelButtonProgressMonitor. After
        // the link, the caller checks that monitor's cancel flag.
        LinkToProjectJob linkToProjectJob = new LinkToProjectJob(pathTo, nameHint);
        NoCancelButtonProgressMonitor progressMonitor = new NoCancelButtonProgressMonitor(shell);
        JobWithRefresh job = new JobWithRefresh(linkToProjectJob, shell, progressMonitor, migratedFromModelVersion);
		try {
			// fork=false runs the job on the UI thread, and cancelable=false hides cancelling.
			// Either checked exception is logged and rethrown unchecked.
			progressMonitor.run(false, false, job);
		}  catch (InvocationTargetException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
        // refreshGuiFollowingLink does nothing for null, so a cancelled link leaves the tree as it
        // was.
        refreshGuiFollowingLink( job.getPasProject() );
		//close the linked project unless it is corrupt on disk
		if (job.getPasProject() != null && !job.getPasProject().isProjectCorruptOnDisk()){
			// The project is closed right after linking. Activation is left to
			// ActivateProjectHandler further down.
			CloseProjectHandler.closeProject(job.getPasProject(), shell);
		}
        // The notices and the activation are both skipped when the progress monitor reports
        // cancellation.
        if (!job._progressMonitor.getProgressMonitor().isCanceled()) {
	        // Tell the user to activate the migrated project
        	if (migratedFromModelVersion != null) {
       	    	// There are three notices, and versions are compared by enum ordinal. Below R17
       	    	// with feedback text, the feedback plus a help line is shown. Below R17 without
       	    	// feedback, the no-protection text is shown. For R17 or later, a plain information
       	    	// box is shown. A null version, as from a plain link, shows none of them.
       	    	if (job.getUserManagementMigrationFeedBack() != null && !job.getUserManagementMigrationFeedBack().isEmpty() &&
       	    			migratedFromModelVersion.ordinal() < ModelVersion.R17_VERSION.ordinal()) {
					TrayDialog migrationInfoDialog = new TitleAreaMessageBox(Display.getCurrent().getActiveShell(), 
								PASMessages.LinkToProject_MESSAGE_MigrationInProgress,
								PASMessages.LinkToProject_MESSAGE_ActivateToCompleteMigration,
								job.getUserManagementMigrationFeedBack() + System.getProperty("line.separator") + PASMessages.UserManagementMigrationFeedbackHelp,
								HELP_KEY);
					migrationInfoDialog.open();
        	    } else if (migratedFromModelVersion.ordinal() < ModelVersion.R17_VERSION.ordinal()){
					TrayDialog migrationInfoDialog = new TitleAreaMessageBox(Display.getCurrent().getActiveShell(), 
								PASMessages.LinkToProject_MESSAGE_MigrationInProgress,
								PASMessages.LinkToProject_MESSAGE_ActivateToCompleteMigration,
								PASMessages.UserManagementMigrationNoProtection,
								HELP_KEY);
					migrationInfoDialog.open();
				}else{
					MessageDialog.openInformation(shell, PASMessages.LinkToProject_MESSAGE_MigrationInProgress, 
							PASMessages.LinkToProject_MESSAGE_ActivateToCompleteMigration);
				}
	        }
        	// Activation needs a linked project. Any exception is printed and swallowed, so a
        	// failed activation does not undo the link.
        	if (job.getPasProject() != null) {
	        	// Activate the newly loaded project.
				try {
					// The handler is executed with no event object.
					new ActivateProjectHandler().execute(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
        	}
        }
	}
    
    /**
     * Returns true when the project's model has a multi-program child whose program, component
     * block type or aspect block type container holds at least one child. Returns false when no
     * model is loaded, no such child exists, or all three containers are empty.
     */
    private static boolean checkForMulti(IPasProject pasProject) {
    	if(pasProject.hasModel()){
	    	Project proj = pasProject.getModel(); 
	    	EList<PBaseObject> objects = proj.getChildren();
	    	for (PBaseObject baseObj : objects) {
	    		// Classes are matched by their name as a string, ignoring case, so none of those
	    		// model types is referenced at compile time here.
	    		if(baseObj.getClass().getName().equalsIgnoreCase("com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl")){ //$NON-NLS-1$
	    			EList<PBaseObject> multiChildren = baseObj.getChildren();
	    			for (PBaseObject multiChild : multiChildren) {
	    				if(multiChild.getClass().getName().equalsIgnoreCase("com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl") //$NON-NLS-1$ 
	    						|| multiChild.getClass().getName().equalsIgnoreCase("com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypesContainerImpl") //$NON-NLS-1$
	    						|| multiChild.getClass().getName().equalsIgnoreCase("com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypesContainerImpl")){ //$NON-NLS-1$
	    					if(multiChild.getChildren() != null && !multiChild.getChildren().isEmpty())
	    						return true;
	    				}
	    			}
	    			// The search ends at the first matching multi-program object, even if later
	    			// children would also match.
	    			return false;
	    		}
	    	}    		
    	}
    	return false;
	}

	/**
     * 
     * Runs in the UI thread. Refreshes the project tree and clears its selection.
     * @param pasProject
     */
    static void refreshGuiFollowingLink(IPasProject pasProject) {
		// Null means nothing was linked, so the view is left untouched.
		if ( pasProject != null ) {
	        ProjectViewManager.getCommonViewer().refresh();
	        // An empty StructuredSelection clears the tree selection, and the tree then takes
	        // focus.
	        StructuredSelection nullSelection = new StructuredSelection();
			ProjectViewManager.getCommonViewer().setSelection( nullSelection, true );
			ProjectViewManager.getCommonViewer().getTree().setFocus();
		}
	}

    /**
     * Returns if PASMulti is enabled in runconfig.ini.
     *  
     * @return true if PASMulti is enabled, false otherwise
     */
	private static boolean shouldShowPASMulti() {
		// The result is true only when runconfig.ini loads and its PASMulti value equals "true"
		// ignoring case. For example, PASMulti=TRUE gives true, while PASMulti=yes or a missing
		// key gives false.
		boolean result = true;
    	
    	// The file is looked up in the installation folder, not in the workspace.
    	String runConfig = new File(Platform.getInstallLocation().getURL().getFile()).getAbsolutePath() + File.separator + "runconfig.ini";  //$NON-NLS-1$
    	Properties runConfigProps = new Properties();
    	FileInputStream in = null;
    	try {
			in = new FileInputStream(runConfig);
			runConfigProps.load(in);
			if(runConfigProps.getProperty("PASMulti") == null || !runConfigProps.getProperty("PASMulti").equalsIgnoreCase("true"))
			result = false;
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			result = false;
		} finally {
			// A failure to close the stream is only logged, and the result already computed is
			// kept.
			if(in != null)
				try {
					in.close();
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
		}
		return result;
	}

	/**
	 * Returns the default projects folder below the documents directory, or null if it does not exist.
	 */
	public static String getPasProjectsFolder() {
		String pasProjectsFolder = null;
		// A null or empty documents folder leaves the result null without building a path.
		String myDocumentsDir = Windows.getMyDocumentsDir();
		if ( myDocumentsDir != null && !myDocumentsDir.isEmpty() ) {
			StringBuilder builder = new StringBuilder();
			builder = builder.append( myDocumentsDir );
			builder = builder.append( File.separator );
			// The result is the documents folder, a separator, and the localized default subfolder
			// name.
			builder = builder.append( PASMessages.NewProjectDialog_DefaultSubDir );
			pasProjectsFolder = builder.toString();
			File file = new File( pasProjectsFolder );
			// A folder that does not exist yields null rather than a path that cannot be opened.
			if ( !file.exists() ) {
				pasProjectsFolder = null;
			}
		}
		return pasProjectsFolder;
	}

	/**
	 * @param pathFrom The project that is to be migrated
	 * @return The Version of the Model before is was migrated
	 */
	static ModelVersion migrateProject(String pathFrom) {
		// Passing null for the target makes the user pick a parent folder. Passing null for the
		// hint leaves project naming to the link job.
		return  migrateProject(pathFrom, null, null);
	}
	
	/**
	 * @param pathFrom The project that is to be migrated
	 * @param pathTo The directory project is to be imported to
	 * @param nameHint string name for hint of what should be used for project name
	 * @return The Version of the Model before is was migrated
	 */
	public static ModelVersion migrateProject(String pathFrom, String pathTo, String nameHint) {
		// The model version string in the project properties decides the route. Versions that need
		// the external migration tool go through PreparingModel; all others migrate in-process.
		String projectVersionStr = MigrationFileUtils.getProjectProperty(pathFrom, IPasProject.Prop.MODEL_VERSION.name());
		PreparingModel preparingModel = null;
		if(ModelVersion.requiresMigrationTool(projectVersionStr))
			preparingModel = new PreparingModel( );

		if(preparingModel != null) {
			// Cancelling the preparer-missing dialog aborts the whole migration with null.
			if(!ensurePreparerIsInstalled(preparingModel)) {
				return null;
			}
		}
		
		// The target is the chosen parent folder plus the source folder's name. For example,
		// source C:\old\Plant1 and choice D:\New give D:\New\Plant1. If that already exists, the
		// user gets an error.
		if(pathTo == null){
			// get Target path
			Shell shell = Display.getCurrent().getActiveShell();
			DirectoryDialog directoryDlg = new DirectoryDialog( shell );
			directoryDlg.setText(PASMessages.LinkToProject_PickTargetDirectory_TITLE);
			directoryDlg.setFilterPath(getPasProjectsFolder());
			String selectedDirectory = directoryDlg.open();
			if( selectedDirectory == null )
				return null;
			
			File dirFrom = new File(pathFrom);
			pathTo = selectedDirectory + File.separator + dirFrom.getName();
			
			File dirTo = new File(pathTo);
			if(dirTo.exists()) {
				MessageDialog.openError( shell, 
	                PASMessages.LinkToProjectFailedDialog_TITLE, 
	                NLS.bind( PASMessages.LinkToProject_MESSAGE_ProjectAlreadyExistsWithFileNameXInTargetDirectory, dirFrom.getName() ));
				return null;
			}
			
			// Creating the target tests that the parent is writable. If that fails, the user gets
			// an error and the migration stops.
			if(!dirTo.mkdir()){
				MessageDialog.openError( shell, 
	                PASMessages.LinkToProjectFailedDialog_TITLE, 
	                NLS.bind( PASMessages.LinkToProject_MESSAGE_CannotWriteProject, pathFrom,  selectedDirectory) );
				return null;
			}
			// The test folder is removed again, so the target is absent when migration starts,
			// just as checked above.
			dirTo.delete();
		}
		
		// On the preparer path this stays null, because that migration finishes later in dialog
		// callbacks.
		ModelVersion oldPostMigToolModelVersion = null;
		if(preparingModel != null) {
			asyncPrepareFrom(preparingModel, pathFrom, pathTo, nameHint);
		} else {
			oldPostMigToolModelVersion = migrateFrom(pathFrom, pathTo, nameHint);
			// A source under the Java temp folder is deleted after in-process migration, whether
			// or not it succeeded. The test is a substring match on the path.
			if(pathFrom.contains(System.getProperty("java.io.tmpdir"))) {
				FileUtils.deleteQuietly(new File(pathFrom));
			}
		}
		
		return oldPostMigToolModelVersion;
	}
	
	/**
	 * Prepares the source into a temporary folder named after the target project. The Continue
	 * callback goes on to finishPrepareFrom, and the Close callback deletes the temporary folder.
	 */
	private static void asyncPrepareFrom(final PreparingModel preparingModel, final String pathFrom, final String pathTo, final String nameHint) {
		final Shell shell = Display.getCurrent().getActiveShell();
		
		final String pathTmp;
		try {
			// For example, target D:\New\Plant1 gives a temporary path ending in \Plant1 under the
			// folder created by ICMRemovalUtils.createTmpDir. A failure to create it is logged and
			// rethrown unchecked.
			String projectName = (new File(pathTo)).getName();
			pathTmp = new File(
					new File(
							ICMRemovalUtils.createTmpDir()
								.getAbsolutePath())
					, projectName).getAbsolutePath();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
        
        PreparingDialog preparingDlg = new PreparingDialog(shell);
        // The callback is registered before the dialog opens, so its Continue and Close buttons
        // reach finishPrepareFrom and cleanupTmp.
        preparingDlg.setPreparingDialogCallback(new PreparingDialogCallback() {
			
			@Override
			public void onContinue() {
				finishPrepareFrom(preparingModel, pathTmp, pathTo, nameHint);
			}

			@Override
			public void onClose() {
				cleanupTmp(pathTmp);
			}
		});
        preparingDlg.open();
        
		// The preparer listener may be called from a non-UI thread, so each callback posts its
		// work with asyncExec: the dialog is touched only on the UI thread and the caller never
		// waits for it.
		final Display display = Display.getCurrent();
		// Each preparer event is forwarded to the matching PreparingDialog method.
		PreparingModel.PreparerListener listener = new PreparingModel.PreparerListener() {
			@Override
			public void onStarted() {
				display.asyncExec(() -> preparingDlg.setPreparationStarted());
			}

			@Override
			public void onProgress(final int progress) {
				display.asyncExec(() -> preparingDlg.onProgress(progress));
			}

			@Override
			public void onError(final String message) {
				display.asyncExec(() -> preparingDlg.setPrepareFailed(message));
			}

			@Override
			public void onFinished(final MigrationErrorStatus status) {
				display.asyncExec(() -> preparingDlg.setPrepareFinished(status));
			}

			@Override
			public void onStatusChange(final MigrationErrorStatus status, String statusMessage) {
				// Only the status is forwarded; the status message text is not passed to the
				// dialog.
				display.asyncExec(() -> preparingDlg.onStatusChange(status));
			}

			@Override
			public void onStateChange(final MigrationState state) {
				display.asyncExec(() -> preparingDlg.onStateChange(state));
			}
		};

		// Preparation reads from pathFrom and writes into pathTmp, reporting through the listener
		// above.
		preparingModel.prepareProjectForMigration(listener, pathFrom, pathTmp, false);
	}
	
	/**
	 * Completes the import in the temporary folder, then moves it to the target in one of two ways
	 * and deletes the temporary folder.
	 */
	private static void finishPrepareFrom(PreparingModel preparingModel, String pathTmp, String pathTo, String nameHint) {
		Shell shell = Display.getCurrent().getActiveShell();

		PreparingModel.finishImport(pathTmp);
		
		// if PreparingModel did not upgrade to the latest
		// version.  Continue the migration.
		ModelVersion modelVersion = MigrationFileUtils.getModelVersionFromProject(pathTmp);
		// When the prepared copy is already at the latest model version, it is copied and linked
		// with no migration notice. Otherwise migrateFrom runs the remaining in-process migration
		// from the temporary folder to the target.
		if(modelVersion == ModelVersion.getLatestVersion()) {
			try {
				ICMRemovalUtils.copyDir(new File(pathTmp), new File(pathTo));
				linkToProjectWithUpgradeFirmwareWarning(pathTo, shell, null, nameHint);
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		} else {
			migrateFrom(pathTmp, pathTo, nameHint);
		}
		
		// Runs after both routes, so the temporary copy does not outlive the import.
		cleanupTmp(pathTmp);
	}
	
	/**
	 * Runs MigrationRunnable under a progress dialog and links the target only if it finishes
	 * without an exception. Returns the version before migration, or null on failure.
	 */
	private static ModelVersion migrateFrom(String pathFrom, String pathTo, String nameHint) {
		Shell shell = Display.getCurrent().getActiveShell();
		
		// run the migration itself
		ModelVersion migratedFromModelVersion = null;
		boolean migrationSuccess = false;
		MigrationRunnable op = new MigrationRunnable(pathFrom, pathTo, ModelVersion.getLatestVersion());
        try {
        	// fork=true runs the migration on a worker thread while the dialog keeps updating, and
        	// cancelable=false hides cancelling.
        	new ProgressMonitorDialog( shell ).run( true, false, op );
            migratedFromModelVersion = op.versionFrom();
            migrationSuccess = true; 
		} catch ( InvocationTargetException e ) {
			// For a MigrationException, the error box shows the exception's message only when the
			// exception allows it to be displayed; otherwise a generic message is shown. Either
			// way the exception is logged. Other causes are passed to ExceptionLogger.rethrow.
			if( e.getCause() instanceof MigrationException ) {
				if(((MigrationException) e.getCause()).displayToUser())
					MessageDialog.openError( shell, PASMessages.LinkToProjectFailedDialog_TITLE, e.getCause().getMessage() );
				else
					MessageDialog.openError( shell, PASMessages.LinkToProjectFailedDialog_TITLE, PASMessages.LinkToProject_MESSAGE_FailedToMigrateProject );
				PlatformCorePlugin.getLogger(MigrationHelper.class).error("Internal migration error error", e);
			} else {
				ExceptionLogger.rethrow( e );
			}
		} catch ( InterruptedException e ) {
			// An interruption is logged only. migrationSuccess stays false, so nothing is linked
			// and null is returned.
			ExceptionLogger.logException( e );
			//no action needed
		}
		// After a failed migration the target folder is not linked.
		if(migrationSuccess) {
			linkToProjectWithUpgradeFirmwareWarning(pathTo, shell, migratedFromModelVersion, nameHint);
		}
		
		return migratedFromModelVersion;
	}
	
	/**
	 * Returns true at once if the preparer is installed. Otherwise the preparer-missing dialog is
	 * shown again and again, re-checking after each close, until the preparer is found or the user
	 * cancels.
	 */
	private static boolean ensurePreparerIsInstalled(PreparingModel preparingModel) {
		Shell shell = Display.getCurrent().getActiveShell();

		while (!PreparingModel.isPreparerInstalled()) {
			PreparerIsMissingDialog missingDialog = new PreparerIsMissingDialog(shell);
			int result = missingDialog.open();
			if(result == IDialogConstants.CANCEL_ID)
				return false;
		}
		
		return true;
	}
	
	private static void cleanupTmp(String pathTmp) {
		try {
			// A failed delete is logged and rethrown unchecked, so it reaches the dialog callback
			// or finishPrepareFrom.
			ICMRemovalUtils.deleteDir(new File(pathTmp));
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}

    /**
     * The job that adds the project to the workspace.
     */
    private static class JobWithRefresh implements IRunnableWithProgress {
    	/**
    	 * The job that does the actual link, run nested inside this runnable.
    	 */
    	LinkToProjectJob _job;
    	Shell _shell;
		/**
		 * The same monitor that runs this runnable. The caller reads its cancel flag after run
		 * returns.
		 */
		NoCancelButtonProgressMonitor _progressMonitor;
		/**
		 * Filled at the end of run; null until then and after a cancelled link.
		 */
		private String userManagementMigrationFeedBack;
		/**
		 * A version of R17 or later switches off the FS_User password check in the feedback.
		 */
		private ModelVersion _migratedFromModelVersion;
		/**
		 * The linked project, reset to null at the start of each run. It stays null when the link
		 * is cancelled or interrupted.
		 */
		private IPasProject pasProject;
		
    	JobWithRefresh(LinkToProjectJob job, Shell shell, NoCancelButtonProgressMonitor progressMonitor, 
    			ModelVersion migratedFromModelVersion) {
    		_job = job;
    		_shell = shell;
			_progressMonitor = progressMonitor;
			_migratedFromModelVersion = migratedFromModelVersion;
		}

    	public String getUserManagementMigrationFeedBack() {
			return userManagementMigrationFeedBack;
		}
		public IPasProject getPasProject() {			
			return pasProject;
		}

		@Override
		public void run( IProgressMonitor fMonitor ) throws InvocationTargetException, InterruptedException {
			// The total is unknown, so the progress bar runs without a fixed end.
			fMonitor.beginTask( PASMessages.LinkToProject_ProgressDialog_TITLE_TaskName, IProgressMonitor.UNKNOWN );
			pasProject = null;
			try {
				// The link job runs nested on the same monitor, with fork=true and
				// cancelable=false.
				_progressMonitor.run( true, false, _job );
				// A null project means the link job was cancelled. It is logged and run returns
				// before any checks.
				pasProject = _job.getProjectLinkedTo();
				if(pasProject == null){
					PlatformCorePlugin.getLogger(MigrationHelper.class).log(UserActions.USER_ACTION,
							"Adding project to the project manager cancelled");
					return;
				} else {
					PlatformCorePlugin.getLogger(MigrationHelper.class).log(UserActions.USER_ACTION,
							"Adding project '" + pasProject.getName() + "' from ["+
							pasProject.getProjectDirectory() + "] to the project manager, ok pressed on dialog");
				}
			}
			catch ( InvocationTargetException e ) {
				// Failures inside the link job are handed to ExceptionLogger.rethrow.
				ExceptionLogger.rethrow( e );
			}
			catch ( InterruptedException e ) {
				// An interruption shows its message to the user. pasProject stays null, so the
				// checks below are skipped.
				ExceptionLogger.handledException( "Message shown to user: " 
						+ PASMessages.LinkToProjectFailedDialog_TITLE, e );
				MessageDialog.openError( _shell,
					PASMessages.LinkToProjectFailedDialog_TITLE, 
					e.getMessage() );
			}
			// nothing was linked, so there is no project to check
			if(pasProject == null) {
				return;
			}
			// When runconfig.ini does not enable PASMulti, a project with multi-program content is
			// reported as an error and removed from the project manager, with false passed to
			// deleteProject.
			if(!shouldShowPASMulti()) {
				if (checkForMulti(pasProject)) {
					MessageDialog.openError( _shell,
											PASMessages.LinkToProjectFailedDialog_TITLE, 
											PASMessages.PASMultiToggleOFF_ProjectContainsPASMulti);
					PlatformLogicPlugin.getProjectManager().deleteProject(pasProject,
							false);
				}

			}
			// The feedback text is computed last, after the project has been linked.
			userManagementMigrationFeedBack = getUserManagementMigrationFeedBack(pasProject);
		}

		/**
		 * Builds the user management notice from the names in the project's internal user
		 * database, matched exactly. Both special users give the title, L1, L2 and the
		 * app-parameters line. Only ApplicationParametersUser gives the title, L1 and the
		 * app-parameters line. Only ReadOnlyUser gives the title, L1 and L2. With neither, the
		 * FS_User password check may give the title and L1; otherwise the result stays empty.
		 */
		private String getUserManagementMigrationFeedBack( IPasProject pasProject ) {
			String feedbackMsg = "";
			
			// Check for Application Parameters user and Read Only user
			Project project = pasProject.getModel();
			ProjectUserManagement projectManagemnt = project.getChild(ProjectUserManagement.class);
			ProjectInternalUserDatabase internaldatabase = projectManagemnt.getProjectInternalDatabase();
			EList<DefinedUser> users = internaldatabase.getUsers();
			// The names are collected once so each contains test is a simple list lookup.
			List<String> userNames = users.stream().map(PObject::getName).collect(Collectors.toList());
			if(userNames.contains("ApplicationParametersUser") && userNames.contains("ReadOnlyUser")) {
				feedbackMsg = PASMessages.UserManagementMigrationFeedbackTitle + 
						PASMessages.UserManagementMigrationFeedbackL1 + 
						PASMessages.UserManagementMigrationFeedbackL2 +
						PASMessages.UserManagementMigrationFeedbackL2withAppParams;
			} else if(userNames.contains("ApplicationParametersUser") && !userNames.contains("ReadOnlyUser")) {
				feedbackMsg = PASMessages.UserManagementMigrationFeedbackTitle + 
						PASMessages.UserManagementMigrationFeedbackL1 +
						PASMessages.UserManagementMigrationFeedbackL2withAppParams;
			} else if(!userNames.contains("ApplicationParametersUser") && userNames.contains("ReadOnlyUser")) {
				feedbackMsg = PASMessages.UserManagementMigrationFeedbackTitle + 
						PASMessages.UserManagementMigrationFeedbackL1 + 
						PASMessages.UserManagementMigrationFeedbackL2;
				
			}
				else {
					boolean iterateThroughUsers = true;
					String blankUserName = "FS_User";
					// A null version, as from a plain link, still runs the FS_User check.
					if(_migratedFromModelVersion != null && 
						_migratedFromModelVersion.ordinal() >= ModelVersion.R17_VERSION.ordinal())
						iterateThroughUsers = false;
							
				if (iterateThroughUsers) {
					// Every user is scanned. FS_User is matched ignoring case, unlike the exact
					// matches above.
					Iterator<DefinedUser> userIterator = users.iterator();
					while (userIterator.hasNext()) {
						DefinedUser user = userIterator.next();
						//check if blank user exists and password is blank
						if(user.getName().equalsIgnoreCase(blankUserName)){
							// The empty password is hashed with this user's salt and compared to
							// the stored hash. The short title-and-L1 notice is set only when the
							// two differ.
							boolean isEmptyStringPassword = EncryptionUtils.encryptPassword("", user.getSalt()).equals(user.getPassword());
							if(!isEmptyStringPassword)
			    				feedbackMsg = PASMessages.UserManagementMigrationFeedbackTitle + 
			    						PASMessages.UserManagementMigrationFeedbackL1;
						}
					}
				}
			}
			
			return feedbackMsg;
		}
    }
    
    /**
     * Holds the source and target paths and the target version for one migration run.
     * ProjectMigrator reports the version the project was migrated from, which is readable through
     * versionFrom after run returns.
     */
    private static class MigrationRunnable implements IRunnableWithProgress {
    	private String _pathFrom; 
    	private String _pathTo; 
    	private ModelVersion _versionTo;
    	/**
    	 * Null until run completes without an exception.
    	 */
    	private ModelVersion _versionFrom;

    	public MigrationRunnable( final String pathFrom, final String pathTo, ModelVersion modelVersion ) {
    		_pathFrom = pathFrom;
    		_pathTo = pathTo;
    		_versionTo = modelVersion;
    	}

		@Override
		public void run( IProgressMonitor monitor ) throws InvocationTargetException, InterruptedException, MigrationException {
			// A null path fails the assertion with an unchecked exception. ProgressMonitorDialog
			// wraps it, and migrateFrom then passes it on because it is not a MigrationException.
			Assert.isTrue( _pathFrom != null && _pathTo != null );
			// actually do the migration here
			_versionFrom = ProjectMigrator.migrateProject( _pathFrom, _pathTo, _versionTo, monitor );
		}

		/**
		 * Read by migrateFrom only after the dialog's run has returned normally.
		 */
		public ModelVersion versionFrom() {
			return _versionFrom;
		}

    }
    

}
