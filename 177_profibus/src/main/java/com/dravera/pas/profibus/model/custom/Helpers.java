package com.dravera.pas.profibus.model.custom;

import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;

import org.eclipse.emf.ecore.EObject;

/**
 * Small questions about the modules of a PROFIBUS configuration.
 */
public class Helpers {

	private Helpers() {
	}

	/**
	 * A failsafe ("FS") definition whose I/O data come from the submodules placed into it, not
	 * from its own inputs or outputs.
	 */
	public static boolean isFailsafeTopLevelModuleType(ProfibusModuleDefinition definition) {
		return definition != null && "FS".equalsIgnoreCase(definition.getSafetyType())
				&& !definition.isProducer() && !definition.isConsumer();
	}

	/** The position of the module in its configuration or failsafe module, -1 where it has none. */
	public static int getModulePosition(ProfibusModule module) {
		EObject container = module.eContainer();
		if (container instanceof ProfibusConfiguration) {
			return ((ProfibusConfiguration) container).getModules().indexOf(module);
		} else if (container instanceof com.dravera.pas.profibus.model.ProfibusFailsafeModule) {
			return ((com.dravera.pas.profibus.model.ProfibusFailsafeModule) container).getSubModules().indexOf(module);
		}
		return -1;
	}
}
