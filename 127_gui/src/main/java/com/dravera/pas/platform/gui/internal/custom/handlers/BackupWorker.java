/*
 * Derives the default backup name and the project folder path, and can write a backup with no
 * dialog. Each getter recomputes its value from the project on every call, stores it in a field
 * and returns it. Each getter returns null when the worker was built with a null project.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.backup.BackupPreferences;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.ProjectSameNameUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.runtime.Path;
import org.eclipse.ui.PlatformUI;

public class BackupWorker {

	String _projectPath;
	String _projectName;
	String _backupName;

	IPasProject _pasProject;

	public BackupWorker(IPasProject pasProject){
		_pasProject = pasProject;
	}

	public String getBackupName() {
		if (_pasProject != null) {
			// Each call stamps the current time. For a project named Pump, the result is Pump_
			// followed by the yyyy_MM_dd__HH_mm_ss stamp.
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss");
			String dateString = dateFormat.format(new Date());
			_backupName = getProjectName() + "_" + dateString;
			return _backupName;
		}
		return null;
	}

	public String getProjectName() {
		if (_pasProject != null) {
			_projectName = ProjectSameNameUtils.getProjectNameWOutBrackets(_pasProject);
			return _projectName;
		}
		return null;
	}

	public String getProjectPath() {
		if (_pasProject != null) {
			// The parent folder location, a separator and the bracket-free project name are
			// joined, then converted to the OS separator style.
			_projectPath = new Path(_pasProject.getProjectParentFolderLocation()+File.separator+getProjectName()).toOSString();
			return _projectPath;
		}
		return null;
	}
	
	public boolean performNonGUIBackup() {
		// These calls are made only to fill _backupName and _projectPath, which the zip below
		// reads; their return values are not used.
		getBackupName();
		getProjectName();
		getProjectPath();
		// Preferences are initialised before the licensed backup folder is read from the store.
		BackupPreferences.initPreferences(PlatformUI.getPreferenceStore());
		String licensedProjectBackupPath = PlatformUI.getPreferenceStore().getString("licenseProjectBackupPath");
		boolean zipComplete = false;
		try {
			BackupManager manager = new BackupManager(_projectPath);	
			zipComplete = manager.zipNonGuiThread(_projectPath,licensedProjectBackupPath+File.separator+ File.separator+_backupName+".par");
			// Set licensed backup par to read only
			File zippedFile = new File(licensedProjectBackupPath+File.separator + File.separator + _backupName + ".par");
            // The archive is made read-only only if it exists after the zip.
            if(zippedFile.exists())
            {
            	zippedFile.setReadOnly();
            }

		}
		catch (IOException e) {
			// An IOException is logged and the method returns false, or whatever zipNonGuiThread
			// had set before the exception.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}			

		return zipComplete;
	}


}
