/*
 * Carries a feature request to the providers: FeatureInfoService hands an instance to execute with
 * the FORWARD strategy, and execute runs once per matching provider, casting it to IFeatureInfo,
 * so a provider without that interface throws ClassCastException.
 */
package com.dravera.pas.services.core.blockInfo.internal.featureInfo;

import com.dravera.pas.services.core.logic.beans.info.FeatureInfo;
import com.dravera.pas.services.core.logic.interfaces.IFeatureInfo;

import java.util.List;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * GetFeaturesUsed
 *
 */
public class GetFeaturesUsed
	implements IOperation,
			   IFeatureInfo
	{

	
	/**
	 * Returns null; feature lists come back through execute instead.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<FeatureInfo> getFeaturesUsed() {
		// begin-user-code
		return null;
		// end-user-code
	}


	
	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.common.core.service.IOperation#execute(org.eclipse.gmf.runtime.common.core.service.IProvider)
	 */
	public Object execute(IProvider provider) {
		// begin-user-code
		return ((IFeatureInfo)provider).getFeaturesUsed();
		// end-user-code
	}
}
