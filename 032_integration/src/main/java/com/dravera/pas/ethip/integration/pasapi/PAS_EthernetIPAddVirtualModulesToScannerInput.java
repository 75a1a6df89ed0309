/*
 * Adds virtual modules to an existing output assembly selected by instanceNumber, taking
 * modulesNumber, virtualModuleTypeName and an optional numberOfElements that defaults to 2. The
 * request is checked in a fixed order: a module count of at least one, the element count for array
 * types, a known module type, an existing assembly, and then the model validator. Only after all
 * of these pass are the modules added and the configuration saved. Each failure returns a negative
 * result with its own message.
 */
package com.dravera.pas.ethip.integration.pasapi;

import com.dravera.pas.device.model.preevent.validation.BaseValidator;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.integration.Activator;
import com.dravera.pas.ethip.integration.BaseEthipPASAPICommand;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipValidationUtils;
import com.dravera.pas.ethip.model.useage.util.resources.Messages;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.osgi.util.NLS;

public class PAS_EthernetIPAddVirtualModulesToScannerInput extends BaseEthipPASAPICommand {
		
	private final String INSTANCE_NUMBER = "instanceNumber";
	private final String VIRTUAL_MODULE_TYPE_NAME = "virtualModuleTypeName";
	private final String MODULES_NUMBER = "modulesNumber";
	private final String NUMBER_OF_ELEMENTS = "numberOfElements";
	/**
	 * Array element counts must lie between minArrayElements and maxArrayElements inclusive and be
	 * a power of two, giving 2, 4, 8, 16, 32 or 64.
	 */
	private final int defaultNumberOfElements = 2;
	private final int minArrayElements = 2;
	private final int maxArrayElements = 64;
	
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.offline.dynamic.pasapi.ethernetIPAddVirtualModulesToScannerInput";
	}
		
	@Override
	public Map<String, Object> doEthipCommand(String deviceName, EthipConfiguration ethipConfig) {
		String clazz = this.getClass().getName();
		Activator.getLogger()
				.debug("Start " + clazz + " :: startCommand() method.");
		
		Integer instanceNbr = (Integer) getParamData().get(INSTANCE_NUMBER);
		String virtualModuleTypeName = (String) getParamData().get(VIRTUAL_MODULE_TYPE_NAME);
		Integer modulesNumber = (Integer) getParamData().get(MODULES_NUMBER);
		Integer numberOfElements = Optional.ofNullable((Integer) getParamData().get(NUMBER_OF_ELEMENTS))
		.orElse(defaultNumberOfElements);
		
		if (modulesNumber < 1) {
			return createNegativeResult(Messages.EthipERROR_INVALID_ARG_NUMBER_OF_MODULES);
		}

		// array module types need a power-of-two element count within the allowed range
		if (virtualModuleTypeName.endsWith("An")) {
			// A zero result from n & (n - 1) marks a power of two: 32 & 31 is 0 and passes, 12 &
			// 11 is 8 and fails, and 128 fails the upper bound first.
			if ((numberOfElements < minArrayElements) || (numberOfElements > maxArrayElements) || (numberOfElements & (numberOfElements-1)) != 0) {
				return createNegativeResult(NLS.bind(Messages.EthipERROR_INVALID_ARG_NUMBER_OF_ELEMENTS, numberOfElements));
			} else {
				// Every lowercase "n" in the type name is replaced by the count, turning a name
				// ending in "An" with 4 elements into one ending in "A4", which the config
				// provider must then recognise.
				virtualModuleTypeName = virtualModuleTypeName.replace("n", numberOfElements + "");
			}
		}
		
		if (StaticEthipConfigProvider.getInstance().getConfig(virtualModuleTypeName) == null) {
			return createNegativeResult(Messages.EthipERROR_INVALID_ARG_UNKNOWN_MODULE_TYPE);
		}
		
		StOutputAssembly selectedAssembly = getAssembly(ethipConfig, instanceNbr);

		if(selectedAssembly == null){
			return createNegativeResult(Messages.EthipERROR_INVALID_ARG_INSTANCE_NUMBER);
		}
		
		// The validator sees the expanded type name and the full module count, so the whole batch
		// is accepted or rejected together.
		List<BaseValidator.ValidationResult> result = EthipValidationUtils.canAddModuleToAssembly(selectedAssembly, virtualModuleTypeName, modulesNumber);

		if (EthipValidationUtils.isValidResult(result)) {
				
			// Modules are added and the configuration saved only on success, followed by the end
			// log entry; the failure paths return without that entry.
			EthipEditUtil.addModule(ethipConfig, selectedAssembly, virtualModuleTypeName, modulesNumber);
			PlatformLogicPlugin.getProjectManager().saveResourceOf(ethipConfig);
			Activator.getLogger()
					.debug("End " + clazz + " :: startCommand () method.");
			return createPositiveResult("");
		}
		else{
			String errMsg = EthipValidationUtils.getAllMessages(result, BaseValidator.Severity.error);
			return createNegativeResult(errMsg);
		}
	}

	/**
	 * Returns the first output assembly with a matching instance number, or null, which
	 * doEthipCommand turns into an invalid-instance-number result.
	 */
	private static StOutputAssembly getAssembly(EthipConfiguration configuration, final int instanceNbr) {
		StOutputAssembly selectedAssembly = null;
		for(StOutputAssembly assembly : configuration.getStOutputAssemblyList()){
			if (assembly.getInstanceNbr() == instanceNbr) {
				selectedAssembly = assembly;
				break;
			}
		}
		
		return selectedAssembly;
	}
}
