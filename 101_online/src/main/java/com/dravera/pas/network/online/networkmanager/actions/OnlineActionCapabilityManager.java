/*
 * Answers whether online commands may be offered, for one device or for every device in the active
 * project. Device and project actions are mapped onto the DDF service's per-resource capability
 * flags. A device action passes if either its FS or ST flag is set, and multi-head devices are
 * exempt for some actions. A project action passes only if every networked device of the active
 * project passes. Each flag lookup refetches the capability map for one order number into a shared
 * field, so that field always reflects the most recently queried device.
 */
package com.dravera.pas.network.online.networkmanager.actions;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceList;
import com.dravera.pas.network.online.util.NetworkOnlineUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.OnlineAction;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.List;
import java.util.Map;

public class OnlineActionCapabilityManager {
	public enum DeviceOnlineAction {
		DEVICE_COLD_RESTART, DEVICE_WARM_RESTART, DEVICE_HOT_START, DEVICE_STOP
	}

	public enum ProjectOnlineAction {
		PROJECT_WARM_RESTART, PROJECT_COLD_RESTART, PROJECT_WARM_RESET, PROJECT_COLD_RESET, PROJECT_BOOT_RESET, PROJECT_STOP
	}

	private IDDFService _ddfService;
	/**
	 * Replaced on every OnlineAction query; holds the capability flags, keyed by resource action,
	 * for the last order number looked up.
	 */
	private Map<OnlineAction, Boolean> _resourceCapabilitiesMap;
	private static OnlineActionCapabilityManager _instance = null;

	private OnlineActionCapabilityManager() {
		_ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}

	/**
	 * Lazily creates the single instance on first call; the constructor fetches the DDF service
	 * once, and later calls reuse it.
	 */
	public static OnlineActionCapabilityManager getInstance() {
		if (_instance == null) {
			_instance = new OnlineActionCapabilityManager();
		}
		return _instance;
	}

	/**
	 * Populate the map containing all possible resource capabilities for given
	 * device
	 */
	private void populateOnlineActionCapabilitesForDevice(String orderNo, int hwVersion) {
		_resourceCapabilitiesMap = _ddfService.getOnlineActionCapabilitesForDevice(orderNo, hwVersion);
	}

	/**
	 * Refetches the capability map for the order number with a hardware version of 0, then reads
	 * the flag for the requested action. An action absent from the map yields null, which throws
	 * NullPointerException when unboxed to boolean.
	 */
	public boolean isActionEnabled(OnlineAction resourceOnlineAction, String orderNo, String fwVersion) {
		// TODO set proper hwVersion
		int hwVersion = 0;
		populateOnlineActionCapabilitesForDevice(orderNo, hwVersion);
		return _resourceCapabilitiesMap.get(resourceOnlineAction);
	}

	/**
	 * Checks whether the given device action is available for the device with
	 * the given order number.
	 */
	public boolean isActionEnabled(DeviceOnlineAction deviceOnlineAction, String orderNo, String hwVersion) {
		// Each device action is the OR of its FS and ST resource flags. For example,
		// DEVICE_COLD_RESTART is true if RESOURCE_COLD_RESTART_FS or RESOURCE_COLD_RESTART_ST is
		// set, and the second lookup runs only when the first is false.
		switch (deviceOnlineAction) {
		case DEVICE_COLD_RESTART:
			if (isActionEnabled(OnlineAction.RESOURCE_COLD_RESTART_FS, orderNo, hwVersion)
					|| isActionEnabled(OnlineAction.RESOURCE_COLD_RESTART_ST, orderNo, hwVersion)) {
				return true;
			}
			break;
		case DEVICE_WARM_RESTART:
			// multi-heads are always allowed
			if (isAMultiHead(orderNo)) {
				return true;
			}
			if (isActionEnabled(OnlineAction.RESOURCE_WARM_RESTART_FS, orderNo, hwVersion)
					|| isActionEnabled(OnlineAction.RESOURCE_WARM_RESTART_ST, orderNo, hwVersion)) {
				return true;
			}
			break;
		case DEVICE_HOT_START:
			// Multi-heads also skip the flag lookups for hot start and stop, whereas cold restart
			// above always consults the FS/ST flags.
			if (isAMultiHead(orderNo)) {
				return true;
			}
			if (isActionEnabled(OnlineAction.RESOURCE_HOT_START_FS, orderNo, hwVersion)
					|| isActionEnabled(OnlineAction.RESOURCE_HOT_START_ST, orderNo, hwVersion)) {
				return true;
			}
			break;
		case DEVICE_STOP:
			if (isAMultiHead(orderNo)) {
				return true;
			}
			if (isActionEnabled(OnlineAction.RESOURCE_STOP_FS, orderNo, hwVersion)
					|| isActionEnabled(OnlineAction.RESOURCE_STOP_ST, orderNo, hwVersion)) {
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * Restarts and stop go through the device-level rules, including the FS/ST pairing and the
	 * multi-head exemption, while the three resets test each device's raw DDF flag directly.
	 */
	public boolean isActionEnabled(ProjectOnlineAction projectOnlineAction) {
		switch (projectOnlineAction) {
		case PROJECT_WARM_RESTART:
			return checkProjectsDevicesForCommand(DeviceOnlineAction.DEVICE_WARM_RESTART);
		case PROJECT_COLD_RESTART:
			return checkProjectsDevicesForCommand(DeviceOnlineAction.DEVICE_COLD_RESTART);
		case PROJECT_WARM_RESET:
			return checkProjectsDevicesForCommand(OnlineAction.DEVICE_WARM_RESET);
		case PROJECT_COLD_RESET:
			return checkProjectsDevicesForCommand(OnlineAction.DEVICE_COLD_RESET);
		case PROJECT_BOOT_RESET:
			return checkProjectsDevicesForCommand(OnlineAction.DEVICE_BOOT_RESET);
		case PROJECT_STOP:
			return checkProjectsDevicesForCommand(DeviceOnlineAction.DEVICE_STOP);
		default:
			return false;
		}
	}

	/**
	 * Will check if all devices have the given online action enabled
	 */
	private boolean checkProjectsDevicesForCommand(OnlineAction onlineAction) {
		// Walks the networked devices of the active project and stops at the first one lacking the
		// action; an empty device list yields true.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		String currDeviceOrderNo = "";
		String fwVersion = "";

		for (NetworkOnlineDeviceEntry currDevice : NetworkOnlineDeviceList.INSTANCE.getNetworkProjectDevices(pasProject)) {
			currDeviceOrderNo = currDevice.getDeviceOrderNumber();
			fwVersion = currDevice.getProductInformation().getFirmwareVersion();
			if (!isActionEnabled(onlineAction, currDeviceOrderNo, fwVersion)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Will check if all devices have the given online action enabled
	 */
	private boolean checkProjectsDevicesForCommand(DeviceOnlineAction deviceOnlineAction) {
		// Same all-devices check as the OnlineAction overload, but applies the device-level FS/ST
		// and multi-head rules to each entry.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		String currDeviceOrderNo = "";
		String fwVersion = "";

		for (NetworkOnlineDeviceEntry currDevice : NetworkOnlineDeviceList.INSTANCE.getNetworkProjectDevices(pasProject)) {
			currDeviceOrderNo = currDevice.getDeviceOrderNumber();
			fwVersion = currDevice.getProductInformation().getFirmwareVersion();
			if (!isActionEnabled(deviceOnlineAction, currDeviceOrderNo, fwVersion)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Will check all the devices in this project. If it finds a multi-head it
	 * will
	 * return true. False will be returned if no multi-heads are found
	 */
	@SuppressWarnings("unused")
	private boolean doesCurrentProjectContainAMultiHead() {
		String currDeviceOrderNo = "";

		// Reads the configured project devices through NetworkOnlineUtil rather than the network
		// device list used by the checks above; a project without devices yields false.
		IPasProject currentPasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		List<ISSPDevice> pasDevices = NetworkOnlineUtil.getPasDevices(currentPasProject);
		for (ISSPDevice currDevice : pasDevices) {
			currDeviceOrderNo = currDevice.getOrderNo();
			if (isAMultiHead(currDeviceOrderNo)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Will check whether the given order number is a member of the multi-head
	 * "pool"
	 */
	private boolean isAMultiHead(String orderNo) {
		// Multi-head membership is decided by the DDF service from the order number alone.
		boolean deviceIsAMultiHead = _ddfService.isMulti(orderNo);
		return deviceIsAMultiHead;
	}
}
