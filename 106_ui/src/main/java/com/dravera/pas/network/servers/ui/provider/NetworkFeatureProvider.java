/*
 * Supplies the user-management layer with a table mapping feature names to per-access-level enable
 * flags. Two features, configureOPCServer and changeNamingData, are each enabled for LEVEL_1 only
 * and disabled for LEVEL_2 and LEVEL_3.
 */
package com.dravera.pas.network.servers.ui.provider;

import com.dravera.pas.platform.usermanagement.logic.AccessController;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;

import java.util.HashMap;
import java.util.Map;

public class NetworkFeatureProvider implements IFeatureProvider {

	int _accessLevel = 1;

	@Override
	public Map<String, Map<AccessController.AccessLevels, Boolean>> getFeatureMap() {
		String featureName = null;
		Map<AccessController.AccessLevels, Boolean> expressionMap = null;
		Map<String, Map<AccessController.AccessLevels, Boolean>> featureEnabledMap = new HashMap<String, Map<AccessController.AccessLevels, Boolean>>();

		//**************** Configuration for the Feature: configureOPCServer ****************//
		featureName = "configureOPCServer";
		// A new inner map is created for each feature, so the two entries never share one map
		// object and changing one leaves the other intact.
		expressionMap = new HashMap<AccessController.AccessLevels, Boolean>();
		// Only LEVEL_1 is true; looking up LEVEL_2 for this feature, for example, yields false.
		expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
		featureEnabledMap.put(featureName, expressionMap);

		//**************** Configuration for the Feature: changeNamingData ****************//
		featureName = "changeNamingData";
		expressionMap = new HashMap<AccessController.AccessLevels, Boolean>();
		expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
		featureEnabledMap.put(featureName, expressionMap);

		return featureEnabledMap;

	}

}
