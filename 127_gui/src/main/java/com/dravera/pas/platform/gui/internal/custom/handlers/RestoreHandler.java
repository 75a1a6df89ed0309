/*
 * Restores a project from a backup archive chosen by the user. execute takes the archive from
 * BackupManagerDialog and hands it to restoreBackup. restoreBackup checks that the active project
 * may be deactivated, reads the archived project name and picks a default restore folder. It then
 * collects the restore details and, for encrypted backups, a password. canLinkToProjectAt extracts
 * the archive into a temp folder named details[2] under java.io.tmpdir, and its verdict leads to
 * an error, a migration of that temp copy, or a direct unzip and link into the restore folder. The
 * chosen folder is then saved as a preference, and the details are kept for a single read through
 * getLastRestoreDetails.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.BackupManagerDialog;
import com.dravera.pas.platform.gui.internal.dialogs.EncryptedBackupPasswordDialog;
import com.dravera.pas.platform.report.customize.dialog.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.internal.dialogs.RestoreDetailsDialog;
import com.dravera.pas.platform.gui.internal.jobs.LinkToProjectJob;
import com.dravera.pas.platform.gui.util.UIUtilMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logic.util.EncryptionUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

public class RestoreHandler implements IHandler
{
    /**
     * Preference key holding the last restore folder (details[1]), read back as the default
     * restore location on the next restore.
     */
    public static final String DEFAULT_PROJECT_DIR_KEY =
    		 RestoreHandler.class.getName() + ".default.project.dir";
	private static Logger logger = null;
	/**
	 * Details of the latest restore that passed the password step; getLastRestoreDetails hands
	 * them out once and then clears them.
	 */
	private static String[] _lastRestoreDetails;

	public static Logger getLogger()
	{
		if (logger == null) logger = PlatformCorePlugin.getLogger(RestoreHandler.class);
		return logger;
	}

	public void addHandlerListener(IHandlerListener handlerListener)
	{}

	public void dispose()
	{}

	/**
	 * A null archive from the dialog makes restoreBackup return at once; the result is always
	 * null.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		getLogger().log(UserActions.USER_ACTION, "Backup Manager submenu is clicked");

		BackupManagerDialog dlg = new BackupManagerDialog(Display.getCurrent().getActiveShell());
        File selectedArchive = dlg.getSelectedArchive();
		restoreBackup(selectedArchive);

		return null;
	}

	/**
	 * Public and static, so it can also run with an archive from elsewhere. It returns quietly on
	 * a null archive, a refused deactivation, cancelled details or a cancelled password dialog,
	 * and shows an error when the project name can't be read. Failures from the link check onward
	 * are wrapped in ExecutionException.
	 */
	public static void restoreBackup(File selectedArchive) throws ExecutionException
	{
        if (selectedArchive == null)
        {
        	// no archive selected, do nothing
        	return;
        }

        // make sure the currently active project may be deactivated
        if (!HandlerUtils.isOkToDeactivateCurrentActiveProject()) return;

        //fail fast if could not determine the project name
        String archivedProjectName = BackupManager.getActualProjectName(selectedArchive);
        // Stops before any file is extracted or any folder is created.
        if (archivedProjectName == null)
        {
        	MessageDialog messageDialog = new MessageDialog(
        			Display.getCurrent().getActiveShell(),
        			PASMessages.DefaultDialogHeader_TITLE, null,
        			UIUtilMessages.RESTORE_PROJECT_CANNOT_FIND_FILE_ERROR_MESSAGE,
        			MessageDialog.ERROR, new String[] {
        					IDialogConstants.OK_LABEL }, 0 );
        	messageDialog.open();
        	return;
        }
        String archivePath = selectedArchive.getPath();

        //fetch preference for restore folder and default to My Documents
        String restorePath = PlatformUIPlugin.getDefault()
		        .getPreferenceStore().getString(DEFAULT_PROJECT_DIR_KEY);

		// if the preference not found or not valid then default to My Documents
        if ( (restorePath == null) || restorePath.isEmpty())
        {
	        // Used only when the preference is empty: the default becomes My Documents plus the
	        // default project subfolder.
	        String myDocs = Windows.getMyDocumentsDir();
	        if ( (myDocs != null) && !myDocs.isEmpty())
	        {
	        	restorePath = myDocs + File.separator +
	        			PASMessages.NewProjectDialog_DefaultSubDir;

	        	File restoreDir = new File(restorePath);
	        	// mkdir creates only the last level; if it fails the dialog gets a null default,
	        	// so the user must choose a folder.
	        	if (!restoreDir.exists() && !restoreDir.mkdir())
	        	{
	        		// cannot create default path for restoring project
	        		// let the user decide where to restore
	        		restorePath = null;
	        	}
	        }
        }

		getLogger().log(UserActions.USER_ACTION,
				"Restoring the project " + archivedProjectName);
    	RestoreDetailsDialog restoreDetailsDialog = new RestoreDetailsDialog(
    			Display.getCurrent().getActiveShell(),
    			archivedProjectName, archivePath,
    			restorePath);

    	// Index 0 holds a fallback archive path, index 1 the restore folder and index 2 the
    	// project folder name, as used below.
    	String []details = restoreDetailsDialog.getRestoreDetails();
    	if (details == null || details.length == 0)
    	{
    		// user cancelled the restore operation
    		return;
    	}
    	// Stays empty for unencrypted archives and is passed unchanged to unzip.
    	String password = "";
    	File backupFile = new File(archivePath);
    	if (BackupManager.isBackupEncrypted(backupFile)) {
    		EncryptedBackupPasswordDialog passwordDialog =
    				new EncryptedBackupPasswordDialog(
    						Display.getCurrent().getActiveShell(),archivePath);
    		if (passwordDialog.open() != Window.OK) {
    			return;
    		}
    		String userInput = passwordDialog.getPassword();
    		String salt =  BackupManager.getSaltForEncryptedBackup(backupFile);
    		// The entered password is combined with the salt read from the archive; an empty
    		// result ends the restore without a message.
    		password = EncryptionUtils.encryptPassword(userInput, salt);
    		if (password.isEmpty()) return;
    	}

    	// Stored before the link check, so it is set even when that check or the restore fails.
    	_lastRestoreDetails = details;
    	try
    	{
	    	// Extracts the archive into the temp folder and asks the project manager whether that
	    	// copy can be linked.
	    	IProjectManager.LinkToProjectResult result = canLinkToProjectAt(archivePath, details, password);
	    	switch (result)
	    	{
				case VERSION_INCOMPATIBLE:
					displayError(archivedProjectName, PASMessages.LinkToProject_MESSAGE_IncompatibleVersion);
					FileUtils.deleteQuietly(new File(System.getProperty("java.io.tmpdir"), details[2]));
					break;

				case VERSION_NEEDS_MIGRATION:
					// Works from the temp copy extracted just above rather than from the archive.
					migrateTempProject(archivePath, details);
					break;

				case OK:
					// Unzips the archive again, this time straight into the restore folder.
					restoreBasicProject(archivePath, details, password);
					break;

				// The temp copy is removed here for other results. For VERSION_INCOMPATIBLE,
				// it is removed after displayError.
				default:
					displayRestoreFailed();
					FileUtils.deleteQuietly(new File(System.getProperty("java.io.tmpdir"), details[2]));
					break;
	    	}

		    //remember the restore folder path
		    IPreferenceStore preferences = PlatformUIPlugin.getDefault().getPreferenceStore();
		    // Runs after the switch, so the folder is remembered for every result, including
		    // incompatible and failed ones.
		    preferences.setValue(DEFAULT_PROJECT_DIR_KEY, details[1]);

        	//update the Build Required icon
        	updateProjectProperties(archivedProjectName);
    	}
    	catch(Exception e)
    	{
    		// Any exception from the link check, migration, restore or preference update shows the
    		// failure dialog and is then rethrown wrapped.
    		displayRestoreFailed();
    		throw new ExecutionException(PASMessages.Error_Dialog_MESSAGE_Restore_Operation, e);
    	}
	}

	/**
	 * Finds the project by its archived name, opens it for the check if it was closed, and closes
	 * it again afterwards.
	 */
	private static void updateProjectProperties(String projectName){
        IPasProject project = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
        if (project != null){
            boolean isProjectOpen = project.isEclipseProjectOpen();
            if (!isProjectOpen) project.open();

        	// if there are no files in the project bin, we mark it as needing build
            String pathBin = project.getFolder("bin").getLocation().toOSString();
    	    File dir = new File(pathBin);
    	    if (dir != null){
	        	File[] dir_contents = dir.listFiles();
	        	// listFiles returns null when bin is missing or can't be read; then, as with a
	        	// non-empty bin, the build time is left unchanged.
	        	if (dir_contents != null && dir_contents.length == 0) {
	        	   project.setProperty(IPasProject.Prop.LAST_BUILD_TIME, Long.toString(0));
	     		   MenuItemUtil.refreshWorkBenchMenusAndToolBar();
	        	}
    	    }

            if (!isProjectOpen) project.close();
        }
	}

	/**
	 * Copies the temp extraction into the restore folder, e.g. details[1] "D:\Projects" and
	 * details[2] "Plant" give pathTo "D:\Projects\Plant".
	 */
	private static void migrateTempProject(String archivePath, final String[] details)
	{
		String restoreFolderPath = details[1];
		File restoreFolder = new File(restoreFolderPath);
		if (!restoreFolder.canWrite()){
			archivePath = details[0];
		}
		String pathTo =  details[1] + File.separator + details[2];

		String javaTmpDir = System.getProperty("java.io.tmpdir");
		String pathFrom = new File(javaTmpDir, details[2]).getPath();
		MigrationHelper.migrateProject(pathFrom, pathTo, null);
	}

	private static void restoreBasicProject(String archivePath, final String[] details, final String backupPassword)
	{
		String restoreFolderPath = details[1];
		File restoreFolder = new File(restoreFolderPath);
		// If the restore folder can't be written, details[0] is used as the archive path instead.
		if (!restoreFolder.canWrite()){
			archivePath = details[0];
		}
		String restorePath =  details[1] + File.separator + details[2];

	    try
		{
	    	BackupManager manager = new BackupManager();
	    	manager.unzip(archivePath, restorePath, backupPassword);

	    	LinkToProjectJob linkToProjectJob =
	    			new LinkToProjectJob(restorePath, null);
	    	IPasProject pasProject = null;
	    	NoCancelButtonProgressMonitor noCancelButtonProgressMonitor =
					new NoCancelButtonProgressMonitor(Display.getCurrent().getActiveShell());
			// The linked project is read from the job once run returns; a null project means
			// linking failed and the restored folder is deleted.
			noCancelButtonProgressMonitor.run(true, false, linkToProjectJob);
			pasProject = linkToProjectJob.getProjectLinkedTo();
			if (pasProject != null) {
				MigrationHelper.refreshGuiFollowingLink(pasProject);
		    	// The project is closed after linking and then activated through the view
		    	// selection below; the temp copy is removed only on this successful path.
		    	CloseProjectHandler.closeProject(
		    			pasProject, Display.getCurrent().getActiveShell());

				FileUtils.deleteQuietly(new File(System.getProperty("java.io.tmpdir"), details[2]));

		    	try
		    	{
		    		// the handler activates the project selected in the project view
		    		ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(pasProject), true);
		    		// Called with a null event, so it depends on the selection set on the line
		    		// above.
		    		ActivateProjectHandler activateHandler = new ActivateProjectHandler();
		    		activateHandler.execute(null);
		    	}
		    	catch (Exception e)
		    	{
		    		ExceptionLogger.logException(e);
		    		// The error is logged first and then handed to ExceptionLogger.rethrow.
		    		ExceptionLogger.rethrow(e);
		    	}
		    } else {
		    	// failed to link to project
		    	FileUtils.deleteQuietly(new File(restorePath));
		    }
		}
		catch (InvocationTargetException e)
		{
			// Passed to ExceptionLogger.rethrow without the failure dialog shown in the two cases
			// below.
			ExceptionLogger.rethrow(e);
		}
	    catch (InterruptedException e)
	    {
    		ExceptionLogger.logException(e);
	    	displayRestoreFailed();
		}
	    catch (IOException e)
	    {
	    	ExceptionLogger.logException(e);
	    	displayRestoreFailed();
		}
	}

	/**
	 * Deletes any earlier temp folder of the same name first, so stale files can't mix with the
	 * new extraction. Every exception propagates to restoreBackup.
	 */
	private static IProjectManager.LinkToProjectResult canLinkToProjectAt(final String archivePath, final String[] details,
			final String backupPassword)
		throws Exception
	{
    	//unzip the file to temp
	    String javaTmpDir = System.getProperty("java.io.tmpdir");
	    String tmpPath = new File(javaTmpDir, details[2]).getPath();
	    FileUtils.deleteQuietly(new File(tmpPath));
    	BackupManager manager = new BackupManager();
    	manager.unzipNonGuiThread(archivePath, tmpPath, backupPassword);

    	IProjectManager.LinkToProjectResult result = PlatformLogicPlugin.getProjectManager().canLinkToProjectAt(tmpPath);
    	return result;
	}

	/**
	 * Always enabled and handled; no state affects this.
	 */
	public boolean isEnabled()
	{
		return true;
	}

	public boolean isHandled()
	{
		return true;
	}

	public void removeHandlerListener(IHandlerListener handlerListener)
	{
	}

	/**
	 * The message is an NLS pattern whose {0} is replaced with the project name.
	 */
	private static void displayError(final String projectName, final String message)
	{
		String dialogMessage = NLS.bind(message, projectName);
		MessageDialog dlg = new MessageDialog(
				Display.getCurrent().getActiveShell(),
				PASMessages.DefaultDialogHeader_TITLE, null, dialogMessage,
				MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL },
				0 );
		dlg.open();
	}

	/**
	 * Uses Display.getDefault() for the parent shell, while the other dialogs here use
	 * Display.getCurrent().
	 */
	private static void displayRestoreFailed(){
    	MessageDialog messageDialog = new MessageDialog(
    			Display.getDefault().getActiveShell(),
    			PASMessages.DefaultDialogHeader_TITLE, null,
    			PASMessages.Error_Dialog_MESSAGE_Restore_Operation,
    			MessageDialog.ERROR, new String[] {
    					IDialogConstants.OK_LABEL }, 0 );
    	messageDialog.open();
	}

	/**
	 * Reading clears the field, so a second call returns null until another restore stores new
	 * details.
	 */
	public static String[] getLastRestoreDetails(){
		String []details = _lastRestoreDetails;
		_lastRestoreDetails = null;
		return details;
	}
}
