package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.backup.BackupManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PASDownloadSourceUtils;
import com.dravera.pas.platform.logic.util.ProjectSameNameUtils;
import com.dravera.pas.platform.online.logic.projectsync.OnlineStatusManager;
import com.dravera.pas.platform.online.logic.rts.services.DeviceResponseChecker;
import com.dravera.pas.platform.online.logic.rts.services.FileServiceCall;
import com.dravera.pas.platform.online.logic.rts.services.IOnlineTransferEventListener;
import com.dravera.pas.platform.online.logic.rts.services.updnsrc.DeleteFileCall;
import com.dravera.pas.platform.online.logic.rts.services.updnsrc.ReadFileCall;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.eclipse.core.runtime.NullProgressMonitor;

/**
 * The project source backup kept on a device beside the project: a zip of the project sources and
 * a meta info file (project name and build time of the backup, one a line) that tells which
 * project the zip holds. Files read from a device go to a temporary folder named after it.
 */
public class DownloadBackupUtils
{
	/** How the backup on a device compares with the project */
	public enum DownloadSrcImpactStatus
	{
		MATCH, DIFFERENT, MISSING, ERROR_READING
	}

	/** Whether backup files could be deleted */
	public static class BackupDeleteStatus
	{
		private boolean _success = true;

		public boolean isSuccess()
		{
			return _success;
		}

		public void setSuccess(boolean success)
		{
			_success = success;
		}
	}

	private static final String META_FILE_NAME = "prjSrcMetaInfo.txt"; //$NON-NLS-1$
	private static final String TEMP_SRC_DIR = "prjSrcBackup"; //$NON-NLS-1$

	public static String getMetaFileName()
	{
		return META_FILE_NAME;
	}

	/** @return the temporary folder the backup zip and meta info file are made in */
	public static File getDirToCreateTempSrc()
	{
		return new File(System.getProperty("java.io.tmpdir"), TEMP_SRC_DIR); //$NON-NLS-1$
	}

	private static File getDeviceTempDir(String deviceName)
	{
		return new File(System.getProperty("java.io.tmpdir"), deviceName); //$NON-NLS-1$
	}

	public static String createBackupFilename(String projectName, long buildTime)
	{
		return projectName + "_" + buildTime + ".zip"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * A device keeps a project backup when the device description lets its project server take
	 * the project sources (DownloadUploadProjectSource).
	 */
	public static boolean doesDeviceSupportProjectBackup(String orderNumber, int releaseCycleNumber)
	{
		try
		{
			IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
			return ddfService != null && ddfService.isDownloadUploadProjectSourceSupportedByProjectServerEntity(orderNumber, releaseCycleNumber);
		}
		catch (RuntimeException e)
		{
			ExceptionLogger.logException(e);
			return false;
		}
	}

	/** @return whether the active project downloads with backup ("Y"/"N") and to which device */
	public static List<String> getDownloadWithBackupEnabledInfo()
	{
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		String apply = PASDownloadSourceUtils.getPASApplyDownloadBackup(project);
		String device = project == null ? null : project.getProperty(IPasProject.Prop.DOWNLOAD_BACKUP_DEVICE);
		return new ArrayList<String>(Arrays.asList(apply == null ? "N" : apply, device == null ? "" : device)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Writes the meta info file of the project (name, build time) in the temporary folder.
	 */
	public static File createDataFile(IPasProject pasProject)
	{
		File metaFile = new File(getDirToCreateTempSrc(), META_FILE_NAME);
		metaFile.getParentFile().mkdirs();
		String contents = ProjectSameNameUtils.getProjectModelName(pasProject) + "\n" + pasProject.getProjectBuildTimeForBackup() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
		try
		{
			Files.write(metaFile.toPath(), contents.getBytes(StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
		return metaFile;
	}

	private static JSONResult call(FileServiceCall call, JSONResult result)
	{
		try
		{
			call.run(new NullProgressMonitor());
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			result.setState(JSONResult.State.FAILURE);
		}
		finally
		{
			call.releaseService();
		}
		return result;
	}

	/**
	 * Reads the meta info file of the device into its temporary folder.
	 */
	public static JSONResult readMetaInfoFileFromDevice(String deviceName)
	{
		File local = new File(getDeviceTempDir(deviceName), META_FILE_NAME);
		local.delete();
		JSONResult result = new JSONResult();
		return call(new ReadFileCall(result, SSPIDutil.getProjectServerId(deviceName), META_FILE_NAME, local), result);
	}

	/**
	 * @return the lines of the meta info file last read from the device (project name, build
	 *         time), or null when none was read
	 */
	public static String[] getMetaInfoFileContents(String deviceName)
	{
		return readLines(new File(getDeviceTempDir(deviceName), META_FILE_NAME));
	}

	private static String[] readLines(File file)
	{
		try
		{
			return file.isFile() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8).toArray(new String[0]) : null;
		}
		catch (IOException e)
		{
			ExceptionLogger.logException(e);
			return null;
		}
	}

	/**
	 * @return the name of the backup zip on the device, after its meta info file was read; null
	 *         when that gives none
	 */
	public static String getPrjSrcBackupFileNameOnDevice(String deviceName)
	{
		String[] contents = getMetaInfoFileContents(deviceName);
		if (contents == null || contents.length < 2)
			return null;
		try
		{
			return createBackupFilename(contents[0].trim(), Long.parseLong(contents[1].trim()));
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/**
	 * Compares the meta info file last read from the device with the project's.
	 */
	public static DownloadSrcImpactStatus doesBackupMatchCurrentProject(String deviceName, File prjSrcMetaInfo)
	{
		String[] onDevice = getMetaInfoFileContents(deviceName);
		if (onDevice == null || onDevice.length < 2)
			return DownloadSrcImpactStatus.MISSING;
		String[] project = readLines(prjSrcMetaInfo);
		if (project != null && project.length >= 2 && project[0].trim().equals(onDevice[0].trim())
				&& project[1].trim().equals(onDevice[1].trim()))
			return DownloadSrcImpactStatus.MATCH;
		return DownloadSrcImpactStatus.DIFFERENT;
	}

	/**
	 * Reads the meta info file of the device and compares it with the active project's.
	 */
	public static DownloadSrcImpactStatus doesBackupMatchActiveProject(String deviceName)
	{
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		File metaFile = createDataFile(project);
		JSONResult result = readMetaInfoFileFromDevice(deviceName);
		// a device that cannot be read is no device without a backup
		if (result.getState() != JSONResult.State.SUCCESS && result.getDetailedStatus() != JSONResult.DetailedStatus.NoSuchFile)
			return DownloadSrcImpactStatus.ERROR_READING;
		return doesBackupMatchCurrentProject(deviceName, metaFile);
	}

	/**
	 * Zips the project (with the password, when one is given) to the zip path.
	 * 
	 * @param nonGui true to zip on this thread without a progress dialog
	 * @return whether the zip was written
	 */
	public static boolean createBackup(IPasProject pasProject, String zipPath, String comment, String password,
			boolean excludeBin, boolean nonGui) throws Exception
	{
		String projectPath = pasProject.getEclipseProject().getLocation().toOSString();
		File zip = new File(zipPath);
		zip.getParentFile().mkdirs();
		zip.delete();
		if (password != null && !password.isEmpty())
		{
			ZipParameters parameters = new ZipParameters();
			parameters.setEncryptFiles(true);
			parameters.setEncryptionMethod(EncryptionMethod.AES);
			if (excludeBin)
			{
				File binDir = new File(projectPath, "bin"); //$NON-NLS-1$
				parameters.setExcludeFileFilter(file -> file.equals(binDir));
			}
			try (ZipFile zipFile = new ZipFile(zip, password.toCharArray()))
			{
				zipFile.addFolder(new File(projectPath), parameters);
				zipFile.setComment(comment);
			}
		}
		else if (nonGui)
		{
			new BackupManager(projectPath).zipNonGuiThread(projectPath, zipPath);
		}
		else
		{
			new BackupManager(projectPath).zip(projectPath, zipPath, comment, excludeBin, true);
		}
		return zip.isFile();
	}

	public static boolean deleteDir(File dir)
	{
		File[] children = dir.listFiles();
		if (children != null)
		{
			for (File child : children)
			{
				deleteDir(child);
			}
		}
		return dir.delete() || !dir.exists();
	}

	public static JSONResult deleteFileFromDevice(String deviceId, String fileName)
	{
		JSONResult result = new JSONResult();
		return call(new DeleteFileCall(result, deviceId, fileName), result);
	}

	/**
	 * Reads the backup zip of the device into the destination folder.
	 */
	public static JSONResult readBackupFileFromDevice(String deviceName, String fileName, String destinationPath,
			IOnlineTransferEventListener listener)
	{
		JSONResult result = new JSONResult();
		if (listener != null && listener.isActionCancelled())
			return result;
		call(new ReadFileCall(result, SSPIDutil.getProjectServerId(deviceName), fileName, new File(destinationPath, fileName)), result);
		if (listener != null && result.getState() == JSONResult.State.SUCCESS)
			listener.updateProgress(100);
		return result;
	}

	/**
	 * Deletes the backup (zip and meta info file) from each device of the project that holds one
	 * and answers.
	 */
	public static BackupDeleteStatus deleteProjectsFromAllSupportedDevices()
	{
		BackupDeleteStatus status = new BackupDeleteStatus();
		Iterable<String> devices = new OnlineStatusManager().getAllDevices();
		if (devices == null)
			return status;
		for (String device : devices)
		{
			if (!DeviceResponseChecker.isDeviceResponding(device)
					|| readMetaInfoFileFromDevice(device).getState() != JSONResult.State.SUCCESS)
				continue;
			String deviceId = SSPIDutil.getProjectServerId(device);
			String fileName = getPrjSrcBackupFileNameOnDevice(device);
			if (fileName != null && deleteFileFromDevice(deviceId, fileName).getState() != JSONResult.State.SUCCESS)
				status.setSuccess(false);
			if (deleteFileFromDevice(deviceId, META_FILE_NAME).getState() != JSONResult.State.SUCCESS)
				status.setSuccess(false);
			else
				deleteDir(getDeviceTempDir(device));
			PlatformCorePlugin.getLogger(DownloadBackupUtils.class).debug("Backup deleted from device " + device); //$NON-NLS-1$
		}
		return status;
	}
}
