/*
 * Runs one backup for an online change: it either writes the changed POU into the project's POU
 * backup directory or zips the whole project into a ".par" archive in the current project backup
 * location. The job runs inside a progress dialog through run or directly through execute. Either
 * way it only records a success flag, which the caller reads afterwards through
 * isSuccessfulBackup. A directory that can't be created leaves the flag false, and so do the
 * checked exceptions from zipping, which are logged.
 */
package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.backup.FileBackup;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.custom.handlers.BackupWorker;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.operation.IRunnableWithProgress;

public class DirtyBackupJob implements IRunnableWithProgress
{
  private IPasProject _pasProject;
  private Program _onlineChangePOU;
  private BackupMode _backupMode;
  /**
   * Starts false and is set true only as the last step of a POU or project backup.
   */
  private boolean _successfulBackup;
  
   
  public DirtyBackupJob(IPasProject pasProject, Program pou, BackupMode backupMode)
  {
    _pasProject = pasProject;
    _onlineChangePOU = pou;
    _backupMode = backupMode;
    _successfulBackup = false;
  }

  /**
   * The backup reports no steps, so the monitor gets an indeterminate task; this override declares
   * no checked exceptions.
   */
  @Override
  public void run(IProgressMonitor monitor)
  {
    monitor.beginTask(ResourceMessages.ONLINE_PROGRESS_BACKUP_TASK_NAME, IProgressMonitor.UNKNOWN);
    execute();
    monitor.done();
  }

  void execute()
  {
    // SKIPPED does nothing and leaves the flag false; BNRManager's getCurrentBackupMode only ever
    // yields PROJECT or POU.
    switch (_backupMode)
    {
      case POU:
        handlePOUBackup();
        break;
      case PROJECT:
        handleProjectBackup();
        break;
      case SKIPPED:
        break;
    }
  }

  private void handlePOUBackup()
  {
    File pouBackupsLocation = BNRManager.getPOUBackupLocation(_pasProject.getModel().getName());
    // Null when the APPDATA environment variable is unset or empty, so no POU backup is possible
    // and the job counts as failed.
    if (pouBackupsLocation == null)
    {
      return;
    }
    // create the backup folder if necessary
    if (!pouBackupsLocation.exists())
    {
      // mkdirs also creates missing parent directories; if it fails, the job ends with the flag
      // false.
      boolean success = pouBackupsLocation.mkdirs();
      if (!success)
      {
        return;
      }
    }
    FileBackup backup = new FileBackup();
    // Only the online-change POU is written; BNRManager.getPOURestorePoints later searches this
    // same directory for these backups.
    backup.writeToFileForBackup(pouBackupsLocation.getPath(), _pasProject.getModel(),
                                Collections.<POU>singletonList(_onlineChangePOU), _onlineChangePOU);
    // Reached only if writeToFileForBackup returns normally.
    _successfulBackup = true;
  }
  
  private void handleProjectBackup()
  {
    // The worker supplies the project path and the archive's base name.
    BackupWorker backupWorker = new BackupWorker(_pasProject);

    String projectPath = backupWorker.getProjectPath();
    String backupName = backupWorker.getBackupName();
    String backupPathAsStr = BackupManager.getCurrentProjectBackupLocation();
    File backupPath = new File(backupPathAsStr);
    if (!backupPath.exists())
    {
      if (!backupPath.mkdirs())
      {
        return;
      }
    }
    // The comment starts with the prefix that BNRManager.purgeOldBackups matches when it deletes
    // this project's older archives, for example "<prefix> (Main)." for POU Main.
    String comment = new StringBuilder(String.valueOf(ResourceMessages.MSG_BNR_PROJECT_BACKUP_COMMENT_PREFIX)).append(" (")
                                      .append(_onlineChangePOU.getName()).append(").").toString();
    Path projectPathFull = new Path(projectPath);
    BackupManager backupManager = new BackupManager(projectPathFull);
    try
    {
      // Builds backupLocation, a separator, backupName and ".par"; that suffix is the one
      // SUFFIX_FILTER matches when old archives are purged.
      String archivePath = new StringBuilder(String.valueOf(backupPathAsStr)).append(File.separator).append(backupName)
        .append(".par").toString();
      backupManager.zip(projectPath, archivePath, comment, false, false, null);
      
      // The property is set only when the project license's credit amount is positive.
      long projectCredits = LicenseManager.getInstance(_pasProject).getProjectLicense().getProjectCredit().getAmount();
      if (projectCredits > 0)
      {
        _pasProject.setProperty(IPasProject.Prop.BACKED_UP_WITH_PAS_UNITS, Boolean.toString(true));
      }
      
      _successfulBackup = true;
    }
    catch (FileNotFoundException fnfe)
    {
      // Each checked exception is only logged, and the flag stays false, so performBackup treats
      // the backup as failed.
      ExceptionLogger.logException(fnfe);
    }
    catch (IOException ioe)
    {
      ExceptionLogger.logException(ioe);
    }
    catch (InvocationTargetException e)
    {
      ExceptionLogger.logException(e);
    }
    catch (InterruptedException e)
    {
      ExceptionLogger.logException(e);
    }
  }
  
  /**
   * Returns true when backup was successfully performed.
   * @return <code>true</code> when backup was successfully performed otherwise <code>false</code>.
   */
  public boolean isSuccessfulBackup()
  {
    return _successfulBackup;
  } 
}
