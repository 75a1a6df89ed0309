/*
 * Handles an offline API command that sets or clears the product-default flag on a named device's
 * EtherNet/IP configuration. The device name and flag come from the command parameters. The device
 * is looked up in the active project and checked for EtherNet/IP support by order number and
 * release cycle. Its configuration is then edited and saved. A missing or unsupported device
 * yields a negative result map, and success yields a positive one.
 */
package com.dravera.pas.ethip.integration;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.HashMap;
import java.util.Map;

public class PAS_Dynamic_EthipSetProductDefault extends BasePASAPICommand {
	

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.ethip.set.productdefault";
	}
	
	
	public Map<String, Object> inspectCommand(final Map<String, Object> data) {
		return null;
	}
	
	
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start " + getClass().getName() + " :: startCommand() method.");
		
		// Both parameters are cast without checks, so a value of another type throws
		// ClassCastException, and an absent isDefault stays null.
		String deviceName = (String) getParamData().get("DeviceName");
		Boolean isDefault = (Boolean) getParamData().get("isDefault");		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		Map<String, Object> methodResult = new HashMap<String, Object>();
		ISSPDevice device = EthipModelUtils.getDeviceByName(pasProject, deviceName);
		
		// The null test comes first, so the short-circuit OR never calls methods on a missing
		// device, and both cases return the same negative result.
		if(device == null || !EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber())){			
			methodResult = createNegativeResult("Device does not support EtherNet/IP.");
			return methodResult;
		}
		
		if(!EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber()))
		{
			methodResult = createNegativeResult("Device does not support EtherNet/IP.");
			return methodResult;			
		}
		
		EthipConfiguration ethipConfig = EthipModelUtils.getEthipConfiguration(device);
		EthipEditUtil.setProductDefault(ethipConfig, isDefault);		
		// The save follows the edit so the changed flag is persisted, and the positive result is
		// built only once the save returns.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
		methodResult = createPositiveResult(this.getClass().getName() + " successful. ");
		
		Activator.getLogger().debug("End " + getClass().getName() + " :: startCommand () method.");		
		return methodResult;
	}
	

	public Map<String, Object> stopCommand(final Map<String, Object> data) {
		return null;
	}
	
}
