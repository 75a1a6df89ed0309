/*
 * Adds one or more virtual modules to an existing input assembly chosen by instanceNumber;
 * modulesNumber gives the count and virtualModuleTypeName the type. Type names ending in "An" are
 * array types whose element count, from numberOfElements or a default of 2, must be a power of two
 * within ELEMENTS_RANGE. That count is written into the name. The resolved type must be known to
 * StaticEthipConfigProvider and the assembly must exist before the validator is asked. Only a
 * passing validation adds the modules and saves the configuration, and each failed step returns a
 * negative result.
 */
package com.dravera.pas.ethip.integration.pasapi;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.integration.Activator;
import com.dravera.pas.ethip.integration.BaseEthipPASAPICommand;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.ethip.model.useage.util.resources.Messages;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.osgi.util.NLS;

public class PAS_EthernetIPAddVirtualModulesScannerOutput extends BaseEthipPASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.ethernetIPAddVirtualModulesToScannerOutput";
	}

	private final String INSTANCE_NUMBER = "instanceNumber";
	private final String VIRTUAL_MODULE_TYPE_NAME = "virtualModuleTypeName";
	private final String MODULES_NUMBER = "modulesNumber";
	private final String NUMBER_OF_ELEMENTS = "numberOfElements";
	private static final int DEFAULT = 2;
	/**
	 * These are the inclusive lower and upper bounds on array element counts, so together with the
	 * power-of-two rule the accepted values are 2, 4, 8, 16, 32 and 64.
	 */
	public static int ELEMENTS_RANGE[] = { 2, 64 };

	/**
	 * Searches the configuration's input assemblies in list order and returns the first with the
	 * given instance number, or null when none match; it is public and static, so it can be called
	 * without a command instance.
	 */
	public static StInputAssembly getAssembly(EthipConfiguration configuration, final int instanceNbr) {
		StInputAssembly selectedAssembly = null;
		for (StInputAssembly assembly : configuration.getStInputAssemblyList()) {
			if (assembly.getInstanceNbr() == instanceNbr) {
				selectedAssembly = assembly;
				break;
			}
		}

		return selectedAssembly;
	}

	@Override
	public Map<String, Object> doEthipCommand(String deviceName, EthipConfiguration ethipConfig) {
		Integer modulesNumber = (Integer) this.getParamData().get(MODULES_NUMBER);
		Integer numberOfElements = Optional.ofNullable((Integer) this.getParamData().get(NUMBER_OF_ELEMENTS))
				.orElse(DEFAULT);
		String virtualModuleType = (String) this.getParamData().get(VIRTUAL_MODULE_TYPE_NAME);
		Integer instanceNumber = (Integer) this.getParamData().get(INSTANCE_NUMBER);
		if (modulesNumber < 1) {
			return createNegativeResult(Messages.EthipERROR_INVALID_ARG_NUMBER_OF_MODULES);
		}

		// array module types need a power-of-two element count within the allowed range
		if (virtualModuleType.endsWith("An")) {
			// n & (n - 1) clears the lowest set bit, so it is zero only for powers of two: 8 & 7
			// is 0 and passes, while 6 & 5 is 4 and is rejected.
			if ((numberOfElements < ELEMENTS_RANGE[0]) || (numberOfElements > ELEMENTS_RANGE[1])
					|| (numberOfElements & (numberOfElements - 1)) != 0) {
				return createNegativeResult(
						NLS.bind(Messages.EthipERROR_INVALID_ARG_NUMBER_OF_ELEMENTS, numberOfElements));
			} else {
				// String.replace substitutes every lowercase "n" in the name with the count, so
				// with 16 elements a name ending in "An" ends in "A16".
				virtualModuleType = virtualModuleType.replace("n", String.valueOf(numberOfElements));
			}
		}

		// Checking the resolved name against the static config provider rejects type names it has
		// no entry for, including expanded array names.
		if (StaticEthipConfigProvider.getInstance().getConfig(virtualModuleType) == null) {
			return createNegativeResult(Messages.EthipERROR_INVALID_ARG_UNKNOWN_MODULE_TYPE);
		}

		Activator.getLogger().debug("Start " + this.getClass().getName() + " :: startCommand() method.");

		StInputAssembly selectedAssembly = getAssembly(ethipConfig, instanceNumber);

		if (selectedAssembly == null) {
			return createNegativeResult(Messages.EthipERROR_INVALID_ARG_INSTANCE_NUMBER);
		}

		List<BaseValidator.ValidationResult> result = EthipValidationUtils.canAddModuleToAssembly(selectedAssembly,
				virtualModuleType, modulesNumber);

		if (EthipValidationUtils.isValidResult(result)) {

			EthipEditUtil.addModule(ethipConfig, selectedAssembly, virtualModuleType, modulesNumber);
			PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);

			return createPositiveResult("");
		} else {
			String errMsg = EthipValidationUtils.getAllMessages(result, BaseValidator.Severity.error);
			
			return createNegativeResult(errMsg);
		}

	}

}
