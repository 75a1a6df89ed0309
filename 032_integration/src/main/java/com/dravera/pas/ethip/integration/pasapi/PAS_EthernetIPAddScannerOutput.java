/*
 * Adds a new input assembly to an EtherNet/IP configuration, taking optional instanceNumber and
 * endiannessTypeName parameters with defaults of 100 and "little". The endianness argument is
 * normalised before any model work. The instance number and then the new assembly are validated in
 * turn. On success the assembly is added and its endianness set, and each failed check returns a
 * negative result with all error-severity messages.
 */
package com.dravera.pas.ethip.integration.pasapi;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.integration.Activator;
import com.dravera.pas.ethip.integration.BaseEthipPASAPICommand;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.ethip.model.useage.util.resources.Messages;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public class PAS_EthernetIPAddScannerOutput extends BaseEthipPASAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerOutput";
	}

	private final String LITTLE_ENDIANESS_TYPE_NAME = "endiannessTypeName";
	private final String INSTANCE_NUMBER = "instanceNumber";
	private final int defaultInstanceNumber = 100;
	private final String defaultEndianessTypeName = "little";

	@Override
	public Map<String, Object> doEthipCommand(String deviceName, EthipConfiguration ethipConfig) {
		Integer instanceNbr = Optional.ofNullable((Integer) getParamData().get(this.INSTANCE_NUMBER))
				.orElse(defaultInstanceNumber);
		String endianessTypeName = Optional.ofNullable((String) getParamData().get(this.LITTLE_ENDIANESS_TYPE_NAME))
				.orElse(defaultEndianessTypeName);
		// Lower-casing first makes the match case-insensitive, so "LITTLE_ENDIAN" becomes "little"
		// and "BigEndian" becomes "big"; anything containing neither word is rejected before the
		// model is touched.
		if (endianessTypeName.toLowerCase().contains("little")) {
			endianessTypeName = "little";
		} else if (endianessTypeName.toLowerCase().contains("big")) {
			endianessTypeName = "big";
		} else {
			return createNegativeResult(Messages.EthipERROR_INVALID_ARG_ENDIANESS_TYPE_NAME);
		}

		Activator.getLogger().debug("Start " + this.getClass().getName() + " :: startCommand() method.");

		// 1. can add instance nbr
		List<BaseValidator.ValidationResult> result = EthipValidationUtils.canUseInstanceNbr(ethipConfig, instanceNbr);

		if (EthipValidationUtils.isValidResult(result)) {
			StInputAssembly stInputAssembly = EthipModelInitializer
					.createStInputAssembly(instanceNbr);

			// 2. can add assembly
			result = EthipValidationUtils.canAddAssemby(ethipConfig, stInputAssembly);

			if (EthipValidationUtils.isValidResult(result)) {
				EthipEditUtil.addStInputAssembly(ethipConfig, stInputAssembly);
				// Endianness is applied after the assembly has been added to the configuration, so
				// canAddAssemby validated the assembly as the initializer created it.
				EthipEditUtil.setEndianess(stInputAssembly, endianessTypeName);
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
