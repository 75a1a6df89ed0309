/*
 * Supplies the user-management feature map. Each call builds a new map from feature name to a map
 * of access level to enabled flag, and both Profibus features are enabled only for LEVEL_1.
 */
package com.dravera.pas.profibus.logic.providers;

import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;

import java.util.HashMap;
import java.util.Map;

public class ProfibusFeatureProvider implements IFeatureProvider {

	int _accessLevel = 1;
	
	public ProfibusFeatureProvider() {
	}

	public Map<String, Map<AccessLevels, Boolean>> getFeatureMap() {
		
		String featureName = null;
		Map<AccessLevels, Boolean> expressionMap = null;
		//this map will be returned by the getFeatureMap() method
		Map<String, Map<AccessLevels, Boolean>> featureEnabledMap = new HashMap<String, Map<AccessLevels, Boolean>>();
		
		//Open ProfibusEditor
		featureName = "openProfibusEditor";
		// Each feature gets its own level map; reusing one instance would let later puts overwrite
		// the earlier feature's flags.
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		featureEnabledMap.put(featureName, expressionMap);

		//Delete Module 
		featureName = "profibusDeleteModule";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		featureEnabledMap.put(featureName, expressionMap);
		
		// A new map is returned on every call, so a caller can change it without affecting later
		// calls.
		return featureEnabledMap;
		
	}

}
