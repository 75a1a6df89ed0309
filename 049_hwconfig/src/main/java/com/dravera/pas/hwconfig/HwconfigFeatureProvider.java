/*
 * Builds a fixed permission table for the hwconfig features, keyed by feature name, where each
 * feature maps access levels to an enabled flag. In all six entries only LEVEL_1 is true; LEVEL_2
 * and LEVEL_3 are false. Callers reach the table through the IFeatureProvider interface.
 */
package com.dravera.pas.hwconfig;

import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;

import java.util.HashMap;
import java.util.Map;

public class HwconfigFeatureProvider implements IFeatureProvider {

	/**
	 * Each call builds fresh maps, so a caller that changes the returned map does not affect the
	 * result of later calls.
	 */
	public Map<String, Map<AccessLevels, Boolean>> getFeatureMap() {
		HashMap<String, Map<AccessLevels, Boolean>> featureEnabledMap = new HashMap<String, Map<AccessLevels, Boolean>>();
		String featureName = null;
		Map<AccessLevels, Boolean> expressionMap = null;

		// A new inner map is created before each put; reusing one map would leave every feature
		// sharing the last feature's settings.
		featureName = "openHwconfig";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		// LEVEL_1 to LEVEL_3 are all set explicitly, so looking up "openHwconfig" with LEVEL_2
		// returns false rather than null.
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		featureEnabledMap.put(featureName, expressionMap);

		featureName = "copyFromTree";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		featureEnabledMap.put(featureName, expressionMap);

		featureName = "pasteFromTree";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		featureEnabledMap.put(featureName, expressionMap);

		featureName = "deleteFromTree";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		featureEnabledMap.put(featureName, expressionMap);

		featureName = "deviceMenu";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		featureEnabledMap.put(featureName, expressionMap);

		featureName = "editorEdit";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		featureEnabledMap.put(featureName, expressionMap);

		// Keys are exact strings, so a feature name not listed here, or spelled differently, gets
		// null from get.
		return featureEnabledMap;
	}
}
