package com.dravera.pas.hwconfig.ui.internal.billing.info;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.List;
import java.util.Map;

/**
 * Collects the bill of materials of a project's devices: one information bean per order number,
 * counting how often the product is used.
 */
public class DeviceProcessor {

	private DeviceProcessor() {
		// static helpers only
	}

	/**
	 * Adds the products of the given devices to data, keyed by order number. A device with a
	 * hardware configuration adds its modules (the head module is the device itself) and their base
	 * modules; a device without one adds itself.
	 * 
	 * @param data
	 *            the beans collected so far, keyed by order number
	 * @param devices
	 *            the devices of the project
	 * @param ddfService
	 *            the device description service, telling simulated devices apart; may be null
	 * @param includeSimulated
	 *            whether devices the device description marks as simulated count too
	 */
	public static void accumulateInformationFromProject(Map<String, InformationBean> data, List<Device> devices, IDDFService ddfService,
			boolean includeSimulated) {
		for (Device device : devices) {
			if (!includeSimulated && ddfService != null
					&& ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.SIMULATED_MODULEBUS_CAPABILITY)) {
				continue;
			}
			HardwareDevice hardwareDevice = device.getDeviceConfigContainer() == null ? null : HwconfigModelUtils.getHardwareDeviceFromParent(device);
			if (hardwareDevice == null) {
				add(data, device.getOrderNo(), device.getProductType());
			} else {
				accumulateInformationFromHardware(data, hardwareDevice);
			}
		}
	}

	private static void accumulateInformationFromHardware(Map<String, InformationBean> data, HardwareDevice hardwareDevice) {
		for (ModuleContainer container : hardwareDevice.getDeviceParts()) {
			for (Module module : container.getModules()) {
				ModuleMetaData metaData = module.getMetaData();
				if (metaData != null) {
					add(data, metaData.getOrderNumber(), metaData.getModuleName());
				}
				BaseModule baseModule = module.getBaseModule();
				if (baseModule != null) {
					add(data, String.valueOf(baseModule.getBaseModulePartNumber()), baseModule.getBaseModuleName());
				}
			}
		}
	}

	private static void add(Map<String, InformationBean> data, String orderNumber, String description) {
		InformationBean bean = data.get(orderNumber);
		if (bean == null) {
			data.put(orderNumber, new InformationBean(orderNumber, description));
		} else {
			bean.incrementQuantity();
		}
	}
}
