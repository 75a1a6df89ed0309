/*
 * Runs the backup command for a project chosen in the project view and writes it as a .par
 * archive. It first checks that the selection is a project-properties element and that no firmware
 * update is running online. It then shows a details dialog pre-filled with a timestamped name from
 * BackupWorker. Before BackupManager zips the project folder, it saves all editors and the
 * project's resources. If any editor is still dirty or a save throws, the backup stops and an
 * error dialog is shown. The handler returns null on every path.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.PASSaveAllAction;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.dialogs.BackupDetailsDialog;
import com.dravera.pas.platform.gui.util.OnlineOpenEditorActivityUtil;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class BackupHandler extends AbstractHandler {
	/**
	 * logger
	 */
	private static Logger logger = null;

	/**
	 * @return the logger singleton
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger =PlatformCorePlugin.getLogger
					(BackupHandler.class);
		}
		return logger;
	}
	
	/**
	 * @return
	 *  true, if there are any dirty views
	 */
	private boolean hasDirtyViews() {
		// Without a running workbench there are no windows to inspect, so this reports no dirty
		// editors.
		if (!PlatformUI.isWorkbenchRunning()) {
			return false;
		}
		IWorkbenchWindow[] windows = PlatformUI.getWorkbench().getWorkbenchWindows();
		for (int i = 0; i < windows.length; i++) {
			IWorkbenchPage[] pages = windows[i].getPages();
			for (int j = 0; j < pages.length; j++) {
				IEditorPart[] dirtyEditors = pages[j].getDirtyEditors();
				// The search stops at the first page, in any window, that has at least one dirty
				// editor.
				if (dirtyEditors != null && dirtyEditors.length > 0) {
					return true;
				}
			}
		}
		return false;
	}

	/* [org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent)] */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		getLogger().log(UserActions.USER_ACTION, "Creating a back up copy");
		// The cast assumes the common viewer always hands out a StructuredSelection.
		StructuredSelection selection = (StructuredSelection) ProjectViewManager.getCommonViewer().getSelection();

		if (selection == null || selection.isEmpty())
			return null;

		// Only a project-properties element can be backed up; any other first element ends the
		// command with no message.
		if (!PasProjectPackage.eINSTANCE.getProjectProperties().isInstance(selection.getFirstElement()))
			return null;

		// Only a firmware update blocks a backup; the message passed in is the one for a backup
		// that cannot run.
		boolean onlineInProgress = OnlineOpenEditorActivityUtil.isOnlineActivityInProgress(
				Arrays.asList(IOnlineActivityValidator.ExclusionType.FIRMWARE_UPDATE), PASMessages.OnlineActivity_Cannot_Backup_Message);
		if (onlineInProgress) {
			return null;
		}
		IPasProject pasProject  = (PasProject)selection.getFirstElement();
		BackupWorker backupWorker = new BackupWorker(pasProject);

		// Both values are derived before the dialog opens, so the default name carries the time
		// the command started.
		String projectPath = backupWorker.getProjectPath();
		String defaultBackupName = backupWorker.getBackupName();

		// The dirty state is sampled before anything is saved and passed to the dialog.
		boolean hasDirtyViews = hasDirtyViews();

		BackupDetailsDialog dlg =
			new BackupDetailsDialog(
				Display.getDefault().getActiveShell(),
				hasDirtyViews,
				defaultBackupName);

		String [] details = dlg.getBackupDetails();
		// Null or empty details end the command before any save or zip happens.
		if (details==null || details.length==0)
			return null;

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		PASSaveAllAction action = PASSaveAllAction.getInstance(window);
		action.runWithEvent(null);
		
		// The check runs again after save-all because an editor that stays dirty would leave
		// unsaved changes out of the archive.
		hasDirtyViews = hasDirtyViews();

		if (hasDirtyViews) {
			displayErrorDialog(PASMessages.Error_Dialog_MESSAGE_BackupSave_Operation);	
			PlatformCorePlugin.getLogger(BackupHandler.class).error("Error saving editors prior to backing up project");
			return null;
		}
		
		// Resources are saved only while the Eclipse project is open; a closed project is zipped
		// as it is on disk.
		if (pasProject.isEclipseProjectOpen()) {
			try {
				// A failed resource save is reported to the user and the backup is abandoned.
				pasProject.saveAllResources();
			}
			catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				PlatformCorePlugin.getLogger(BackupHandler.class).error("Error backing up project" + e.getMessage(), e);
				displayErrorDialog(PASMessages.Error_Dialog_MESSAGE_BackupSave_Operation);
				return null;
			}
		}
		// Only the length is checked above, yet indices 0 to 2 are read, so the dialog must return
		// at least three entries: name, target folder and comment.
		String backupName = details[0];
		String backupPath = details[1];
		String comment = details[2];
		boolean excludeBin = dlg.getExcludeBin();
		Path projectPathFull = new Path(projectPath);
		BackupManager manager = new BackupManager(projectPathFull);
		try {				
			// The archive path is folder + separator + name + ".par". For example, folder C:\bak
			// and name Pump_x give C:\bak\Pump_x.par.
			manager.zip(projectPath,backupPath+File.separator+backupName+".par", comment,  excludeBin, false);			
			
			// The property is set only after the zip returned without throwing and the project's
			// license credit amount is above zero.
			if (LicenseManager.getInstance(pasProject).getProjectLicense().getProjectCredit().getAmount() > 0)
				pasProject.setProperty(IPasProject.Prop.BACKED_UP_WITH_PAS_UNITS, Boolean.toString(true));			

		} catch (FileNotFoundException fnfe) {
			ExceptionLogger.logException(fnfe);
			// A missing file shows the exception's own text; the other failures below show the
			// generic backup message.
			displayErrorDialog(fnfe.getMessage());			
			PlatformCorePlugin.getLogger(BackupHandler.class).error("Error backing up project" + fnfe.getMessage(), fnfe);
		} catch (IOException ioe) {
			ExceptionLogger.logException(ioe);
			displayErrorDialog();			
			PlatformCorePlugin.getLogger(BackupHandler.class).error("Error backing up project" + ioe.getMessage(), ioe);
		} catch (InvocationTargetException e) {
			// This exception is handed to ExceptionLogger.rethrow instead of being shown in a
			// dialog.
			ExceptionLogger.rethrow(e);
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);
			displayErrorDialog();
			PlatformCorePlugin.getLogger(BackupHandler.class).error("Error backing up project" + e.getMessage(), e);
		}
		return null;
	}

	private void displayErrorDialog() {
		displayErrorDialog(null);
	}

	private void displayErrorDialog(String specificMessage) {
		String message;

		// A null message falls back to the generic backup-error text; the dialog has a single OK
		// button, which is the default.
		if (specificMessage != null)
			message = specificMessage;
		else
			message = PASMessages.Error_Dialog_MESSAGE_Backup_Operation;

		MessageDialog messageDialog  = new  MessageDialog(
				Display.getDefault().getActiveShell(),
				PASMessages.DefaultDialogHeader_TITLE,
				null,
				message,
				MessageDialog.ERROR,
				new String[]{IDialogConstants.OK_LABEL}, 0);
			messageDialog.open();
	}

}
