/*
 * Sorts each watched value by the last separator found in its fully qualified name. Int values can
 * only be LED states. String values are product data when the product separator occurs, and
 * project data otherwise. An accepted value is stored on the device entry, handed to the
 * LedStatesManager singleton, and then announced to the entry's listeners under its short name. A
 * name that has none of the separators is ignored and nothing is notified.
 */
package com.dravera.pas.network.online.model;

import com.dravera.pas.network.online.runtimeinterface.ledstates.LedNamespaceConsts;
import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesManager;

/**
 * Takes the values watched on a device into its entry: the LED states
 * ("pss4000.net.&lt;device&gt;.Device.State.&lt;LED&gt;"), the project data
 * ("...Device:DeviceProject:&lt;name&gt;") and the product versions ("...Device:Product:&lt;name&gt;"),
 * then tells the listeners registered for that name.
 */
public class VariableWatchProcessing {

	/**
	 * Every value goes into this entry, so each device needs its own processing object.
	 */
	private final NetworkOnlineDeviceEntry _device;

	public VariableWatchProcessing(NetworkOnlineDeviceEntry device) {
		_device = device;
	}

	/**
	 * Returns the text after the last occurrence of the separator, or null when the separator is
	 * absent. For example, separator "::" in "a::b::c" is last found at index 4, so the result
	 * starts at index 6 and is "c". A name that ends with the separator gives "", not null.
	 */
	private static String lastName(String fqName, String separator) {
		int index = fqName.lastIndexOf(separator);
		return index < 0 ? null : fqName.substring(index + separator.length());
	}

	/**
	 * Only names containing DEVICE_STATUS are taken. The map is updated before the manager and the
	 * listeners are called, so listeners already read the new state.
	 */
	public void setVariableWatch(String fqName, int value) {
		String led = lastName(fqName, LedNamespaceConsts.DEVICE_STATUS);
		if (led != null) {
			_device.getAllLEDStatus().put(led, Integer.valueOf(value));
			LedStatesManager.instance().setState(_device, fqName, value);
			_device.notifyProperyListeners(led);
		}
	}

	/**
	 * The product separator is checked first, and its branch returns early, so a name that matches
	 * both separators is treated as product data only.
	 */
	public void setVariableWatch(String fqName, String value) {
		String product = lastName(fqName, LedNamespaceConsts.DEVICE_PRODUCT);
		if (product != null) {
			ProductInformation information = _device.getProductInformation();
			if (LedNamespaceConsts.HARDWARE_VERSION.equals(product)) {
				information.setHardwareVersion(value);
			} else if (LedNamespaceConsts.FIRMWARE_VERSION.equals(product)) {
				information.setFirmwareVersion(value);
			} else if (LedNamespaceConsts.FIRMWARE_REVISION.equals(product)) {
				information.setFirmwareRevision(value);
			}
			// Any short name after the product separator reaches the manager and the listeners,
			// even one that set no field. Unlike the project branch, only the device is passed
			// here.
			LedStatesManager.instance().setProductValue(_device);
			_device.notifyProperyListeners(product);
			return;
		}
		String name = lastName(fqName, LedNamespaceConsts.DEVICE_PROJECT);
		if (name == null) {
			return;
		}
		ProjectInformation project = _device.getProjectInformation();
		if (LedNamespaceConsts.PROJECT_NAME.equals(name)) {
			project.setProjectName(value);
		} else if (LedNamespaceConsts.PROJECT_VERSION.equals(name)) {
			project.setProjectVersion(value);
		} else if (LedNamespaceConsts.PROJECT_BUILD_TIME.equals(name)) {
			project.setBuildTime(value);
		} else if (LedNamespaceConsts.LICENCE_STATE.equals(name)) {
			project.setLicenseState(value);
		} else if (LedNamespaceConsts.CHECKSUM_FS.equals(name)) {
			project.setChecksum(value);
		} else if (LedNamespaceConsts.CHECKSUM_FS_APP_PARAMS.equals(name)) {
			project.setChecksumAppParams(value);
		} else if (LedNamespaceConsts.CHECKSUM_FS_WITHOUT_APP_PARAMS.equals(name)) {
			project.setChecksumWithoutAppParams(value);
		}
		// Project names that none of the branches above recognise are still forwarded and
		// notified. Their value is simply not stored on the ProjectInformation.
		LedStatesManager.instance().setProjectValue(_device, fqName, value);
		_device.notifyProperyListeners(name);
	}
}
