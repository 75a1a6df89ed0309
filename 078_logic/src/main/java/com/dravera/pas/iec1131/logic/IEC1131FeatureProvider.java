/*
 * Declares which editor features each user-management access level may use. Each call to
 * `getFeatureMap` builds a new map from feature name to a per-level map. Every one of the eleven
 * features is enabled for `LEVEL_1` and disabled for `LEVEL_2` and `LEVEL_3`. Because the maps are
 * rebuilt on each call, a caller that edits the result does not affect later calls.
 */
package com.dravera.pas.iec1131.logic;

import static com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels.LEVEL_1;
import static com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels.LEVEL_2;
import static com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels.LEVEL_3;

import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;

import java.util.HashMap;
import java.util.Map;

public class IEC1131FeatureProvider implements IFeatureProvider
{
	int _accessLevel = 1;
	
	public Map<String, Map<AccessLevels, Boolean>> getFeatureMap()
	{
		String featureName = null;
		Map<AccessLevels,Boolean> expressionMap = null;
		// A new outer map per call. The result is a mutable `HashMap`, so iteration order is not
		// the insertion order below.
		Map<String, Map<AccessLevels,Boolean>> featureEnabledMap = new HashMap<String, Map<AccessLevels,Boolean>>();
		
		featureName = "renameRefactor";
		// Each feature gets its own level map. Putting one shared map under several names would
		// make an edit for one feature change them all.
		expressionMap = new HashMap<AccessLevels,Boolean>();
		expressionMap.put(LEVEL_1, true);
		expressionMap.put(LEVEL_2, false);
		expressionMap.put(LEVEL_3, false);
		// Feature names are map keys. Reusing a name in a later block would silently replace this
		// entry.
		featureEnabledMap.put( featureName, expressionMap);
		
		featureName = "addFromLibrary";
		expressionMap = new HashMap<AccessLevels,Boolean>();
		expressionMap.put(LEVEL_1, true);
		expressionMap.put(LEVEL_2, false);
		expressionMap.put(LEVEL_3, false);
		featureEnabledMap.put( featureName, expressionMap);
		
		featureName = "copy";
		expressionMap = new HashMap<AccessLevels,Boolean>();
		expressionMap.put(LEVEL_1, true);
		expressionMap.put(LEVEL_2, false);
		expressionMap.put(LEVEL_3, false);
		featureEnabledMap.put( featureName, expressionMap);
		
		featureName = "paste";
		expressionMap = new HashMap<AccessLevels,Boolean>();
		expressionMap.put(LEVEL_1, true);
		expressionMap.put(LEVEL_2, false);
		expressionMap.put(LEVEL_3, false);
		featureEnabledMap.put( featureName, expressionMap);
		
		featureName = "new";
		expressionMap = new HashMap<AccessLevels,Boolean>();
		expressionMap.put(LEVEL_1, true);
		expressionMap.put(LEVEL_2, false);
		expressionMap.put(LEVEL_3, false);
		featureEnabledMap.put( featureName, expressionMap);
		
		featureName = "canReplace";
		expressionMap = new HashMap<AccessLevels,Boolean>();
		expressionMap.put(LEVEL_1, true);
		expressionMap.put(LEVEL_2, false);
		expressionMap.put(LEVEL_3, false);
		featureEnabledMap.put( featureName, expressionMap);
		
		featureName = "canEdit";
		expressionMap = new HashMap<AccessLevels,Boolean>();
		expressionMap.put(LEVEL_1, true);
		expressionMap.put(LEVEL_2, false);
		expressionMap.put(LEVEL_3, false);
		featureEnabledMap.put( featureName, expressionMap);
		
		featureName = "toggleComment";
		expressionMap = new HashMap<AccessLevels,Boolean>();
		expressionMap.put(LEVEL_1, true);
		expressionMap.put(LEVEL_2, false);
		expressionMap.put(LEVEL_3, false);
		featureEnabledMap.put( featureName, expressionMap);
		
		featureName = "format";
		expressionMap = new HashMap<AccessLevels,Boolean>();
		expressionMap.put(LEVEL_1, true);
		expressionMap.put(LEVEL_2, false);
		expressionMap.put(LEVEL_3, false);
		featureEnabledMap.put( featureName, expressionMap);
		
		// Same pattern as the features above: only `LEVEL_1` may use it.
		featureName = "protectPOU";
		expressionMap = new HashMap<AccessLevels,Boolean>();
		expressionMap.put(LEVEL_1, true);
		expressionMap.put(LEVEL_2, false);
		expressionMap.put(LEVEL_3, false);
		featureEnabledMap.put( featureName, expressionMap);
		
		// To add a feature, append another block with its own name and a new level map that covers
		// all three levels.
		featureName = "undeploy";
		expressionMap = new HashMap<AccessLevels,Boolean>();
		expressionMap.put(LEVEL_1, true);
		expressionMap.put(LEVEL_2, false);
		expressionMap.put(LEVEL_3, false);
		featureEnabledMap.put( featureName, expressionMap);
		
		
		// Lookups for a name not listed here find no entry in the returned map.
		return featureEnabledMap;
	}
}
