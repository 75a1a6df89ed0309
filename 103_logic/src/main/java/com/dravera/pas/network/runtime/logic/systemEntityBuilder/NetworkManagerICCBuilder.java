package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.network.runtime.logic.buildProvider.NetworkBuildProvider;
import com.dravera.pas.network.runtime.logic.buildProvider.utils.NetworkSSPIDUtils;
import com.dravera.pas.network.runtime.model.SystemEntityMessages;
import com.dravera.pas.network.runtime.model.icc.IccFactory;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.List;

/**
 * The builder covers the adding of network manager ICC functionality to the network model.
 * This class is a singleton because it does not store state data
 */
public class NetworkManagerICCBuilder {

	/**
	 * Instance of the singleton class
	 */
	private static NetworkManagerICCBuilder _instance = null;

	/**
	 * Private constructor of singleton class
	 */
	private NetworkManagerICCBuilder() {
	}

	/**
	 * Returns the instance of the NetworkManagerICCBuilder Singleton class.
	 * @return instance of class
	 */
	public static NetworkManagerICCBuilder getInstance() {
		// Created on the first call, and later calls return the same instance.
		// addNetworkManagerICCInfo is static and does not need it.
		if (_instance == null) {
			_instance = new NetworkManagerICCBuilder();
		}
		return _instance;
	}

	/**
	 * Adds the needed information of the network manager ICC to the runtime model, for each device with more than 1 channel
	 * @param networkRuntime
	 */
	public static void addNetworkManagerICCInfo(NetworkRuntime networkRuntime) {
		List<PilzDevice> devices = networkRuntime.getDevices();
		for (int i = 0; i < devices.size(); i++) {
			PilzDevice currentDevice = devices.get(i);
			// Only devices with more than one channel get an ICC system entity. Single-channel
			// devices are left unchanged.
			if (currentDevice.getNumberOfChannels() > 1) {
				IccSystemEntity tempIccSystemEntity = IccFactory.eINSTANCE.createIccSystemEntity(currentDevice.getNumberOfChannels());
				//Start Setup parentDevice Reference and logicID
				tempIccSystemEntity.setParentDevice(currentDevice);
				// The logical ID comes from the device name and the ICC logical device application
				// ID message. Each physical ID below is built from it.
				String logicalID = NetworkSSPIDUtils.getLogicalDeviceApplicationID(currentDevice.getDeviceName(), SystemEntityMessages.IccSystemEntityImpl_LogicalDeviceApplicationId);
				tempIccSystemEntity.setLogicalId(logicalID);
				//add the ICC system entity to the system entities of the parent device
				currentDevice.getSystemEntities().add(tempIccSystemEntity);
				//End Setup parentDevice Reference and logicID

				//Set the boot communication group for the ICC device application. This will define if this entity will join boot communication group 1 or 2.
				RuntimeUtils.setSystemEntityBootComGroupOrder(tempIccSystemEntity);

				//Set number of channels the system entity runs
				int numberOfChannels = RuntimeUtils.getNumberOfChannelsOnEntity(tempIccSystemEntity);
				// The channel loop below is bounded by this value, not by the device's own channel
				// count.
				tempIccSystemEntity.setNumberOfChannelsEntityRunsOn(numberOfChannels);

				//Setup Device Application Object References and Document Name
				tempIccSystemEntity.setDeviceApplication(NetworkBuildProvider.getDeviceApplicationForEntity(tempIccSystemEntity));
				// The device application must be set on the entity before the next line, which
				// reads it back and writes the document name.
				String docName = NetworkSSPIDUtils.getDeviceApplicationDocName(tempIccSystemEntity);
				tempIccSystemEntity.getDeviceApplication().setDeviceApplicationDocumentName(docName);

				//Setup array of physical ID and device application type ID's
				for (int currChannel = 0; currChannel < tempIccSystemEntity.getNumberOfChannelsEntityRunsOn(); currChannel++) {
					// Each channel gets "<logicalId>.<CHANNEL_ID[n]>", and its type ID follows the
					// same pattern. CHANNEL_ID and the channel information list must both have at
					// least numberOfChannelsEntityRunsOn entries, or this throws an index
					// exception.
					String physicalId = tempIccSystemEntity.getLogicalId() + "." + NetworkBuildProvider.CHANNEL_ID[currChannel];
					tempIccSystemEntity.getDeviceApplication().getChannelInformation().get(currChannel).setPhysicalId(physicalId);
					tempIccSystemEntity.getDeviceApplication().getChannelInformation().get(currChannel)
					.setDeviceApplicationTypeId(SystemEntityMessages.IccSystemEntityImpl_SystemEntityIDType+"."+NetworkBuildProvider.CHANNEL_ID[currChannel]);
				}
			}
		}
	}
}
