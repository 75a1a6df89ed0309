/*
 * Supplies the feature-permission table for device operations under the IFeatureProvider contract:
 * six feature names, each mapped to a table that enables it for LEVEL_1 and disables it for
 * LEVEL_2 and LEVEL_3. Each call builds the whole table again into new HashMaps, so a caller may
 * change the result without affecting later calls.
 */
package com.dravera.pas.device.logic;

import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;

import java.util.HashMap;
import java.util.Map;

public class DeviceFeatureProvider implements IFeatureProvider {
	int _accessLevel = 1;

	/**
	 * Concrete providers must implement getFeatureMap() to correspond to the
	 * features for which they provide.
	 * @return a Map<String, Map<AccessLevels, Boolean>> such that the keys are
	 *          feature names and the values are expression maps such that the
	 *          key-value pairs correspond to access level - feature true|false
	 */
	public Map<String, Map<AccessLevels, Boolean>> getFeatureMap() {

		String featureName = null;
		Map<AccessLevels, Boolean> expressionMap = null;
		Map<String, Map<AccessLevels, Boolean>> featureEnabledMap = 
			                          new HashMap<String, Map<AccessLevels, Boolean>>();

		// Just create a map for each feature
		featureName = "renameDevice";
		// A fresh inner map is needed for each feature because the outer map stores the reference;
		// reusing one instance would let a later feature's puts change every feature already
		// stored.
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);

		// Entries are keyed by feature name, so adding a feature under an existing name would
		// replace the earlier table.
		featureEnabledMap.put(featureName, expressionMap);
		
		
		featureName = "newDevice";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);

		featureEnabledMap.put(featureName, expressionMap);
		
		featureName = "changeIPAddress";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);

		featureEnabledMap.put(featureName, expressionMap);
		
		featureName = "pasteDevice";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);

		featureEnabledMap.put(featureName, expressionMap);
		
		featureName = "deploy";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);

		featureEnabledMap.put(featureName, expressionMap);
		
		featureName = "changeDeviceVersion";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);

		featureEnabledMap.put(featureName, expressionMap);
		
		return featureEnabledMap;
	}

}
