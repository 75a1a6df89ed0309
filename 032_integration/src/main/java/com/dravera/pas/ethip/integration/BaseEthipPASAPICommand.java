/*
 * Runs the shared steps of the EtherNet/IP API commands around a step that each subclass supplies.
 * startCommand reads the device name from the parameters and looks the device up in the active
 * project. It rejects a device that is not found or whose order number and release cycle report no
 * EtherNet/IP support. It then fetches the device's ethip configuration and passes it to
 * doEthipCommand. After that it always runs mutual-exclusivity validation, the IM name step and a
 * save, whatever result the subclass returned.
 */
package com.dravera.pas.ethip.integration;

import com.dravera.pas.device.logic.utils.DeviceMutExValidationUtil;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.useage.util.resources.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.Map;

import org.eclipse.osgi.util.NLS;

public abstract class BaseEthipPASAPICommand extends BasePASAPICommand{
	/**
	 * Parameter map key whose String value names the target device; every subclass relies on
	 * startCommand having resolved it.
	 */
	protected static final String DEVICENAME_KEY = "DeviceName";
	
	@Override
	public Map<String, Object> startCommand() {
		// find the device :
		String deviceName = (String) getParamData().get(DEVICENAME_KEY);
		// The device is searched only in the currently active project, not in any other open
		// project.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		ISSPDevice device = EthipModelUtils.getDeviceByName(pasProject, deviceName);
		if (device == null) {
			// The missing name is bound into the localized message so the caller sees which lookup
			// failed.
			return createNegativeResult(NLS.bind(Messages.EthipERROR_DEVICE_NOT_FOUND, deviceName));
		}
		
		// check if this device supports ethip
		if (!EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber())) {
			return createNegativeResult(Messages.EthipERROR_DEVICE_NO_ETHIP_SUPPORT);
		}

		// get the ethip config
		EthipConfiguration ethipConfig = EthipModelUtils.getEthipConfiguration(device);
		
		// do the actual command:
		Map<String, Object> result = doEthipCommand(deviceName, ethipConfig);
		
		// validations + save
		DeviceMutExValidationUtil.validateMutualExclusivityAcross(EthipModelUtils.getDevice(ethipConfig));
		EthipIMUtils.setIMName_EnrichValidbits(ethipConfig);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
		
		return result;
	}


	/**
	 * Receives a configuration already fetched for a supported device; the returned map goes back
	 * to the caller unchanged, after validation and save.
	 */
	public abstract Map<String, Object> doEthipCommand(String deviceName, EthipConfiguration ethipConfig);

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Inspection is not supported, so callers get null rather than a result map.
		return null;	// ignore
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;	// ignore
	}

}
