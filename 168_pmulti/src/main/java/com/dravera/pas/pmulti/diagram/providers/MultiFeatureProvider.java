/*
 * Builds the table of role-based access for five named features: copy, paste, rename, undeploy and
 * multiActions. Each feature maps to its own map in which LEVEL_1 is enabled and LEVEL_2 and
 * LEVEL_3 are disabled. Every call builds new maps.
 */
package com.dravera.pas.pmulti.diagram.providers;

import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * Feature Provider class which will provide information to the plug-in about a set
 * of features and their accessibility based on the different user roles. 
 */
public class MultiFeatureProvider implements IFeatureProvider {

	@Override
	public Map<String, Map<AccessLevels, Boolean>> getFeatureMap() {
		
		// These two variables are reused for each feature in turn. Only the outer map keeps
		// references to what they held.
		String featureName = null;
		Map<AccessLevels, Boolean> expressionMap = null;
				
		Map<String, Map<AccessLevels, Boolean>> featureEnabledMap = new HashMap<String, Map<AccessLevels, Boolean>>();
		
		/**
		 *  Copy
		 */
		featureName = "copy";
		
		// A new map is needed for each feature; reusing one map would make all five features
		// share, and overwrite, the same entries.
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		
		featureEnabledMap.put(featureName, expressionMap);
		
		/**
		 *  Paste
		 */
		featureName = "paste";
		
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		
		featureEnabledMap.put(featureName, expressionMap);
		
		/**
		 * Rename
		 */
		featureName = "rename";
		
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		
		featureEnabledMap.put(featureName, expressionMap);
		
		/**
		 * Undeploy
		 */
		featureName = "undeploy";
		
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		
		featureEnabledMap.put(featureName, expressionMap);
		
		/**
		 * MultiActions
		 */
		featureName = "multiActions";
		
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessLevels.LEVEL_3, false);
		
		featureEnabledMap.put(featureName, expressionMap);
		
		// The map is freshly built on each call, so changes made by a caller do not affect later
		// calls.
		return featureEnabledMap;
	}
}
