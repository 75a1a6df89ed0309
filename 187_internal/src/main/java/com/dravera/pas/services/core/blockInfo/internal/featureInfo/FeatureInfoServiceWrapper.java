/*
 * Passes feature lookups to the shared FeatureInfoService, which merges provider lists and keeps
 * only the first feature seen for each name.
 */
package com.dravera.pas.services.core.blockInfo.internal.featureInfo;

import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;
import com.dravera.pas.services.core.logic.interfaces.IFeatureInfo;

import java.util.List;

/**
 * FeatureInfoServiceWrapper
 *
 */
public class FeatureInfoServiceWrapper
	implements IFeatureInfo
	{

	
	/**
	 * Reuses the static service instance.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<FeatureInfo> getFeaturesUsed() {
		// begin-user-code
		return FeatureInfoService.instance().getFeaturesUsed();
		// end-user-code
	}

	
	}
