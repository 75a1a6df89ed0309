package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;

import java.util.HashMap;
import java.util.Map;

/** This Feature provider can be used to set the access permission for the project provider actions
 * for a user
 */
public class DiagnosticsFeatureProvider implements IFeatureProvider {

	// accesslevel for accessing this feature
	int _accessLevel = 1;

	/**
	 * returns the actions which has to change its state and the mapping of the change to the accesslevel and the expression which has to be checked 
	 * 
	 * @return Map<String, Map<AccessLevels, Boolean>>
	 * the mapping of the id to the state
	 */
		public Map<String, Map<AccessLevels, Boolean>> getFeatureMap() {

			Map<AccessLevels, Boolean> expressionMap = null;
			Map<String, Map<AccessLevels, Boolean>> featureEnabledMap = new HashMap<String, Map<AccessLevels, Boolean>>();
			String featureName = null;

			///////////////////////////////////
			// set up the enabling of the various Menu items from the ICM editor
			///////////////////////////////////
			 
			featureName = "diagnosticsEdit";
			// Each feature gets its own map instance, so the entries of one feature never change
			// those of another.
			expressionMap = new HashMap<AccessLevels, Boolean>();
			// Only LEVEL_1 enables the feature; LEVEL_2 and LEVEL_3 disable it. All three levels
			// are listed, so a lookup for any of them finds an entry.
			expressionMap.put(AccessLevels.LEVEL_1, true);
			expressionMap.put(AccessLevels.LEVEL_2, false);
			expressionMap.put(AccessLevels.LEVEL_3, false);
			// Feature names must stay distinct, since a second put with the same name replaces the
			// earlier entry.
			featureEnabledMap.put(featureName, expressionMap);

			// The remaining features follow the same rule: enabled at LEVEL_1 only.
			featureName = "addNew";
			expressionMap = new HashMap<AccessLevels, Boolean>();
			expressionMap.put(AccessLevels.LEVEL_1, true);
			expressionMap.put(AccessLevels.LEVEL_2, false);
			expressionMap.put(AccessLevels.LEVEL_3, false);
			featureEnabledMap.put(featureName, expressionMap);

			featureName = "addExisting";
			expressionMap = new HashMap<AccessLevels, Boolean>();
			expressionMap.put(AccessLevels.LEVEL_1, true);
			expressionMap.put(AccessLevels.LEVEL_2, false);
			expressionMap.put(AccessLevels.LEVEL_3, false);
			featureEnabledMap.put(featureName, expressionMap);

			featureName = "rename";
			expressionMap = new HashMap<AccessLevels, Boolean>();
			expressionMap.put(AccessLevels.LEVEL_1, true);
			expressionMap.put(AccessLevels.LEVEL_2, false);
			expressionMap.put(AccessLevels.LEVEL_3, false);
			featureEnabledMap.put(featureName, expressionMap);

			featureName = "delete";
			expressionMap = new HashMap<AccessLevels, Boolean>();
			expressionMap.put(AccessLevels.LEVEL_1, true);
			expressionMap.put(AccessLevels.LEVEL_2, false);
			expressionMap.put(AccessLevels.LEVEL_3, false);
			featureEnabledMap.put(featureName, expressionMap);

			featureName = "paste";
			expressionMap = new HashMap<AccessLevels, Boolean>();
			expressionMap.put(AccessLevels.LEVEL_1, true);
			expressionMap.put(AccessLevels.LEVEL_2, false);
			expressionMap.put(AccessLevels.LEVEL_3, false);
			featureEnabledMap.put(featureName, expressionMap);

			
			// A new map is built on every call, so callers can change it without affecting later
			// calls.
			return (featureEnabledMap);
		}

}
