/*
 * Ties the visibility of the DynamicCam input to the DynamicCamOperation flag and then stores the
 * parameter through the default handling; any other parameter passes straight through.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_CamEvaluationBlockType extends PilzBlockDefaultUpdater {

	/**
	 * @see com.dravera.pas.pmulti.pmultiModel.types.updaters.PilzBlockDefaultUpdater#updateParameterPointValue(com.dravera.pas.pmulti.pmultiModel.AbstractBlock, java.lang.String, java.lang.String)
	 */
	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String parameterName, String newValue) {
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		if("DynamicCamOperation".equals(parameterName)){
			boolean dyn = Boolean.valueOf(newValue);
			// Visibility is set before the value is stored, and text other than "true" in any
			// case, including null, hides the input.
			ms.merge(this.updateInputInterfaceVisible(block, "DynamicCam", dyn));
		}
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		return ms;
	}	
}
