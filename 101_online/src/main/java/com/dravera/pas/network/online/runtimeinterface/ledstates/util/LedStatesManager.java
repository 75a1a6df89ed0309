package com.dravera.pas.network.online.runtimeinterface.ledstates.util;

import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.network.online.model.ProductInformation;
import com.dravera.pas.network.online.runtimeinterface.ledstates.LedNamespaceConsts;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The LED states and project data the watched devices last sent, by device name, for the table
 * painters and actions of the online editor.
 */
public class LedStatesManager {

	private static final LedStatesManager INSTANCE = new LedStatesManager();

	private static final String[] LEDS = { LedNamespaceConsts.DIAG_STATE_LED, LedNamespaceConsts.ST_RESOURCE_STATE_LED,
			LedNamespaceConsts.FS_RESOURCE_STATE_LED, LedNamespaceConsts.FORCE_STATE_ST_LED, LedNamespaceConsts.FORCE_STATE_FS_LED,
			LedNamespaceConsts.SAFETY_NET_STATE_ST_LED, LedNamespaceConsts.SAFETY_NET_STATE_FS_LED,
			LedNamespaceConsts.MODULE_BUS_STATE_LED, LedNamespaceConsts.MEDIA, LedNamespaceConsts.SF_PROFIBUS,
			LedNamespaceConsts.BF_PROFIBUS, LedNamespaceConsts.PROFISAFE_SO, LedNamespaceConsts.ETHERNET_IP_NS,
			LedNamespaceConsts.ETHERNET_IP_MS, LedNamespaceConsts.BF_PROFINET };

	private final Map<String, DeviceStatusInfo> _status = new ConcurrentHashMap<String, DeviceStatusInfo>();
	private final Map<String, DeviceProjectInfo> _projects = new ConcurrentHashMap<String, DeviceProjectInfo>();
	private final Map<String, NetworkOnlineDeviceEntry> _devices = new ConcurrentHashMap<String, NetworkOnlineDeviceEntry>();

	private LedStatesManager() {
	}

	public static LedStatesManager instance() {
		return INSTANCE;
	}

	/** The LED names a device reports its states under (".Device.State.&lt;LED&gt;"). */
	public static String[] getLedNames() {
		return LEDS.clone();
	}

	/**
	 * Stores a state the device sent ("pss4000.net.&lt;device&gt;.Device.State.&lt;LED&gt;").
	 */
	public void setState(NetworkOnlineDeviceEntry device, String fqName, int state) {
		_devices.put(device.getDeviceName(), device);
		DeviceStatusInfo info = _status.get(device.getDeviceName());
		if (info == null) {
			info = new DeviceStatusInfo(device.getDeviceName());
			_status.put(device.getDeviceName(), info);
		}
		info.put(fqName, state);
	}

	/**
	 * Stores a project value the device sent ("pss4000.net.&lt;device&gt;.Device:DeviceProject:&lt;name&gt;").
	 */
	public void setProjectValue(NetworkOnlineDeviceEntry device, String fqName, String value) {
		_devices.put(device.getDeviceName(), device);
		DeviceProjectInfo info = _projects.get(device.getDeviceName());
		if (info == null) {
			info = new DeviceProjectInfo(device.getDeviceName());
			_projects.put(device.getDeviceName(), info);
		}
		info.put(fqName, value);
	}

	/**
	 * Keeps the device whose entry took a product version it sent ("pss4000.net.&lt;device&gt;.Device:Product:&lt;name&gt;"),
	 * also when it sends no LED state.
	 */
	public void setProductValue(NetworkOnlineDeviceEntry device) {
		_devices.put(device.getDeviceName(), device);
	}

	/**
	 * Forgets what the device sent, after its watch ended.
	 */
	public void clear(String deviceName) {
		_status.remove(deviceName);
		_projects.remove(deviceName);
	}

	/**
	 * Tells the listeners of every device known here that its LED states changed.
	 */
	public void updateListeners() {
		for (NetworkOnlineDeviceEntry device : _devices.values()) {
			for (String led : LEDS) {
				device.notifyProperyListeners(led);
			}
		}
	}

	private DeviceStatusInfo status(String deviceName) {
		DeviceStatusInfo info = _status.get(deviceName);
		return info != null ? info : new DeviceStatusInfo(deviceName);
	}

	public String getProjectName(String deviceName) {
		DeviceProjectInfo info = _projects.get(deviceName);
		return info != null ? info.getProjectName() : ""; //$NON-NLS-1$
	}

	public int getDiagnosticState(String deviceName) {
		return status(deviceName).getDiagnosticState();
	}

	public int getSTResourceState(String deviceName) {
		return status(deviceName).getSTResourceState();
	}

	public int getFSResourceState(String deviceName) {
		return status(deviceName).getFSResourceState();
	}

	public int getForceStateST(String deviceName) {
		return status(deviceName).getForceStateST();
	}

	public int getForceStateFS(String deviceName) {
		return status(deviceName).getForceStateFS();
	}

	public int getSafetyNetpSTState(String deviceName) {
		return status(deviceName).getSafetyNetpSTState();
	}

	public int getSafetyNetpFSState(String deviceName) {
		return status(deviceName).getSafetyNetpFSState();
	}

	public int getModulebusState(String deviceName) {
		return status(deviceName).getModulebusState();
	}

	public int getMediaState(String deviceName) {
		return status(deviceName).getMediaState();
	}

	public int getProfisafeSOState(String deviceName) {
		return status(deviceName).getProfisafeSOState();
	}

	public int getMSEthernetIPState(String deviceName) {
		return status(deviceName).getMSEthernetIPState();
	}

	public int getNSEthernetIPState(String deviceName) {
		return status(deviceName).getNSEthernetIPState();
	}

	/**
	 * The product versions the LED watch read into the device's entry; "" (none read yet) tells the
	 * firmware update to read them with its own watch.
	 */
	public String getHardwareVersion(String deviceName) {
		return product(deviceName).getHardwareVersion();
	}

	public String getFirmwareVersion(String deviceName) {
		return product(deviceName).getFirmwareVersion();
	}

	public String getFirmwareRevision(String deviceName) {
		return product(deviceName).getFirmwareRevision();
	}

	private ProductInformation product(String deviceName) {
		NetworkOnlineDeviceEntry device = _devices.get(deviceName);
		return device != null ? device.getProductInformation() : new ProductInformation();
	}
}
