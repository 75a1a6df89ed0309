package com.dravera.pas.network.runtime.logic.safetyloop.util;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;

import java.util.HashMap;

/**
 * This class is used to perform the initial setup for a device
 */
public class EntityBuilder {

	/**
	 * Static and shared by all callers. doInitialSetup replaces every map, so only the device from
	 * the latest call has entries. Each map stays null until the first doInitialSetup.
	 */
	private static HashMap<String, Integer> devicesRxSPDONumber = null;
	private static HashMap<String, Integer> devicesTxSPDONumber = null;
	private static HashMap<String, Integer> devicesRxPDONumber = null;
	private static HashMap<String, Integer> devicesTxPDONumber = null;
	private static HashMap<String, Integer> devicesProductionNumber = null;
	private static HashMap<String, Integer> devicesConsumptionNumber = null;

	/**
	 * This method does the initial setup for the network on a device. It creates
	 * the required system entities and the required hashmaps which are used to
	 * determine the connection numbers afterwards.
	 * 
	 * @param device
	 *            - the device on which the initial safety configuration is made.
	 */
	public static void doInitialSetup(PilzDevice device) {

		// 1) resets the hash maps (e.g. SPDO, PDO)
		resetHashMaps();

		// 2) creates the network manager system entity on the device
		createSystemEntitiesOnDevice(device);

		// 3) put the rx spdo number to the ReceiveSPDONumberMap
		devicesRxSPDONumber.put(device.getDeviceName(), new Integer(0));

		// 4) put the tx spdo number to the TransmitSPDONumberMap
		devicesTxSPDONumber.put(device.getDeviceName(), new Integer(0));

		// 5) put the rx pdo number to the ReceivePDONumberMap
		devicesRxPDONumber.put(device.getDeviceName(), new Integer(0));

		// 6) put the tx pdo number to the TransmitPDONumberMap
		devicesTxPDONumber.put(device.getDeviceName(), new Integer(0));

		// 7) put the consumption number to the DevicesConsumptionNumberMap
		devicesConsumptionNumber.put(device.getDeviceName(), new Integer(0));

		// 8) put the production number to the DevicesProductionNumberMap
		devicesProductionNumber.put(device.getDeviceName(), new Integer(0));

		// 9) Populate the network manager entity with its configuration objects
		populateNetworkManagerSystemEntity(device);

		// 10) Create the Heartbeat Configuration for this device
		SafeHeartbeatConfiguration safeHeartbeatConfiguration = NetworkmanagerFactory.eINSTANCE.createSafeHeartbeatConfiguration();

		// 11) Hook up the Heartbeat Configuration to the Device
		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) device.getSystemEntity(NetworkManagerSystemEntity.class);
		// This relies on step 9 having created the common and fail-safe configurations. Moving
		// this step above step 9 would attach the heartbeat to objects that step 9 then replaces.
		networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().setSafeHeartbeatConfiguration(safeHeartbeatConfiguration);
	}

	/**
	 * Must run after createSystemEntitiesOnDevice, because it looks up the entity that method
	 * adds. Any existing common configuration is replaced by a new, empty one.
	 */
	private static void populateNetworkManagerSystemEntity(PilzDevice device) {

		// Create the various objects which required for the Network to function
		NetworkManagerSystemEntity networkManagerSystemEntity = (NetworkManagerSystemEntity) device.getSystemEntity(NetworkManagerSystemEntity.class);
		// Order matters: each line below navigates through the object set on the line before it.
		networkManagerSystemEntity.setNetworkCommonConfiguration(NetworkmanagerFactory.eINSTANCE.createNetworkCommonConfiguration());
		networkManagerSystemEntity.getNetworkCommonConfiguration().setNetworkFailSafeConfiguration(NetworkmanagerFactory.eINSTANCE.createNetworkFailSafeConfiguration());
		networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().setFailSafeCommunicationFrameworkInterface(NetworkmanagerFactory.eINSTANCE.createFailSafeCommunicationFrameworkInterface());
		networkManagerSystemEntity.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration().setSpdo_Configuration(NetworkmanagerFactory.eINSTANCE.createSPDO_Configuration());
	}

	/**
	 * Creates the required system entities on the device passed as a parameter
	 *
	 * @param networkRuntimeDevice
	 */
	private static void createSystemEntitiesOnDevice(PilzDevice networkRuntimeDevice) {

		// Get the DDF service
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// Get the parameters to fetch the device information from the DDF file
		String orderNumber = String.valueOf(networkRuntimeDevice.getDeviceOrderNumber());
		int releaseCycleNumber = (int) networkRuntimeDevice.getFirmwareInformation().getReleaseCycleNumber();
		// Get the number of channels on the device
		int numberOfChannelsOnDevice = ddfService.getNumberChannelsOnDevice(orderNumber, releaseCycleNumber);

		// Create the Network Manager System Entity
		NetworkManagerSystemEntity networkManagerSystemEntity = NetworkmanagerFactory.eINSTANCE.createNetworkManagerSystemEntity(numberOfChannelsOnDevice);
		// The parent link is set before the entity is passed to RuntimeUtils below.
		networkManagerSystemEntity.setParentDevice(networkRuntimeDevice);

		// Calculate the number of channels the Network Manager System Entity runs on
		int numberOfChannels = RuntimeUtils.getNumberOfChannelsOnEntity(networkManagerSystemEntity);
		// Stores the channel count computed by RuntimeUtils for this entity, which can differ from
		// the DDF count used to create it.
		networkManagerSystemEntity.setNumberOfChannelsEntityRunsOn(numberOfChannels);

		// If the number of channels is 2 declare it as a FSST
		if (networkRuntimeDevice.getNumberOfChannels() == 2) {
			networkManagerSystemEntity.setSystemEntityType(SystemEntityType.FSST);
		}

		// Add the System Entity to the device
		networkRuntimeDevice.getSystemEntities().add(networkManagerSystemEntity);
		// Set the system entity's boot com group order
		RuntimeUtils.setSystemEntityBootComGroupOrder(networkManagerSystemEntity);
	}

	/**
	 * Creates and resets the different HashMaps used to store the
	 * various counters (SPDO, PDO, production, consumption)
	 */
	private static void resetHashMaps() {

		// New maps are created instead of clearing the old ones. Counters from a previous device
		// are therefore dropped, not carried over.
		setDevicesRxSPDONumber(new HashMap<String, Integer>());
		setDevicesTxSPDONumber(new HashMap<String, Integer>());
		setDevicesRxPDONumber(new HashMap<String, Integer>());
		setDevicesTxPDONumber(new HashMap<String, Integer>());
		setDevicesProductionNumber(new HashMap<String, Integer>());
		setDevicesConsumptionNumber(new HashMap<String, Integer>());
	}

	private static void setDevicesRxSPDONumber(HashMap<String, Integer> devicesRxSPDONumber) {
		EntityBuilder.devicesRxSPDONumber = devicesRxSPDONumber;
	}

	private static void setDevicesTxSPDONumber(HashMap<String, Integer> devicesTxSPDONumber) {
		EntityBuilder.devicesTxSPDONumber = devicesTxSPDONumber;
	}

	private static void setDevicesRxPDONumber(HashMap<String, Integer> devicesRxPDONumber) {
		EntityBuilder.devicesRxPDONumber = devicesRxPDONumber;
	}

	private static void setDevicesTxPDONumber(HashMap<String, Integer> devicesTxPDONumber) {
		EntityBuilder.devicesTxPDONumber = devicesTxPDONumber;
	}

	private static void setDevicesProductionNumber(HashMap<String, Integer> devicesProductionNumber) {
		EntityBuilder.devicesProductionNumber = devicesProductionNumber;
	}

	private static void setDevicesConsumptionNumber(HashMap<String, Integer> devicesConsumptionNumber) {
		EntityBuilder.devicesConsumptionNumber = devicesConsumptionNumber;
	}
}
