package com.dravera.pas.profibus.modules.model.provider.util;

import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;

public class PluginTextsLocator {

	static final String[] suportedTypes2 = new String[] { "IWA", "OWA", "IBA", "OBA" };
	static final String arrayEndAppend = "n";

	/**
	 * Builds the text key for a module. Modules whose name contains one of the
	 * supported types share a single key per type, marked with {@link #arrayEndAppend}.
	 */
	private static String addPrefixAndSuffix(Object object, String prefix, String suffix) {
        // Any argument other than a ProfibusModuleDefinition fails here with ClassCastException.
        ProfibusModuleDefinition profibusModuleDefinition = (ProfibusModuleDefinition) object;
		// Case-sensitive substring match; the first type in array order wins, e.g. name "IWA8"
		// gives "MODULES_IWAn_DESCRIPTION".
		for (int i = 0; i < suportedTypes2.length; i++) {
            if (profibusModuleDefinition.getDpModuleName().contains(suportedTypes2[i])) {
				return new StringBuilder(prefix).append("_").append(suportedTypes2[i]).append(arrayEndAppend).append("_").append(suffix).toString();
			}
		}

        // Other names go into the key verbatim, e.g. "X1" gives "MODULES_X1_DEFINITION".
        return new StringBuilder(prefix).append("_").append(profibusModuleDefinition.getDpModuleName()).append("_").append(suffix).toString();
	}

	public static String getDescriptionTranslatedText(Object object) {
		return addPrefixAndSuffix(object, "MODULES", "DESCRIPTION");
	}

	public static String getDefinitionTranslatedText(Object object) {
		return addPrefixAndSuffix(object, "MODULES", "DEFINITION");
	}

}
