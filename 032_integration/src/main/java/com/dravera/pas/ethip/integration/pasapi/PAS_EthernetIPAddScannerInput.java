/*
 * Adds a new output assembly to an EtherNet/IP configuration through doEthipCommand, which
 * receives the device name and that device's configuration. The optional parameters
 * instanceNumber, enableStatusWord and endiannessTypeName override defaults of 101, true and
 * "little". The instance number is validated first. A fresh assembly is then built with the chosen
 * endianness and status-word flag, and it is validated as a whole before it is added and the
 * configuration saved. Any failed check returns a negative result carrying all error-severity
 * messages.
 */
package com.dravera.pas.ethip.integration.pasapi;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.integration.Activator;
import com.dravera.pas.ethip.integration.BaseEthipPASAPICommand;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.ethip.model.useage.util.resources.Messages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;
import java.util.Map;

public class PAS_EthernetIPAddScannerInput extends BaseEthipPASAPICommand {
		
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerInput";
	}

	/**
	 * These are the parameter keys read from the command's parameter map; LITTLE and BIG are the
	 * substrings matched inside the endianness argument.
	 */
	private final String ENDIANESS_TYPE_NAME = "endiannessTypeName";
	private final String ENABLE_STATUS_WORD = "enableStatusWord";
	private final String INSTANCE_NUMBER = "instanceNumber";
	private final String LITTLE = "Little";
	private final String BIG = "Big";
	private final int defaultInstanceNumber = 101;
	private final boolean defaultEnableStatusWord = true;
	private final String defaultEndianessTypeName = "little";

	@Override
	public Map<String, Object> doEthipCommand(String deviceName, EthipConfiguration ethipConfig) {
		Activator.getLogger().debug("Start " + this.getClass().getName() + " :: startCommand() method.");
		Integer instanceNbr = defaultInstanceNumber;
		boolean enableStatusWord = defaultEnableStatusWord;
		String endianessTypeName = defaultEndianessTypeName;
		if (getParamData().get(this.INSTANCE_NUMBER) != null) {
			instanceNbr = (Integer) getParamData().get(this.INSTANCE_NUMBER);
		}
		if (getParamData().get(this.ENABLE_STATUS_WORD) != null) {
			enableStatusWord = (boolean) getParamData().get(this.ENABLE_STATUS_WORD);
		}
		if (getParamData().get(this.ENDIANESS_TYPE_NAME) != null) {
			// Matching is a case-sensitive substring search: "LittleEndian" becomes "little" and
			// "BigEndian" becomes "big", while an argument containing neither exact substring,
			// such as lower-case "little", returns a negative result before any model work.
			endianessTypeName = (String) getParamData().get(this.ENDIANESS_TYPE_NAME);
			if (endianessTypeName.contains(this.LITTLE)) {
				endianessTypeName = "little";
			} else if (endianessTypeName.contains(this.BIG)) {
				endianessTypeName = "big";
			} else {
				return createNegativeResult(Messages.EthipERROR_INVALID_ARG_ENDIANESS_TYPE_NAME);
			}

		}
		// 1. can add instance nbr
		List<BaseValidator.ValidationResult> result = EthipValidationUtils.canUseInstanceNbr(ethipConfig, instanceNbr);

		if (EthipValidationUtils.isValidResult(result)) {
			// The assembly is created only after the instance number passes, so a rejected number
			// never produces an object. Endianness and status word are set before the second check
			// so the validator sees the final values.
			StOutputAssembly stOutputAssembly = EthipModelInitializer
					.createStOutputAssembly(instanceNbr);

			stOutputAssembly.setEndianess(endianessTypeName);
			stOutputAssembly.setUseStatusWord(enableStatusWord);

			// 2. can add assembly
			result = EthipValidationUtils.canAddAssemby(ethipConfig, stOutputAssembly);

			if (EthipValidationUtils.isValidResult(result)) {
				// Saving the resource persists the added assembly, and it runs only after both
				// validation steps succeed.
				EthipEditUtil.addStOutputAssembly(ethipConfig, stOutputAssembly);
				PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
				Activator.getLogger().debug("End " + this.getClass().getName() + " :: startCommand () method.");
				return createPositiveResult("");
			}else{
				String errMsg = EthipValidationUtils.getAllMessages(result, BaseValidator.Severity.error);
				return createNegativeResult(errMsg);
			}
		}else{
			String errMsg = EthipValidationUtils.getAllMessages(result, BaseValidator.Severity.error);
			return createNegativeResult(errMsg);
		}

	}

}
