package com.dravera.pas.network.firmware;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.StringValue;
import com.dravera.pas.network.firmware.action.ShowFirmareProgress;
import com.dravera.pas.network.firmware.internal.json.FirmwareUpdateCall;
import com.dravera.pas.network.firmware.internal.json.JSONResult;
import com.dravera.pas.network.firmware.internal.json.PutDocumentCall;
import com.dravera.pas.network.firmware.internal.json.RemoveDocumentCall;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.internal.variwatch.PollDevice;
import com.dravera.pas.network.firmware.internal.variwatch.StaticVariWatchProcess;
import com.dravera.pas.network.firmware.utils.FirmwareFileUtils;
import com.dravera.pas.network.firmware.utils.FirmwareNamingUtil;
import com.dravera.pas.network.firmware.utils.FirmwareParsingUtil;
import com.dravera.pas.network.firmware.utils.FirmwareTimeUtil;
import com.dravera.pas.network.firmware.utils.FirmwareVersioningUtil;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceList;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesProcessManager;
import com.dravera.pas.network.online.runtimeinterface.ledstates.variwatch.LEDStatesVariableWatchProcess;
import com.dravera.pas.network.online.runtimeinterface.reset.ResetDeviceService;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.interfaces.IFirmwareManager;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IExecutableExtensionFactory;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.program.Program;

/**
 * Manager class for performing the firmware update of a device in online mode.
 *
 */
public class FirmwareManager implements IFirmwareManager {

	/**
	 * Eager singleton. loadFirmware and updateFirmware lock this single instance, so loading and
	 * updating never run at the same time.
	 */
	private static FirmwareManager _instance = new FirmwareManager();

	public static FirmwareManager getInstance() {
		return FirmwareManager._instance;
	}

	private FirmwareManager() {}

	/**
	 * Hands this singleton to the service registry: plugin.xml registers it as the IFirmwareManager
	 * service (PASServicePlugin.getPASService), which the online editor's device actions ask.
	 */
	public static class Service implements IExecutableExtensionFactory {
		@Override
		public Object create() {
			return getInstance();
		}
	}

	/** set while updateFirmware runs */
	private volatile boolean _updateInProgress;

	@Override
	public boolean isUpdateFirmwareInProgress() {
		return _updateInProgress;
	}

	/** Shows the firmware jobs (the header's Firmware Update... button). */
	@Override
	public void launchFirwmareManager(boolean showDialog) {
		new ShowFirmareProgress().run(null);
	}


	/**
	 * 	Loads a firmware ZIP file into the firmware store:
	 * <ul>
	 * <li>ZIP file is validated</li>
	 * <li>Firmware files are extracted into the firmware directory</li>
	 * </ul>
	 *
	 *
	 * @param client The client which calls the service
	 * @param zipLocation The location of the ZIP file for the current device
	 * @return If the firmware ZIP loading was successful
	 */
	public synchronized boolean loadFirmware(final IFirmwareLoad client, final String zipLocation) {

		FirmwareMessage result = null;

		// we did not find the zip file - display and error and return
		if(zipLocation == null) {
			result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_NoFileFound);
			client.displayMessage(result);
			return false;

			// we found the zip file, check for a correct format
		} else if(!(FirmwareFileUtils.getInstance().validateZipFile(zipLocation))) {
			result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_ZIPExtractionError);
			client.displayMessage(result);
			return false;

			// we found zip, format is fine, firmware is not up to date
		} else if(!(FirmwareFileUtils.getInstance().checkIfFirmwareIsUpToDate(zipLocation))) {

			boolean proceedWithFWUpdate = true;

			// check if it a first time load
			if(FirmwareFileUtils.getInstance().doesFirmwareDirExistForDevice(FirmwareFileUtils.getInstance().getDeviceTypeDirNamesFromZip(zipLocation))) {

				// warn the user that this is not a first time load
				result = new FirmwareMessage(FirmwareMessage.State.INFO, PluginTexts.FirmwareUpdateManager_INFO_FirmwareLoadContinue);
				// An existing store for this device type is overwritten only if the user agrees.
				proceedWithFWUpdate = client.questionWarning(result);
			}

			// if FW update can proceed
			if(proceedWithFWUpdate && FirmwareFileUtils.getInstance().initFirmwareStoreForZipFile(zipLocation)) {

				// the .zip is ok, the format is ok, the firmware is not yet loaded...
				// move all the files to their locations
				result = FirmwareFileUtils.getInstance().extractFirmwareZipFileInFirmwareDir(zipLocation);
				client.displayMessage(result);

				// ask if user wants to view PDF file
				if(client.questionInformation(new FirmwareMessage(FirmwareMessage.State.INFO, PluginTexts.FirmwareUpdateManager_INFO_ViewChangeLogQuestion))){

					String pdfFilePath = FirmwareFileUtils.getInstance().getFilePathForPDFProductInfoFile(zipLocation);
					try {

						// Desktop.open is tried first and SWT Program.launch only if it throws. A
						// failure of either is only logged and does not change the load result.
						Desktop.getDesktop().open(new File(pdfFilePath));
					} catch (IOException ioException) {
						ExceptionLogger.logException(ioException);

						try {
							Program.launch(pdfFilePath);
						} catch(Exception exception) {
							ExceptionLogger.logException(exception);
						}
					}
				}
			} else if(proceedWithFWUpdate) {
				// the firmware store could not be prepared for the ZIP's device types
				result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_ZIPExtractionError);
				client.displayMessage(result);
			}
			// we found zip, format is fine, firmware is already up to date
		} else {
			result = new FirmwareMessage(FirmwareMessage.State.WARN ,PluginTexts.FirmwareUpdateManager_WARNING_FirmwareIsNewer);
			client.displayMessage(result);
		}

		// delete all the files from the temp directory
		FirmwareFileUtils.getInstance().clearFilesFromDirectory(new File(FirmwareFileUtils.FIRMWARE_TEMP_DIR));

		// if the file is properly loaded, return true - FW loaded succesfully
		// if errors occurred, return false
		return result.getState().equals(FirmwareMessage.State.INFO);
	}



	/**
	 * Performs the firmware update on an online device:
	 * <ul>
	 * <li>Device properties are validated and firmware files location is identified</li>
	 * <li>Firmware binaries (if exist) are uploaded to device</li>
	 * <li>Firmware is updated</li>
	 * <li>Device is rebooted</li>
	 * <li>Stored firmware files are deleted</li>
	 * </ul>
	 *
	 *
	 * @param client The client which calls the service
	 * @param deviceName The name of the device
	 * @return Whether the firmware was updated successfully
	 */
	public synchronized boolean updateFirmware(final IFirmwareUpdate client, final String deviceName,
			final int currntDeviceOrderNumber) {
		_updateInProgress = true;
		try {
			return update(client, deviceName, currntDeviceOrderNumber);
		} finally {
			_updateInProgress = false;
		}
	}

	private boolean update(final IFirmwareUpdate client, final String deviceName, final int currntDeviceOrderNumber) {

		HashMap<String, AValue> variCallResult = new HashMap<String, AValue>();

		// get values from the LEDStates VariWatch call in case they are still available and
		// try to avoid one VariWatch call
		String hardwareVersion = LedStatesManager.instance().getHardwareVersion(deviceName);
		String firmwareVersion = LedStatesManager.instance().getFirmwareVersion(deviceName);
		String firmwareRevision = LedStatesManager.instance().getFirmwareRevision(deviceName);

		// Both hardware and firmware version must be non-empty to skip the VariWatch call. The
		// revision may still be empty here.
		if(!(hardwareVersion.length() == 0 || firmwareVersion.length() == 0)) {
			// We have the hardware and firmware version from (probably) previous VariWatch call - proceed without making an other one
			return sendFirmwareUpdateMessage(client, deviceName, currntDeviceOrderNumber, hardwareVersion, firmwareVersion, firmwareRevision, false);
		} else {
			// await succeeds only after the process has counted down three times. Otherwise it
			// gives up after 10 seconds.
			CountDownLatch latch = new CountDownLatch(3);

			StaticVariWatchProcess staticVWProcess = new StaticVariWatchProcess(deviceName, variCallResult , latch);
			client.staticVariWatchCall(staticVWProcess);

			// wait for the VariWatchCall
			try {
				boolean canContactDevice = latch.await(10L, TimeUnit.SECONDS);

				if (canContactDevice) {

					// find the correct values in the result upon return from calling the VariWatch
					Iterator<String> hwModelVarItr = variCallResult.keySet().iterator();

					while (hwModelVarItr.hasNext()) {

						String key = hwModelVarItr.next();
						// Keys are matched by suffix and their values are cast to StringValue. A
						// value not present in the result keeps the cached, possibly empty, string
						// from above.
						if (key.endsWith("HardwareVersion")) {

							StringValue stringValue = (StringValue) variCallResult.get(key);
							hardwareVersion = stringValue.getValue();
						} else if (key.endsWith("FirmwareVersion")) {

							StringValue stringValue = (StringValue) variCallResult.get(key);
							firmwareVersion = stringValue.getValue();
						} else if (key.endsWith("FirmwareRevision")) {

							StringValue stringValue = (StringValue) variCallResult.get(key);
							firmwareRevision = stringValue.getValue();
						}
					}

					// stop the static VariWatch process
					staticVWProcess.unsubscribe();

					return sendFirmwareUpdateMessage(client, deviceName, currntDeviceOrderNumber, hardwareVersion, firmwareVersion, firmwareRevision, true);
				} else {

					// we could not connect to the device before timeout elapsed
					FirmwareMessage result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_WARNING_CommunicationTimeout);
					client.displayMessage(result);
				}
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
				// Interruption, a failed cast or any error from sendFirmwareUpdateMessage lands
				// here. It is logged twice and the method then returns false.
				PlatformCorePlugin.getLogger(FirmwareManager.class).error(ex.getMessage(), ex);
			}
		}

		return false;
	}

	/**
	 * Uploads header, doc A and doc B in that order and stops at the first failure. Documents
	 * already put stay on the device. Assigning result here does not change the caller's variable;
	 * the user only sees it via displayMessage.
	 */
	private boolean createDocs(FirmwareMessage result, IFirmwareUpdate client, String match, String deviceName, FirmwareDocumentInformationBean infoBean) {
		String info;

		long start = System.currentTimeMillis();

		// findParentDir cuts at the last separator, e.g. "C:\store\123\fw.xml" gives "C:\store\123".
		File parentDir = new File(findParentDir(match));
		// Java assert runs only with assertions enabled (-ea).
		assert(parentDir.exists());
		String directory = parentDir.getPath();

		if(infoBean.getDocumentHeaderName() != null && infoBean.getDocumentMD5HeaderName() != null) {

			JSONResult jsonResult = new JSONResult();

			info = NLS.bind(PluginTexts.FirmwareUpdateManager_INFO_Downloading, PluginTexts.FirmwareUpdateManager_INFO_Header, deviceName);

			// create the path to the firmware bin file
			StringBuilder fileNameBuilder = new StringBuilder();
			fileNameBuilder.append(directory);
			fileNameBuilder.append(System.getProperty("file.separator"));
			// The local file is named by the MD5 name, while the device document uses the plain
			// name. The header name is reused later in FirmwareUpdateCall.
			fileNameBuilder.append(infoBean.getDocumentMD5HeaderName());

			client.downloadFile(new PutDocumentCall(jsonResult, FirmwareNamingUtil.getDeviceProjectStoreId(deviceName),
					infoBean.getDocumentHeaderName(), fileNameBuilder.toString(), info));

			if(jsonResult.getState() == JSONResult.State.FAILURE) {
				result = new FirmwareMessage(FirmwareMessage.State.ERROR, NLS.bind(PluginTexts.FirmwareUpdateManager_ERROR_DownloadFailed, deviceName));
				client.displayMessage(result);
				return false; // exceptional case
			}
		}

		// -------------------------------------------------
		// Put docs A
		if(infoBean.getDocumentNameA() != null && infoBean.getDocumentMD5NameA() != null) {
			info = NLS.bind(PluginTexts.FirmwareUpdateManager_INFO_Downloading, PluginTexts.FirmwareUpdateManager_INFO_DocA, deviceName);

			StringBuilder fileNameBuilder = new StringBuilder();
			fileNameBuilder.append(directory);
			fileNameBuilder.append(System.getProperty("file.separator"));
			fileNameBuilder.append(infoBean.getDocumentMD5NameA());

			JSONResult jsonResult = new JSONResult();
			client.downloadFile(new PutDocumentCall(jsonResult, FirmwareNamingUtil.getDeviceProjectStoreId(deviceName),
					infoBean.getDocumentNameA(), fileNameBuilder.toString(), info));

			if(jsonResult.getState() == JSONResult.State.FAILURE) {
				result = new FirmwareMessage(FirmwareMessage.State.ERROR, NLS.bind(PluginTexts.FirmwareUpdateManager_ERROR_DownloadFailed, deviceName));
				client.displayMessage(result);
				return false; // exceptional case
			}
		}

		// -------------------------------------------------
		// Put docs B
		if(infoBean.getDocumentNameB() != null && infoBean.getDocumentMD5NameB() != null &&
				!infoBean.getDocumentNameB().isEmpty() && !infoBean.getDocumentMD5NameB().isEmpty()) {
			info = NLS.bind(PluginTexts.FirmwareUpdateManager_INFO_Downloading, PluginTexts.FirmwareUpdateManager_INFO_DocB, deviceName);

			StringBuilder fileNameBuilder = new StringBuilder();
			fileNameBuilder.append(directory);
			fileNameBuilder.append(System.getProperty("file.separator"));
			fileNameBuilder.append(infoBean.getDocumentMD5NameB());

			JSONResult jsonResult = new JSONResult();
			client.downloadFile(new PutDocumentCall(jsonResult, FirmwareNamingUtil.getDeviceProjectStoreId(deviceName),
					infoBean.getDocumentNameB(), fileNameBuilder.toString(), info));

			if(jsonResult.getState() == JSONResult.State.FAILURE) {
				result = new FirmwareMessage(FirmwareMessage.State.ERROR, NLS.bind(PluginTexts.FirmwareUpdateManager_ERROR_DownloadFailed, deviceName));
				client.displayMessage(result);
				return false; // exceptional case
			}
		}
		long finish = System.currentTimeMillis();
		Activator.getDefault().getLogger().info(String.format("Put documents, time taken %sms", finish-start));
		return true;
	}


	// depending on whether firmware update is needed send corresponding message to the user
	private boolean sendFirmwareUpdateMessage(IFirmwareUpdate client, String deviceName, int currentDeviceOrderNumber,
			String hardwareVersion, String firmwareVersion, String firmwareRevision, boolean pre2bUpdate) {

		FirmwareMessage result = null;

		Activator.getDefault().getLogger().debug("Current Hardware Version = " + hardwareVersion);
		Activator.getDefault().getLogger().debug("Current Firmware Version = " + firmwareVersion);
		Activator.getDefault().getLogger().debug("Current Firmware Revision = " + firmwareRevision);

		String xmlFilePath = null;
		FirmwareMessage firmwareMessage =
				getFirstFirmwareStoreXmlFilePath(currentDeviceOrderNumber, firmwareVersion);

		// Only an INFO message carries a path in its text. WARN and ERROR are both reported as no
		// file found.
		switch (firmwareMessage.getState()) {
		case INFO :
			xmlFilePath = firmwareMessage.getMessage();
			break;
		case WARN:
		case ERROR : {
			result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_NoFileFound);
			client.displayMessage(result);
			return false;
		}
		}

		Assert.isNotNull(xmlFilePath);

		// get the information from the .xml file
		FirmwareVersionInfo latestInfo = FirmwareParsingUtil.extractVersioningInfoFrom(xmlFilePath);

		if(latestInfo == null) {
			result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_LoadFirmwareFirst);

			client.displayMessage(result);
			return false;
		}

		ArrayList<Integer> latestOrderNumbers = latestInfo.getOrderNumbers();

		boolean isCorrectOrderNumber = false;
		// The loop does not break, but any single equal order number is enough.
		for(int latestDeviceOrderNum : latestOrderNumbers) {
			if(currentDeviceOrderNumber == latestDeviceOrderNum) {
				isCorrectOrderNumber = true;
			}
		}

		if(!isCorrectOrderNumber) {
			result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_IncorrectOrderNumbers);
			client.displayMessage(result);
			return false;
		}

		// Check if version of Firmware is the same
		long latestFirmwareVersion = latestInfo.getFirmwareVersion();
		if(!FirmwareVersioningUtil.checkFirmwareVersion(latestFirmwareVersion, firmwareVersion)) {
			result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_FirmwareVersionMatch);
			client.displayMessage(result);
			return false;
		} else {

			List<String> paths = getFirmwareStoreXmlFilePaths(currentDeviceOrderNumber, firmwareVersion);

			String match = null;

			// check if hardware version matches among all paths
			for(String path : paths) {

				// latestInfo is reassigned here, so after the loop it belongs to the last path
				// parsed. That is the matched path when a match was found, and it feeds the
				// revision shown at the prompt below.
				latestInfo = FirmwareParsingUtil.extractVersioningInfoFrom(path);
				// hardwareVersion must parse as a double, e.g. "1.2". An empty or non-numeric
				// value throws NumberFormatException, and on the cached path of updateFirmware
				// nothing catches it.
				if(FirmwareVersioningUtil.checkHardwareVersion(latestInfo, Double.parseDouble(hardwareVersion))) {

					match = path;
					break;
				}
			}
			// fall back to the first path if no hardware version matched
			if(match == null) {
				// Fallback when no stored XML accepts the hardware version. The first path is the
				// last entry listFiles returned.
				match = paths.get(0);
			}

			// before proceeding with installation of new firmware ask the user
			String latestFirmwareString = FirmwareVersioningUtil.convertFirmwareVersionToString(latestFirmwareVersion) +
					"(" + latestInfo.getFirmwareRevision() + ")";

			// This is a confirmation question despite the ERROR state. Declining falls through to
			// the final return true.
			if(client.questionContinue(new FirmwareMessage(FirmwareMessage.State.ERROR, NLS.bind(PluginTexts.FirmwareUpdateManager_WARNING_DestroyDevice,
					firmwareVersion + "(" + firmwareRevision + ")", latestFirmwareString)))) {

				// we proceed, perform the to steps necessary
				// step 1: dowload the hash and bin file to the device

				FirmwareDocumentInformationBean infoBean = FirmwareParsingUtil.extractInformationBeanFrom(match);
				// 2 companion firmware steps
				if(!createDocs(result, client, match, deviceName, infoBean)) {
					return false;
				}

				// 3 Phase One reset before the firmware update
				// and wait for device to ping us.
				Activator.getDefault().getLogger().info("Restart the device...");
				// The documents are put before this reset, so they are on the device when the
				// update call runs after the restart.
				ResetDeviceService.instance().performPhaseOneReset(NetworkOnlineDeviceList.INSTANCE.getNetworkDevice(deviceName));
				JSONResult jsonResult = new JSONResult();
				client.waitForReboot(new PollDevice(jsonResult, deviceName, true));
				if(jsonResult.getState() == JSONResult.State.FAILURE) {
					result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_WARNING_CommunicationTimeout);
					client.displayMessage(result);
					return false; // exceptional case
				}
				Activator.getDefault().getLogger().info("Device restarted...");

				// 4 perform the firmware update on the device
				jsonResult = new JSONResult();

				// Both SSP time parts are taken from the same Date so they describe one instant.
				Date timestamp = new Date();
				int fullSeconds = FirmwareTimeUtil.getSSPTimeFullSeconds(timestamp);
				int fractionSeconds = FirmwareTimeUtil.getSSPTimeFractionsOfSecond(timestamp);

				client.performFirmwareUpdate(new FirmwareUpdateCall(FirmwareNamingUtil.getDeviceDeviceManagerId(deviceName),
						infoBean.getDocumentHeaderName(), FirmwareNamingUtil.getDeviceProjectStoreId(deviceName),
						fullSeconds, fractionSeconds, jsonResult));
				if(jsonResult.getState() == JSONResult.State.FAILURE) {
					result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_Failure);
					client.displayMessage(result);
					return false; // exceptional case
				}

				// 5 wait for device to ping us again
				jsonResult = new JSONResult();
				client.waitForReboot(new PollDevice(jsonResult, deviceName, true));

				try {
					// The pause comes before the poll result is checked. An interruption is only
					// logged and the update continues.
					Thread.sleep(500);
				} catch (InterruptedException ex) {

					PlatformCorePlugin.getLogger(FirmwareManager.class).error(ex.getMessage(), ex);
				}

				if(jsonResult.getState() == JSONResult.State.FAILURE) {
					result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_WARNING_CommunicationTimeout);
					client.displayMessage(result);
					return false; // exceptional case
				}

				// 6 clear the update files from the device
				if(!deleteFirmwareFile(client, deviceName, infoBean)) {
					result = new FirmwareMessage(FirmwareMessage.State.ERROR, PluginTexts.FirmwareUpdateManager_ERROR_Failure);
					client.displayMessage(result);
					Activator.getDefault().getLogger().info("Failed to delete firmware update files ...");
					return false; // exceptional case
				}

				result = new FirmwareMessage(FirmwareMessage.State.INFO, PluginTexts.FirmwareUpdateManager_INFO_Success);

				// unsubscribe the LEDStates V/Watch
				LEDStatesVariableWatchProcess ledProcess = LedStatesProcessManager.instance()
						.getCurrentLEDVariWatchProcess();
				ledProcess.unsubscribeForDevice(NetworkOnlineDeviceList.INSTANCE.getNetworkDevice(deviceName));

				// subscribe the LEDStates V/Watch again
				ledProcess.subscribeForDevice(deviceName, currentDeviceOrderNumber + "",
						NetworkOnlineDeviceList.INSTANCE.getNetworkDevice(deviceName).getReleaseCycleNumber());

				try {
					Thread.sleep(500);
				} catch (InterruptedException ex) {
					PlatformCorePlugin.getLogger(FirmwareManager.class).error(ex.getMessage(), ex);
				}

				client.displayMessage(result);
				return true;
			}
		}

		// user chose to cancel firmware update, do nothing, leave as is
		return true;
	}


	// deletes the files related to firmware installation
	private boolean deleteFirmwareFile(IFirmwareUpdate client, String deviceName, FirmwareDocumentInformationBean infoBean) {

		// Uses the same null and empty conditions as createDocs, so only document kinds that could
		// have been put are removed. After the first failed document the rest are skipped.
		boolean deletePassed = true;

		if(infoBean.getDocumentHeaderName() != null && infoBean.getDocumentMD5HeaderName() != null) {
			if(!deleteFirmwareFile(client, deviceName, infoBean.getDocumentHeaderName())) {
				deletePassed = false;
			}
		}

		if(infoBean.getDocumentNameA() != null && infoBean.getDocumentMD5NameA() != null && deletePassed) {
			if(!deleteFirmwareFile(client, deviceName, infoBean.getDocumentNameA())) {
				deletePassed = false;
			}
		}

		if(infoBean.getDocumentNameB() != null && infoBean.getDocumentMD5NameB() != null &&
				!infoBean.getDocumentNameB().isEmpty() && !infoBean.getDocumentMD5NameB().isEmpty() && deletePassed) {
			if(!deleteFirmwareFile(client, deviceName, infoBean.getDocumentNameB())) {
				deletePassed = false;
			}
		}

		return deletePassed;
	}


	// tries the delete command up to two times
	private boolean deleteFirmwareFile(IFirmwareUpdate client, String deviceName, String docName) {

		boolean deleted = true;

		// At most two attempts. The second runs only if the first did not report SUCCESS.
		if(!(commandSucceeded(client, deviceName, docName))) {
			if(!commandSucceeded(client, deviceName, docName)) {
				deleted = false;
			}
		}

		return deleted;
	}

	// executes the delete command and returns whether it reports success
	private boolean commandSucceeded(IFirmwareUpdate client, String deviceName, String docName) {

		boolean deleted = false;

		JSONResult jsonResult = new JSONResult();
		client.deleteFile(new RemoveDocumentCall(jsonResult, FirmwareNamingUtil.getDeviceProjectStoreId(deviceName), docName));

		// Only SUCCESS counts; any other state is treated as not deleted.
		if(jsonResult.getState() == JSONResult.State.SUCCESS) {
			deleted = true;
		}

		return deleted;
	}

	private String findParentDir(String path) {
		Assert.isNotNull(path);
		Assert.isTrue(!path.isEmpty());
		int end = path.lastIndexOf(File.separator);
		return path.substring(0,end);
	}


	/**
	 * Returns a {@link FirmwareMessage} containing the final xml file path of the XML file for the
	 * firmware update for a device to be extracted from the firmware store.
	 * 
	 * @param orderNo the order number of the device for which to find the xml file.
	 * @param firmwareVersion the from device read firmware version for which to find the xml file.
	 * @return A {@link FirmwareMessage} containing the final xml file path, or an error message
	 * if no file was found.
	 */
	private FirmwareMessage getFirstFirmwareStoreXmlFilePath(int orderNo, String firmwareVersion) {
		
		String fileName = null;
		// A negative order number never maps to a store directory.
		if (orderNo < 0) {
			return new FirmwareMessage(FirmwareMessage.State.ERROR, "");
		}
		
		File dir = new File(FirmwareFileUtils.FIRMWARE_STORE_DIR + File.separator + orderNo); 
		
		if (dir.isDirectory()) {
			if (dir.listFiles().length != 0) {
				// Scans from the highest listFiles index down and stops at the first XML that is
				// not a ".ddf.xml" file. listFiles gives no guaranteed order.
				for (int i = dir.listFiles().length - 1; i >= 0; i--) {
					fileName = dir.listFiles()[i].getName();
					if (fileName.endsWith(".xml") && !fileName.endsWith(".ddf.xml")) {
						break;
					}
				}
				String filePath = FirmwareFileUtils.FIRMWARE_STORE_DIR + File.separator + orderNo
						+ File.separator + fileName;
				
				return new FirmwareMessage(FirmwareMessage.State.INFO, filePath);
			}
		}
		return new FirmwareMessage(FirmwareMessage.State.ERROR, "");
	}
	
	/**
	 * Returns the xml file paths for the firmware update for a device found in the firmware store.
	 * 
	 * @param orderNo the order number of the device for which to find the xml files.
	 * @param firmwareVersion the from device read firmware version for which to find the xml files.
	 * @return the xml file paths, or an empty list if none was found.
	 */
	private List<String> getFirmwareStoreXmlFilePaths(int orderNo, String firmwareVersion) {
		
		// Stays empty for a negative order number, a missing directory or an empty directory.
		List<String> result = new ArrayList<String>();

		if (orderNo < 0) {
			return result;
		} 
		
		File dir = new File(FirmwareFileUtils.FIRMWARE_STORE_DIR + File.separator + orderNo); 
		
		if (dir.isDirectory()) {
			if (dir.listFiles().length != 0) {
				// Uses the same filter and reverse order as getFirstFirmwareStoreXmlFilePath, so
				// the first entry matches the file it picks when one qualifies.
				for (int i = dir.listFiles().length - 1; i >= 0; i--) {
					String fileName = dir.listFiles()[i].getName();
					if (fileName.endsWith(".xml") && !fileName.endsWith(".ddf.xml")) {
						String filePath = FirmwareFileUtils.FIRMWARE_STORE_DIR + File.separator + orderNo
								+ File.separator + fileName;
						result.add(filePath);
					}
				}
				return result;
			}
		}
		return result;
	}	
}
