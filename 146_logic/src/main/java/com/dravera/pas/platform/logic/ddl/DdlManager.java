/*
 * Keeps DDL details in memory, loaded once at construction and written back only when
 * saveDdlDetailsToFile is called. A lookup for the local runtime tries every address of the local
 * network interfaces against the stored keys. When nothing matches and a rebuild is allowed, a
 * build into pasPCDir is run, the device's MD5 record is copied into the project's bin output, and
 * the map is queried again. Every file path is resolved from the project that is active at the
 * time of each call, not from one fixed at construction.
 */
package com.dravera.pas.platform.logic.ddl;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.CrcCheckSumCalculator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildSystemProviderModel;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceContentPersistanceManager;
import com.dravera.pas.sspbuildsystem.document.devicemd5.IDeviceMD5Info;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

// This class holds ddl details per device, keyed by "deviceName:ipAddress".
// The details are saved to a comma separated file in the project's non CRC
// folder, one entry per line:
// eg deviceName:ipAddress,ddlDocName,ddlDocLocation
// If no details exist for the local pc, a build into the local directory
// (pasPCDir) can be triggered to create them.
public class DdlManager {

	/**
	 * Filled by loadProjectsStoredDdlDetails and addDdlDetails and emptied by clearAllDdlDetails;
	 * keys come from convertToKey.
	 */
	private HashMap<String, DdlDetails> _storedDdlDetails;
	private final String DDL_DETAILS_FILE_NAME = "ddlDetails.txt";
	private final String LOCAL_PC_BIN_DIR = "pasPCDir";

	private static Logger logger = null;
	/**
	 * The logger is fetched on the first call rather than at class load.
	 */
	private static Logger getLogger(){
		if (logger == null){
			logger = PlatformCorePlugin.getLogger(DdlManager.class);
		}
		return logger;
	}
	
	
	/**
	 * Loading runs inside the constructor, so the active project and its non-CRC folder must be
	 * available when a manager is created; a missing or unreadable file leaves the map empty.
	 */
	public  DdlManager() {
		_storedDdlDetails = new HashMap<String, DdlDetails>();
		loadProjectsStoredDdlDetails();

	}

	/**
	 * Only the map changes; a key already present is replaced, and nothing reaches disk until
	 * saveDdlDetailsToFile runs.
	 */
	public void addDdlDetails(String deviceName, String ipAddress,
			DdlDetails ddlDetails) {
		String namdAndIp = convertToKey(deviceName, ipAddress);
		_storedDdlDetails.put(namdAndIp, ddlDetails);
	}

	/**
	 * Deletes each entry directly inside pasPCDir but keeps the directory itself. A non-empty
	 * subdirectory cannot be deleted by File.delete, so that failure is only logged. The details
	 * file on disk is not rewritten here.
	 */
	public void clearAllDdlDetails() {

		IFolder nonCrcFolder = getNonCrcFolder();
		// Without a non-CRC folder there is no local directory to empty, so only the in-memory map
		// is cleared.
		if (nonCrcFolder == null) {
			_storedDdlDetails.clear();
			return;
		}
		String pasPcDirName = nonCrcFolder.getLocation().toString()
				+ File.separator + LOCAL_PC_BIN_DIR;
		File pasPcDir = new File(pasPcDirName);
		if (pasPcDir.exists()) {
			String[] list = pasPcDir.list();
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					File entry = new File(pasPcDir, list[i]);
					boolean deletePasPcFile = entry.delete();
					if (!deletePasPcFile){
						getLogger().error("Failed in delete file in PasPc dir "+entry.getAbsolutePath());
					}
				}
			}
		}
		_storedDdlDetails.clear();
	}

	public void saveDdlDetailsToFile() {
		BufferedWriter output = null;
		try {
			output = new BufferedWriter(new FileWriter(getDdlFile().getPath()));
			Iterator<String> iterator = _storedDdlDetails.keySet().iterator();
			while (iterator.hasNext()) {
				String keyValue = iterator.next();
				DdlDetails detail = _storedDdlDetails.get(keyValue);
				output.write(keyValue + "," + detail.getDdlDocName() + ","
						+ detail.getDdlDocLocation() + "\n");
			}

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed in saving ddlDetails",e);
		} finally {
			try {
				output.close();
			} catch (Exception e) {
				getLogger().error("Failed in closing ddl writer",e);
			}
		}
	}

	/**
	 * Only an exact match is found, so the name and IP must be spelled as they were stored.
	 */
	public DdlDetails getDdlDetails(String deviceName, String deviceIp) {
		return _storedDdlDetails.get(convertToKey(deviceName, deviceIp));
	}
	
	
	public DdlDetails getDdlForLocalRuntime() {
		return getDdlForLocalRuntime(true);
	}

	/**
	 * With reBuildIfNull false, the result is null when no local address matches a stored key, and
	 * no build is run.
	 */
	public DdlDetails getDdlForLocalRuntime(boolean reBuildIfNull) {
		DdlDetails ddlDetails = null;
		String deviceName = RuntimeUtils.getLocalDeviceName();
		ArrayList<String> ipAddresses = getLocalPcIpAddresses();
		ddlDetails = getStoredDeviceDetails(deviceName, ipAddresses);

		if (reBuildIfNull && ddlDetails == null) {
			ddlDetails = rebuildToCreateLocalDevice(deviceName, ipAddresses);

		}
		return ddlDetails;
	}

	/**
	 * Every address is checked and each later hit overwrites an earlier one, so with several
	 * matches the last address in interface order wins; an empty list gives null.
	 */
	private DdlDetails getStoredDeviceDetails(String deviceName,
			ArrayList<String> ipAddresses) {
		DdlDetails details = null;
		for (String ipAddress : ipAddresses) {
			if (_storedDdlDetails.get(convertToKey(deviceName, ipAddress)) != null) {
				details = _storedDdlDetails.get(convertToKey(deviceName,
						ipAddress));
			}
		}
		return details;
	}

	private ArrayList<String> getLocalPcIpAddresses() {
		ArrayList<String> allIpAddresses = new ArrayList<String>();
		Enumeration<NetworkInterface> netInterfaces = null;
		try {
			netInterfaces = NetworkInterface.getNetworkInterfaces();
			while (netInterfaces.hasMoreElements()) {
				NetworkInterface networkInterface = netInterfaces.nextElement();
				Enumeration<InetAddress> addresses = networkInterface
						.getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress ipAddress = addresses.nextElement();
					allIpAddresses.add(ipAddress.getHostAddress());
				}
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed in saving ddlDetails",e);
		}
		return allIpAddresses;
	}

	/**
	 * Always ends with a fresh map lookup, so the result is the same kind of value whether the
	 * build ran, failed or was skipped.
	 */
	private DdlDetails rebuildToCreateLocalDevice(String deviceName,
			ArrayList<String> ipAddresses) {
		boolean pasPcDirExists = true;
		boolean isBuildRequiredPrePasPcBuild = false;
		IFolder nonCrcFolder = getNonCrcFolder();
		if (nonCrcFolder == null) {
			return getStoredDeviceDetails(deviceName, ipAddresses);
		}
		String pasPcDirName = nonCrcFolder.getLocation().toString()
				+ File.separator + LOCAL_PC_BIN_DIR;
		BuildSystemProviderModel buildSysProvider = null;

		File pasPcDir = new File(pasPcDirName);
		// mkdir creates only the last path element; if it returns false, the build is skipped and
		// only the lookup runs.
		if (!pasPcDir.exists()) {
			pasPcDirExists = pasPcDir.mkdir();
		}
		if (pasPcDirExists) {
			// Captured before the local build so that the MD5 record is later written into the
			// project's regular bin folder.
			String originalBuildLocation = getBuildOutputLocation();

			buildSysProvider = getBuildProvider();

			if (buildSysProvider != null) {
				PasProject currentProject = getCurrentPasProject();
				// Recorded before the local build so that the CRC is re-saved only when the
				// project did not need a build beforehand.
				isBuildRequiredPrePasPcBuild = currentProject.isBuildRequired();
				buildSysProvider.buildToCreateLocalDevice(
						getCurrentPasProject(), pasPcDir.getAbsolutePath());
				IBuildSystemProvider.BuildState buildState = buildSysProvider.getBuildState();

				// The MD5 copy and the CRC save happen only on Success; any other state is just
				// logged.
				if (buildState == IBuildSystemProvider.BuildState.Success) {
					addMd5ForPcDeviceToOriginalMd5File(deviceName,
							pasPcDir.getAbsolutePath(), originalBuildLocation);
					if (!isBuildRequiredPrePasPcBuild) {
						saveProjectCrc();
					
					}
				} else {
					getLogger().error("Build failed when building for pasPc");
				}
			}else {
				getLogger().error("Build system provider not found when building pasPc");
			}
		}

		return getStoredDeviceDetails(deviceName, ipAddresses);
	}

	/**
	 * Resources are saved first so that the CRC computed over the src folder's files matches what
	 * is on disk; the result is stored as PROJ_CRC on the active project. Every exception is
	 * logged and none is rethrown.
	 */
	private void saveProjectCrc() {
		try {
			getCurrentPasProject().saveAllResources();
			IPasProject activePasProject = PlatformLogicPlugin
					.getProjectManager().getActivePasProject();
			String crc = CrcCheckSumCalculator
					.computeCRCOfProjectSourceFiles(activePasProject
							.getFolder("src").getLocation().toOSString());
			PlatformLogicPlugin.getProjectManager().getActivePasProject()
					.setProperty(IPasProject.Prop.PROJ_CRC, crc);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed in saving ddlDetails",e);
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed in saving ddlDetails",e);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed in saving ddlDetails",e);
		}
	}

	/**
	 * Null when there is no registry, no extension point, or no configuration elements; any
	 * elements after the first are ignored.
	 */
	private BuildSystemProviderModel getBuildProvider() {
		BuildSystemProviderModel buildSysProvider = null;
		// Uses the first configuration element of the build system provider
		// extension point.
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null) {
			IExtensionPoint extensionPoint = registry
					.getExtensionPoint("com.dravera.pas.platform.logic.buildsystemprovider");
			if (extensionPoint != null
					&& extensionPoint.getConfigurationElements().length > 0) {
				buildSysProvider = new BuildSystemProviderModel(
						extensionPoint.getConfigurationElements()[0]);
			}
		}
		return buildSysProvider;
	}

	/**
	 * Reads the device's MD5 record from the persistence manager of the local build directory and
	 * saves the same file name and MD5, under the same device name, through the manager of the
	 * original output location. Nothing is written when no record exists.
	 */
	private void addMd5ForPcDeviceToOriginalMd5File(String deviceName,
			String pasPcDirLocation, String originalBuildOutputLocation) {
		getLogger().debug("DDL MANAGER device name "+deviceName);
		getLogger().debug("DDL MANAGER pasPcDirLocation " +pasPcDirLocation);
		getLogger().debug("DDL MANAGER originalBuildOutputLocation" +originalBuildOutputLocation);	
		IDeviceContentPersistanceManager deviceContentManager = IDeviceContentPersistanceManager.SingleTon
				.getInstance(pasPcDirLocation);
		getLogger().debug("DDL MANAGER deviceContentManager" +deviceContentManager.toString());	
		IDeviceMD5Info deviceInfo = deviceContentManager.getMD5Info(deviceName);
		if (deviceInfo != null) {
			getLogger().debug("DDL MANAGER deviceInfo.getFileNameWhichContainsMD5OfDeviceContents()" +deviceInfo.getFileNameWhichContainsMD5OfDeviceContents());	
			getLogger().debug("DDL MANAGER deviceInfo.getMD5OfDeviceContents()" +deviceInfo.getMD5OfDeviceContents());	
			IDeviceContentPersistanceManager originalDeviceContentManager = IDeviceContentPersistanceManager.SingleTon
					.getInstance(originalBuildOutputLocation);
			getLogger().debug("DDL MANAGER deviceInfo.getMD5OfDeviceContents()" +originalDeviceContentManager.toString());	
			originalDeviceContentManager.saveMD5ForDevice(
					deviceName,
					deviceInfo.getFileNameWhichContainsMD5OfDeviceContents(),
					deviceInfo.getMD5OfDeviceContents());
		} else {
			getLogger().debug("DDL MANAGER addMd5ForPcDeviceToOriginalMd5File did not find md5 info");
		}
	}

	/**
	 * Null when no project is active; the value is passed to addMd5ForPcDeviceToOriginalMd5File as
	 * the target location.
	 */
	private String getBuildOutputLocation() {
		String outputLocation = null;
		IPasProject activeProject = PlatformLogicPlugin.getProjectManager()
				.getActivePasProject();
		if (activeProject != null) {
			IFolder binFolder = activeProject.getFolder("bin");
			outputLocation = binFolder.getLocation().toOSString();
		}

		return outputLocation;
	}

	/**
	 * A malformed line is logged inside processLine and skipped, so the following lines are still
	 * loaded; the scanner is closed in finally even after an error.
	 */
	private void loadProjectsStoredDdlDetails() {
		Scanner scanner = null;
		try {
			if (getDdlFile().exists()) {
				scanner = new Scanner(new FileReader(getDdlFile()));
				while (scanner.hasNextLine()) {
					processLine(scanner.nextLine());
				}
			} else {
				getLogger().info("The ddlDetailsFile: "
						+ getDdlFile().getAbsolutePath() + " does not exist.");
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed in saving ddlDetails",e);
		} finally {
			if (scanner != null) {
				scanner.close();
			}
		}
	}

	/**
	 * Builds the path non-CRC folder + separator + "ddlDetails.txt"; any exception, such as having
	 * no non-CRC folder, is logged and null is returned.
	 */
	private File getDdlFile() {
		File ddlDetailsFile = null;
		try {
			ddlDetailsFile = new File(getNonCrcFolder().getLocation()
					.toString()
					+ File.separator
					+ DDL_DETAILS_FILE_NAME);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed in saving ddlDetails",e);
		}
		return ddlDetailsFile;

	}

	/**
	 * A CoreException is logged and null is returned, which clearAllDdlDetails and
	 * rebuildToCreateLocalDevice check for.
	 */
	private IFolder getNonCrcFolder() {
		PasProject currentProject = getCurrentPasProject();
		IFolder nonCrcFolder = null;
		try {
			nonCrcFolder = currentProject.getNonCRCFolder();
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed in saving ddlDetails",e);
		}
		return nonCrcFolder;
	}

	private PasProject getCurrentPasProject() {
		IProjectManager man = PlatformLogicPlugin.getProjectManager();
		// The cast requires the active project to be a PasProject, since getNonCRCFolder,
		// isBuildRequired and saveAllResources are called on that type.
		PasProject currentProject = (PasProject) man.getActivePasProject();
		return currentProject;
	}

	private void processLine(String aLine) {

		// use a second Scanner to parse the content of each line
		Scanner scanner = new Scanner(aLine);
		scanner.useDelimiter(",");
		try {
			String keyValue = scanner.next();
			String ddlDocName = scanner.next();
			String ddlDocLocation = scanner.next();
			_storedDdlDetails.put(keyValue, new DdlDetails(ddlDocName,
					ddlDocLocation));
		} catch (NoSuchElementException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Failed in saving ddlDetails",e);
		}
	}

	private String convertToKey(String deviceName, String deviceIp) {
		return deviceName + ":" + deviceIp;
	}

}
