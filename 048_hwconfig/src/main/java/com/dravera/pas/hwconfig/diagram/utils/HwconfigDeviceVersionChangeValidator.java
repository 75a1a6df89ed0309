package com.dravera.pas.hwconfig.diagram.utils;

import com.dravera.pas.device.logic.controller.IChangeDeviceVersionValidator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigDDFUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Validates the hardware device after a device version change.
 */
public class HwconfigDeviceVersionChangeValidator implements
		IChangeDeviceVersionValidator {

	/**
	 * Always returns true, so it never vetoes the version change. Validation runs only as a side
	 * effect, and not for null or unsupported devices.
	 */
	@Override
	public boolean validate(Device changedDeviceVersion) {
		// validate without an editor only if no hardware configuration editor is open
		if (changedDeviceVersion != null && HwconfigDDFUtils.isSupportedByHwconfig(changedDeviceVersion.getOrderNo(), changedDeviceVersion.getReleaseCycleNumber())) {
			// get the project
			IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(changedDeviceVersion);
			// get the hardware device
			HardwareDevice hardwareDevice = (HardwareDevice) HwconfigModelUtils.getHardwareDevice(changedDeviceVersion
					.getDeviceConfigContainer());
			// While an editor shows this hardware device, it is not validated here.
			if (!HwconfigGMFEditorUtils.isEditorOpen(hardwareDevice)) {
				HwconfigGMFEditorUtils.validateHardwareDeviceNoEditor(hardwareDevice, iPasProject, true);
			}
		}
		return true;
	}

}
