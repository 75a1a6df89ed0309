/*
 * Checks that backupPath exists and that targetDirectory is a directory, then encrypts a non-empty
 * password with the backup's salt. It extracts the archive into targetDirectory under the project
 * name stored in the backup, and then hands off to the linkToProject command, whose MethodResult
 * and MethodMessage it returns. Each failed check returns at once with its own message, so nothing
 * is extracted unless both the extraction folder and the Migrated folder resolve to locations
 * inside targetDirectory.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.logic.util.EncryptionUtils;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * <b>summary</b>: Restores a project archive to a target location. If a
 * password is given, it is encrypted with the salt of the backup before the
 * archive is extracted. Once the archive has been extracted, the extracted
 * project is linked into the "Migrated" folder of the target location.
 */
public class PAS_restoreBackup extends BasePASAPICommand {
	
	private final static String MIGRATED_FOLDER_NAME = "Migrated";
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.restoreBackup";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_restoreBackup::startCommand() - Start.");
		Map<String, Object> result = new HashMap<String, Object>();

		// Check the parameters that have been passed in.
		String backupPath = (String) getParamData().get("backupPath");
		String targetDirectory = (String) getParamData().get("targetDirectory");
		String password = (String) getParamData().get("password");
		
		// A null path is turned into a null File, so one check covers both a missing parameter and
		// a file that does not exist.
		File backupFile = backupPath == null ? null : new File(backupPath);
		if (backupFile == null || !backupFile.exists()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "backupPath is not a valid location.");
			return result;
		}
		
		File targetDirectoryFile = targetDirectory == null ? null : new File(targetDirectory);
		if (targetDirectoryFile == null || !targetDirectoryFile.isDirectory()) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "targetDirectory is not a valid location.");
			return result;
		}
		
		// Null and empty passwords pass to extraction unchanged; only a non-empty one is replaced
		// by its encrypted form, using the salt read from the backup.
		if(!(password == null || password.isEmpty())) {
			String salt = BackupManager.getSaltForEncryptedBackup(backupFile);
			 password = EncryptionUtils.encryptPassword(password, salt);
		}

		// Restore the backup
		//first, check the project name in the backup file
		String archivedProjectName = BackupManager.getActualProjectName(backupFile);
		// Paths are joined with a backslash. For example, targetDirectory C:\work with archived
		// name Demo gives C:\work\Demo and C:\work\Migrated\Demo.
		String extractedProjectPath = targetDirectory + "\\" + archivedProjectName;
		String migratedProjectFolder  = targetDirectory + "\\" + MIGRATED_FOLDER_NAME + "\\" + archivedProjectName;
		try {
			// Both derived paths must canonicalize to somewhere inside targetDirectory, so a name
			// such as ..\other would resolve outside and be rejected. An IOException from
			// canonicalization is treated the same as a path outside.
			if (!isInsideDirectory(targetDirectoryFile, extractedProjectPath)
					|| !isInsideDirectory(targetDirectoryFile, migratedProjectFolder)) {
				result.put("MethodResult", false);
				result.put("MethodMessage", "The project name in the backup is not a valid location.");
				return result;
			}
		} catch (IOException e) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "The project name in the backup is not a valid location.");
			return result;
		}
		BackupManager bm = new BackupManager();
		try {
			bm.unzipNonGuiThread(backupPath, extractedProjectPath, password);
		} catch (IOException e) {
			result.put("MethodResult", false);
			result.put("MethodMessage", "Failed to extract the backup");
			return result;
		}
		
		// Restore is complete. Link to the project.
		IPASAPICommand command = getPASAPIManager().findCommand("pas.server.api.project.linkToProject");
		Map<String, Object> paramData = new HashMap<String, Object>();
		paramData.put("Source", extractedProjectPath);
		paramData.put("Destination", migratedProjectFolder);
		command.initialise(paramData, getPASAPIManager());
		Map<String, Object> linkResult = command.startCommand();
		
		//propagate result
		result.put("MethodResult", linkResult.get("MethodResult"));
		result.put("MethodMessage", linkResult.get("MethodMessage"));

		Activator.getLogger().debug("PAS_restoreBackup::startCommand() - Finish.");
		return result;
	}

	/**
	 * Compares canonical paths, so "..", "." and symbolic links are resolved before the
	 * comparison. The separator appended to the base stops a sibling such as C:\work2 from
	 * matching the base C:\work, and a path equal to the base itself also counts as inside.
	 */
	private static boolean isInsideDirectory(File baseDirectory, String path) throws IOException {
		String basePath = baseDirectory.getCanonicalPath();
		String childPath = new File(path).getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return childPath.equals(basePath) || childPath.startsWith(prefix);
	}
}
