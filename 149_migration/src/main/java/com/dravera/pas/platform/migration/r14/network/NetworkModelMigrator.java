/*
 * Turns the device order of the old network configuration into a plain devices.network text file
 * in the new project. Forward migration reads each NetworkNode's deviceReference id from the first
 * .networkconfiguration resource and maps every project device id to its name. It orders the names
 * by the network model, appends devices the model does not list, and writes them one per line. It
 * then marks the new project's network configuration resource as affected, so that persistChanges
 * saves it. Backward migration does nothing.
 */
package com.dravera.pas.platform.migration.r14.network;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.migration.ASimpleMigration;
import com.dravera.pas.platform.migration.general.utils.MigrationUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class NetworkModelMigrator extends ASimpleMigration {

	private static final String NETWORK_MODEL_FILE_EXT = ".networkconfiguration";
	private static final String DEVICE_FILE_EXT = ".device_config";
	private static final String DEVICE = "Device";
	private static final String NETWORKNODE = "NetworkNode";
	private static final String DEVICEREFERENCE_FEATURE = "deviceReference";
	private static final String NAME_FEATURE = "name";
	private static final String NETWORK_DEVICES_FILE = "devices.network";

	private static final String ERRORS_STR = "NetworkConfigutaionOutOfSync: ";

	private final Logger _logger = PlatformCorePlugin.getLogger(NetworkModelMigrator.class);

	@Override
	public void migrateForward(MigrationContext context) {

		// get network configuration eobjects from r14 resources in old project
		ResourceSet rsR14 = context.getAllFromResources().get(0).getResourceSet();
		Resource r14NetworkConfigurationRes = MigrationUtils.getResource(rsR14, NETWORK_MODEL_FILE_EXT);
		List<EObject> networkNodesEObjs = MigrationUtils.getEObjects(r14NetworkConfigurationRes, NETWORKNODE);

		List<String> deviceIdsAsPerNetworkModel = new ArrayList<String>();
		for (EObject networkNodeEObj : networkNodesEObjs) {
			// Ids keep node order and may repeat; they are matched to devices later by equals.
			String deviceId = (String) MigrationUtils.getFeature(networkNodeEObj, DEVICEREFERENCE_FEATURE);
			deviceIdsAsPerNetworkModel.add(deviceId);
		}

		// Get device eobjects from old project
		Map<String, EObject> deviceObjsMap = MigrationUtils.getItemMap(rsR14, DEVICE, DEVICE_FILE_EXT);
		Map<String, String> deviceIdNameMap = new HashMap<String, String>();
		for (Map.Entry<String, EObject> entry : deviceObjsMap.entrySet()) {
			String id = entry.getKey();
			String name = (String) MigrationUtils.getFeature(entry.getValue(), NAME_FEATURE);
			deviceIdNameMap.put(id, name);
		}

		// A count mismatch only logs a warning. For example, three nodes against two devices still
		// goes on, and getOrderedDeviceNames reconciles the lists.
		if (deviceIdsAsPerNetworkModel.size() != deviceIdNameMap.size()) {
			_logger.warn(ERRORS_STR + " Network Configuration file is out of sync.");
		}

		// With no network nodes, no file is written at all, even when the project has devices.
		if (deviceIdsAsPerNetworkModel.size() > 0) {
			List<String> deviceNamesAsPerNetworkModel = getOrderedDeviceNames(deviceIdsAsPerNetworkModel,
					deviceIdNameMap);

			createNetworkDeviceFile(context, deviceNamesAsPerNetworkModel);
		}

		ResourceSet rsR15 = context.getAllToResources().get(0).getResourceSet();
		Resource r15NetworkConfigurationRes = MigrationUtils.getResource(rsR15, NETWORK_MODEL_FILE_EXT);

		// put network configuration file in affected resources list
		getAffectedResources().add(r15NetworkConfigurationRes);
	}

	/**
	 * Get ordered device names
	 */
	private List<String> getOrderedDeviceNames(List<String> deviceIdsAsPerNetworkModel,
			Map<String, String> deviceIdNameMap) {
		// Example: node ids [B, A] with devices {A=pump, B=valve, C=tank} give [valve, pump] from
		// the first loop and then tank from the second. An id with no device is logged and
		// dropped.
		List<String> deviceNamesAsPerNetworkModel = new ArrayList<String>();
		for (String deviceId : deviceIdsAsPerNetworkModel) {
			boolean deviceFound = false;
			for (Map.Entry<String, String> entry : deviceIdNameMap.entrySet()) {
				String id = entry.getKey();
				String name = entry.getValue();
				if (deviceId.equals(id)) {
					deviceFound = true;
					deviceNamesAsPerNetworkModel.add(name);
					break;
				}
			}
			if (!deviceFound) {
				_logger.warn(ERRORS_STR + "DeviceId " + deviceId
						+ " has entry in network configuration file but does not seem to exist in project, will not be used.");
			}
		}

		// Appended devices follow the iteration order of the HashMap, which is unspecified.
		// Matching here is by name, so a device that shares its name with one already listed is
		// not added again.
		for (Map.Entry<String, String> entry : deviceIdNameMap.entrySet()) {
			String name = entry.getValue();
			if (!deviceNamesAsPerNetworkModel.contains(name)) {
				String id = entry.getKey();
				_logger.warn(ERRORS_STR + "DeviceID " + id);
				_logger.warn(ERRORS_STR + "DeviceName " + name);
				_logger.warn(ERRORS_STR + "Device " + name
						+ " didn't have an entry in network configuration file, will be added in new file: "
						+ NETWORK_DEVICES_FILE);
				deviceNamesAsPerNetworkModel.add(name);
			}
		}

		return deviceNamesAsPerNetworkModel;
	}

	private void createNetworkDeviceFile(MigrationContext context, List<String> deviceNames) {
		// The file sits directly in the new project's non-source folder. Files.write with default
		// options creates it or overwrites an existing one, writing each name as a UTF-8 line.
		Path file = Paths.get(context.getProjectNonSrcFolderTo() + java.io.File.separator + NETWORK_DEVICES_FILE);
		try {

			Files.write(file, deviceNames, Charset.forName("UTF-8"));

		} catch (IOException e) {
			_logger.error(e.getMessage(), e);
			// A write failure is logged and rethrown unchecked as a MigrationException, which ends
			// the step before the file is recorded as modified.
			throw new MigrationException(e.getMessage(), false);
		}

		// The modified file is recorded as a relative path under src/NonCRC, built with the
		// platform separator.
		context.getModifiedFileNames()
				.add("src" + java.io.File.separator + "NonCRC" + java.io.File.separator + NETWORK_DEVICES_FILE);
	}

	@Override
	public void migrateBackwards(MigrationContext context) {

	}

	@Override
	public void persistChanges(MigrationContext context) throws IOException {
		// Saves each resource gathered in getAffectedResources, here the network configuration
		// added in migrateForward. devices.network was already written to disk directly.
		for (Resource resource : getAffectedResources()) {
			context.saveResource(resource, false);
		}
	}
}
