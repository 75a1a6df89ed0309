/*
 * When the calculated dynamic cam is disabled, sets the four speed and timing parameters to zero
 * before storing the switch itself, and merges every result into one multi-status.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_CamControllerBlockType_v1_2_0 extends PilzBlockDefaultUpdater{

	/**
	 * @see com.dravera.pas.pmulti.pmultiModel.types.updaters.PilzBlockDefaultUpdater#updateParameterPointValue(com.dravera.pas.pmulti.pmultiModel.AbstractBlock, java.lang.String, java.lang.String)
	 */
	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String parameterName, String newValue) {
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		if("DisableCalculatedDynamicCam".equals(parameterName)){
			boolean disableDynCam = Boolean.valueOf(newValue);
			// Text other than "true" in any case, including null, reads as false, so the four
			// values are forced to "0" only when the switch is disabled and are left alone
			// otherwise.
			if(disableDynCam){
				String value = "0";
				// These nested calls go through this override but match no special name, so each
				// one ends in the superclass and cannot loop.
				ms.merge(this.updateParameterPointValue(block, "LowSpeed", value));
				ms.merge(this.updateParameterPointValue(block, "HighSpeed", value));
				ms.merge(this.updateParameterPointValue(block, "HighSpeedStoppingDistance", value));
				ms.merge(this.updateParameterPointValue(block, "ResponseTime", value));
			}
		}
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		return ms;
	}
}
