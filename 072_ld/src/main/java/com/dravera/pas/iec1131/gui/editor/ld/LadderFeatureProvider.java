/*
 * Builds the access map for the ladder editor, holding one feature, ladderEdit, which is enabled
 * for LEVEL_1 and disabled for LEVEL_2 and LEVEL_3.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides the feature map for releasing access levels and features as a
 *         Map
 * 
 */
public class LadderFeatureProvider implements IFeatureProvider {

	/**
	 * Each call builds new maps, so a caller may change the returned map without affecting later
	 * calls.
	 */
	public Map<String, Map<AccessLevels, Boolean>> getFeatureMap() {

		Map<String, Map<AccessLevels, Boolean>> featureMap = new HashMap<String, Map<AccessLevels, Boolean>>();
		String featureId = null;
		Map<AccessLevels, Boolean> level = null;

		featureId = "ladderEdit";
		level = new HashMap<AccessLevels, Boolean>();
		level.put(AccessLevels.LEVEL_1, true);
		level.put(AccessLevels.LEVEL_2, false);
		level.put(AccessLevels.LEVEL_3, false);
		// Each feature id gets its own level map; putting the same id again would replace the
		// earlier entry.
		featureMap.put(featureId, level);

		return featureMap;
	}

}
