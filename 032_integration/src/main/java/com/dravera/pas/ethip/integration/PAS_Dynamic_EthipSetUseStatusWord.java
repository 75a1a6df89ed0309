/*
 * Switches the use-status-word flag of one output assembly on a device in the active project. The
 * values come from the parameters DeviceName, InstanceNbr and UseStatusWord. startCommand resolves
 * the device and checks that its order number and release cycle support EtherNet/IP. It then finds
 * the output assembly whose instance number matches and asks the validator whether the flag may
 * take the requested value. Only then does it edit the assembly and save the configuration's
 * resource. Each failed step returns a negative result with its own message and leaves the model
 * unchanged.
 */
package com.dravera.pas.ethip.integration;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PAS_Dynamic_EthipSetUseStatusWord extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.ethip.set.usestatusword";
	}

	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger()
		.debug("Start " +  this.getClass().getName() + " :: startCommand() method.");
		
		String deviceName = (String) getParamData().get("DeviceName");
		Integer instanceNbr = (Integer) getParamData().get("InstanceNbr");
		Boolean setUseStatusWord = (Boolean) getParamData().get("UseStatusWord");

		// The device is looked up by name only within the currently active project, so the command
		// acts on whichever project is active when it runs.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		ISSPDevice device = EthipModelUtils.getDeviceByName(pasProject, deviceName);
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		if (device == null) {
			return createNegativeResult("Device not found in active project.");
		}
		if (EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber()) == false) {
			methodResult = createNegativeResult("Device does not support EtherNet/IP.");
			return methodResult;
		}
		
		EthipConfiguration ethipConfig = EthipModelUtils.getEthipConfiguration(device);
		
		StOutputAssembly outputAssembly = null;
		// The first assembly whose instance number equals the requested one wins; if none match,
		// outputAssembly stays null and the next check returns a negative result.
		for(StOutputAssembly assembly : ethipConfig.getStOutputAssemblyList()) {
			if (assembly.getInstanceNbr() == instanceNbr) {
				outputAssembly = assembly;
				break;
			}
		}
		
		if (outputAssembly == null) {
			methodResult = createNegativeResult("Failed " +  this.getClass().getName() + " :: instance nbr not found, for ST Scanner Input Assembly");
			return methodResult;
		}
		
		List<BaseValidator.ValidationResult> result = EthipValidationUtils.canSetUseStatusWord(outputAssembly, setUseStatusWord);
			
		// The flag is written and the resource saved only when isValidResult accepts the
		// validation list; otherwise just the first error-severity message is returned and nothing
		// is edited.
		if(EthipValidationUtils.isValidResult(result)){
			EthipEditUtil.setUseStatusWord(outputAssembly, setUseStatusWord);
			PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
		}else{
			String errMsg = EthipValidationUtils.getFirstMessage(result, BaseValidator.Severity.error);
			return createNegativeResult(errMsg);
		}

		methodResult = createPositiveResult(this.getClass().getName() + " successful. ");
		
		Activator.getLogger()
				.debug("End " +  this.getClass().getName() + " :: startCommand () method.");
		return methodResult;
	}
	
	/**
	 * This command has no inspection or stop behaviour, so both hooks return null.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
