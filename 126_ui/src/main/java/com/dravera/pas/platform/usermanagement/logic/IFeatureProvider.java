package com.dravera.pas.platform.usermanagement.logic;

import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;

import java.util.Map;

/**
 * Offered by a plug-in that has features under access control.
 */
public interface IFeatureProvider {

	/**
	 * @return for each feature name, whether each access level may use the feature
	 */
	Map<String, Map<AccessLevels, Boolean>> getFeatureMap();
}
