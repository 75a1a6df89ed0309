/*
 * Sets adapter-level options on an EtherNet/IP configuration. These are the cycle time, either
 * automatic or a fixed value, and whether the product's default identity object information is
 * used. Both parameters are optional and default to "Auto" and true. The cycle time is validated
 * first; on failure an error is logged and a negative result returned before anything is changed,
 * otherwise both settings are written and the configuration saved.
 */
package com.dravera.pas.ethip.integration.pasapi;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.integration.Activator;
import com.dravera.pas.ethip.integration.BaseEthipPASAPICommand;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;
import java.util.Map;

public class PAS_EthernetIPSetup extends BaseEthipPASAPICommand{
		
	private static String IDENTITY_OBJECT_INFO = "defaultIdentityObjectInfo";
	private static String CYCLE_TIME_VALUE = "cycleTimeValue";
	private final boolean defaultIdentityObjectInfo = true;
	private final String  defaultCycleTimeValue = "Auto";

	
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.EthernetIPSetAdapter";
	}

	@Override
	public Map<String, Object> doEthipCommand(String deviceName, EthipConfiguration ethipConfig) {
		Activator.getLogger()
				.debug("Start " + this.getClass().getName() + " :: startCommand() method.");
		
		boolean identityObjectInfo = defaultIdentityObjectInfo;
		String cycleTimeValue = defaultCycleTimeValue;
		if(getParamData().get(IDENTITY_OBJECT_INFO) != null) {
			identityObjectInfo = (boolean) getParamData().get(IDENTITY_OBJECT_INFO);
		}
		if(getParamData().get(CYCLE_TIME_VALUE) != null) {
			cycleTimeValue = (String) getParamData().get(CYCLE_TIME_VALUE);
		}
				
		//cycle time check
		List<BaseValidator.ValidationResult> resultsCycleTime = EthipValidationUtils.canSetCycleTime(ethipConfig, cycleTimeValue);
		if(EthipValidationUtils.isValidResult(resultsCycleTime)){
			// "Auto" in any letter case turns automatic cycle time on. Any other value turns it
			// off and is parsed as an integer after canSetCycleTime has accepted it, so "20" sets
			// a fixed cycle time of 20.
			if(cycleTimeValue.equalsIgnoreCase("Auto") ){
				EthipEditUtil.setAutoCycleTime(ethipConfig, true);
			}else{
				EthipEditUtil.setAutoCycleTime(ethipConfig, false);
				EthipEditUtil.setCycleTime(ethipConfig, Integer.valueOf(cycleTimeValue));
			}
			
		}else{
			String message = EthipValidationUtils.getAllMessages(resultsCycleTime, BaseValidator.Severity.error);
			Activator.getLogger().error(message);
			return createNegativeResult(message);
		}
		// The identity setting is applied only after the cycle time passes, so a rejected cycle
		// time leaves both settings unchanged.
		EthipEditUtil.setProductDefault(ethipConfig, identityObjectInfo);
		PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
		Activator.getLogger()
				.debug("End " + this.getClass().getName() + " :: startCommand () method.");
		return createPositiveResult("");
	}
}
