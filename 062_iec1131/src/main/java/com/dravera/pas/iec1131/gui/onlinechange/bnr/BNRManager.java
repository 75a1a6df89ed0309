package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.compare.CompareEditorUtils;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorReference;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Tracks online changes for the current project and decides whether the next backup covers the
 * whole project or only the changed POU. It also lists and restores POU restore points.
 */
public class BNRManager
{
  private IPasProject _currentProject;
  /**
   * Online changes since the last project switch. Zero means the next backup is a full project
   * backup.
   */
  private int _onlineChangesCounter = 0;
  
  private static final String PILZ_DIRECTORY_NAME = "Pilz";
  /**
   * Selects project archive files by name ending, used only when purging old project backups.
   */
  private static FilenameFilter SUFFIX_FILTER = new EndsWithFilter(".par");
   
  private static Logger logger = null;

  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(BNRManager.class);
    }
    return logger;
  }

  /**
   * Resets the online change counter and sets the current project.
   */
  public void updateProjectAndResetOCCounter(IPasProject project)
  {
    resetOnlineChangeCounter();
    setCurrentProject(project);
  }
  
  /**
   * Returns the current BackupMode.
   * @return mode
   */
  public BackupMode getCurrentBackupMode()
  {
    // The first online change after a project switch backs up the whole project, and every later
    // one backs up only the changed POU. For example, counter 0 gives PROJECT, and 1 or 3 gives
    // POU. The counter only grows through incrementOnlineChanges.
    return _onlineChangesCounter == 0 ? BackupMode.PROJECT : BackupMode.POU;
  }
  
  /**
   * Returns files in the project's POU backup directory named "<project>_<program>_<time stamp>"
   * with the backup suffix, such as "Plant_Main_20240101120000_pou_backup.xml" for project "Plant"
   * and program "Main" (not those of "MainX" or "Main_2"). Returns
   * null for a null program, an inactive project, a missing directory or no match, and never
   * returns an empty array.
   */
  public File[] getPOURestorePoints(Program program)
  {
    if (null != program)
    {
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
      if (pasProject.isActive())
      {
        Project project = pasProject.getModel();
        File pouBackupLocation = getPOUBackupLocation(project.getName());
        // The location is null when APPDATA is not set.
        if(null != pouBackupLocation && pouBackupLocation.exists() && pouBackupLocation.isDirectory())
        {
          final String prefix = new StringBuilder(String.valueOf(project.getName()))
              .append("_").append(program.getName()).append("_").toString();
          FilenameFilter prefixFilter = 
            new StartsWithFilter(prefix)
            {
              @Override
              public boolean accept(File dir, String name)
              {
                // Only the time stamp and the suffix follow: a longer rest is the backup of another
                // program whose name starts with this one's and an underscore.
                return super.accept(dir, name) && name.length() == prefix.length()
                  + FileBackup.DATE_FORMAT.length() + FileBackup.FILENAME_SUFFIX.length();
              }
            };
          File[] restorePointFiles = pouBackupLocation.listFiles(prefixFilter);
          if (restorePointFiles != null && restorePointFiles.length > 0)
          {
            return restorePointFiles;
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Performs either project or POU backup based on current backup mode. <br>
   * A user confirmation dialog is open when backup fails (only when shell is not null). Based on user confirmation
   * a backup mode will be sent back (the current backup mode or SKIPPED).
   * <br>
   * Deletes old project backups if on project backup mode. <br>
   * @param pou is the pou which will be exported in case of POU mode
   * @param shell used for confirmation dialogs
   * @return BackupMode backup mode successfully performed, SKIPPED if backup failed and user choose to skip the backup,
   * or null otherwise.
   */
  public BackupMode performBackup(Program pou, Shell shell)
  {
    // Purging runs before the job writes the new archive, so only earlier archives with the BNR
    // comment prefix are deleted. It also drops every POU restore point of the previous cycle.
    BackupMode backupMode = getCurrentBackupMode();
    if (backupMode == BackupMode.PROJECT)
    {
      purgeOldBackups(_currentProject.getModel());
    }
    boolean backupSuccess = false;
    
    // Without a shell the job runs on the calling thread, and no confirmation is possible, so a
    // failed backup returns null.
    DirtyBackupJob backupJob = new DirtyBackupJob(_currentProject, pou, backupMode);
    if (shell != null)
    {
      ProgressMonitorDialog backupProgressDialog = new ProgressMonitorDialog(shell);
      try
      {
        // Runs the job in a separate thread and cannot be cancelled.
        backupProgressDialog.run(true, false, backupJob);
      }
      catch (InvocationTargetException e)
      {
        showErrorMessage(shell, e, pou.getName());
      }
      catch (InterruptedException e)
      {
        showErrorMessage(shell, e, pou.getName());
      }
    }
    else
    {
      backupJob.execute();
    }
    // If the dialog threw, the job's flag is still false, so this counts as a failure.
    backupSuccess = backupJob.isSuccessfulBackup();
    
    boolean bContinueOC = false;
    // Only with a shell can the user choose to continue the online change without a backup.
    if (!backupSuccess & shell != null)
    {
      backupSuccess = false;
      if (backupMode == BackupMode.PROJECT)
      {
        bContinueOC = MessageDialog.openConfirm(shell, 
                                                ResourceMessages.ONLINE_CHANGE_BACKUP_FAILED,
                                                ResourceMessages.OC_CONTINUE_WITHOUT_PROJECT_BACKUP);
      }
      else
      {
        bContinueOC = MessageDialog.openConfirm(shell, 
                                                ResourceMessages.ONLINE_CHANGE_BACKUP_FAILED,
                                                ResourceMessages.OC_CONTINUE_WITHOUT_POU_BACKUP);
      }
      if (bContinueOC)
      {
        backupMode = BackupMode.SKIPPED;
      }
    }
    // Returns the performed mode on success, SKIPPED when the user confirmed continuing, and null
    // otherwise so the caller can stop.
    return (!backupSuccess && !bContinueOC) ? null: backupMode;
  }
  
  /**
   * Deletes a POUProgram instance and restore a backup of this POU.
   * @param program POUProgram instance which has been modified while the project was in POU BackupMode.<br>
   * The POUProgram must be included in the POU backup file.
   * @param restoreFile backup for this POUProgram.
   */
  public void deleteAndRestorePOU(Program program, File restoreFile)
  {
    // A missing restore file leaves the program untouched.
    if ((null == restoreFile) || (!restoreFile.exists()))
    {
      return;
    }
    // Container and name are taken before deletion. The backup is read back into this container
    // and the restored POU is found by this name.
    EObject pouContainer = program.eContainer();
    if (pouContainer instanceof POUContainer)
    {
      String pouName = program.getName();
      // Closes the open editor of the POU. If none was open, a compare editor for it is closed
      // instead.
      boolean editorFoundAndClosed = closeEditorForPOUIfCurrentlyOpen(program);
      if (!editorFoundAndClosed)
      {
        CompareEditorUtils.closeCompareEditor(program, false);
      }
      BNRDeleteHandler deleteHandler = new BNRDeleteHandler();
      deleteHandler.setSelection(new StructuredSelection(Collections.singletonList(program)));
      try
      {
        Object value = deleteHandler.execute(new ExecutionEvent());
        // Restores only when the delete handler reports TRUE; any other result skips reading the
        // backup.
        if ((value instanceof Boolean) && (value == Boolean.TRUE))
        {
          FileBackup fileBackup = new FileBackup();
          fileBackup.readFromFile((POUContainer)pouContainer, restoreFile.getPath());
          // look for restored pou and try to open editor
          Program restoredPOU = ProjectNavigation.getPOUByName(pouName);
          if (null != restoredPOU)
          {
            EditorHelper.openEditor(restoredPOU);
          }
          // The success dialog is shown only while the workbench is running.
          if (PlatformUI.isWorkbenchRunning())
          {
            MessageDialog.openInformation(Display.getDefault().getActiveShell(),
                                          ResourceMessages.MSG_POU_RESTORE_SUCCESS_TITLE,
                                          NLS.bind(ResourceMessages.MSG_POU_RESTORE_SUCCESS_INFO_MESSAGE,
                                                   pouName));
          }
        }
      }
      catch (ExecutionException e)
      {
        // A failed delete is logged, and no restore and no dialog follow.
        ExceptionLogger.logException(e);
        String message = "An error has occured while executing delete POU operation.";
        getLogger().debug(new StringBuilder("BNRManager::deleteAndRestorePOU() - ").append(message).toString());
      }
    }
  }
  
  /**
   * Increments the online change counter.
   */
  public void incrementOnlineChanges()
  {
    ++_onlineChangesCounter;
  }

  private void setCurrentProject(IPasProject project)
  {
    this._currentProject = project;
  }

  private void resetOnlineChangeCounter()
  {
    this._onlineChangesCounter = 0;
  }
  
  private void showErrorMessage(Shell shell, Exception e, String pouName)
  {
    // The time of the failure is appended to the error text.
    Date buildDate = Calendar.getInstance().getTime();
    ExceptionLogger.logException(e);
    MessageDialog.openError(shell, ResourceMessages.ONLINE_WINDOWS_TITLE,
                            new StringBuilder(NLS.bind(ResourceMessages.ONLINE_BUILD_FAILED, pouName)).append(" ")
                            .append(Utils.formatDate(buildDate))
                            .append(" .\n" + e.getMessage()).toString());
  }

  /**
   * Deletes old project backups and the POU backup directory of the project.
   */
  private void purgeOldBackups(Project project)
  {
    String backupPathAsStr = BackupManager.getCurrentProjectBackupLocation();
    File backupPath = new File(backupPathAsStr);
    if (backupPath.exists() && backupPath.isDirectory())
    {
      File[] backupPARFiles = backupPath.listFiles(SUFFIX_FILTER);
      Set<File> backupFilesToDelete = new HashSet<File>();
      for (File f : backupPARFiles)
      {
        // Archives without a readable project name are skipped. Archives of other projects, or
        // whose comment lacks the BNR prefix, are kept.
        String projectName = BackupManager.getProjectName(f);
        if (null != projectName)
        {
          String comment = BackupManager.getComment(f);
          if (projectName.equals(project.getName())
              && (comment.startsWith(ResourceMessages.MSG_BNR_PROJECT_BACKUP_COMMENT_PREFIX)))
          {
            backupFilesToDelete.add(f);
          }
        }
      }
      
      // Deletion happens after the listing loop has finished.
      for(File f : backupFilesToDelete)
      {
        f.delete();
      }
      
      // remove backup location directory
      File pouBackupsDirectory = getPOUBackupLocation(project.getName());
      if ((null != pouBackupsDirectory) && (pouBackupsDirectory.isDirectory()))
      {
        FileDirectoryManager.deepRemoveDir(pouBackupsDirectory.getAbsolutePath());
      }
    }
  }

  /**
   * Resolves to APPDATA\Pilz\<projectName>, e.g. C:\AppData\Pilz\Plant. Returns null when APPDATA
   * is unset or empty, so every caller must handle null.
   */
  static File getPOUBackupLocation(String projectName)
  {
    String appDataPath = System.getenv("APPDATA");
    if (null != appDataPath && !appDataPath.isEmpty())
    {
      return new File(new StringBuilder(appDataPath)
        .append(File.separator).append(PILZ_DIRECTORY_NAME).append(File.separator)
        .append(projectName).toString());
    }
    return null;
  }
    
  /**
   * Checks if ST or FS online change is available, if IEC editing is available, if the POU is not protected and
   * if at least one restore point exists.<br>
   * Sets the state for "Restore POU" menu action (enabled/disabled) and restore program command handler.
   * @param program
   *            model Program instance
   * @return true if "Restore POU" should be enabled, false in all other cases.
   */
   boolean isRestorePOUEnabled(Program program)
   {
    if (null != program)
    {
      IAuthenticationService authenticationService 
        = PASServicePlugin.getPASService(IAuthenticationService.class);
      // Each feature check falls back to false.
      boolean canOnlineST = authenticationService.evaluateFeatureExpression(program, "ST_ONLINE_CHANGE", false);
      boolean canOnlineFS = authenticationService.evaluateFeatureExpression(program, "FS_ONLINE_CHANGE", false);
      if (canOnlineST || canOnlineFS)
      {
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
        if (pasProject.isActive())
        {
          // evaluate that IEC editing is available
          boolean canEdit = authenticationService.evaluateFeatureExpression(program, "EDIT_FS_ST_PROJECT", false);
          // Assumes the program is a ProgramImpl. A missing protection property disables the
          // action.
          POUProtectionProperty protection = ((ProgramImpl)program).getPouProtectionProperty();
          if (protection != null)
          {
            ProtectionStatus status = protection.getProtectionStatus();
            // no protection active
            if (ProtectionStatus.NONE.equals(status) && canEdit)
            {
              // at least one restore point exists:
              File[] restorePoints = getPOURestorePoints(program);
              if (null != restorePoints && restorePoints.length > 0)
              {
                return true;
              }
              return false;
            }
          }
        }
      }
    }
    return false;
  }
   
  /**
   * Inner class - deletePOU Action.
   */
   private class BNRDeleteHandler extends PlatformDeleteHandler
   {
     public IStructuredSelection getSelection()
     {
       return (super.selection);
     }
   }

  /**
   * Closes the open editor of the POU without saving it.
   * 
   * @return true if an editor of the POU was open
   */
  private static boolean closeEditorForPOUIfCurrentlyOpen(Program program)
  {
    IEditorReference reference = EditorController.getCurrentEditorRef(program);
    if (reference == null)
    {
      return false;
    }
    return reference.getPage().closeEditors(new IEditorReference[] { reference }, false);
  }
}
