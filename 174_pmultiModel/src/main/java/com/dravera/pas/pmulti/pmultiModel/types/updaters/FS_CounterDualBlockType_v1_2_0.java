/*
 * Couples AutoReset on a dual counter block to the Reset input and to MonitoredReset, storing
 * AutoReset only after both are adjusted. All results are merged into one multi-status.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_CounterDualBlockType_v1_2_0 extends PilzBlockDefaultUpdater {

	/**
	 * @see com.dravera.pas.pmulti.pmultiModel.types.updaters.PilzBlockDefaultUpdater#updateParameterPointValue(com.dravera.pas.pmulti.pmultiModel.AbstractBlock, java.lang.String, java.lang.String)
	 */
	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String parameterName, String newValue) {
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		if("AutoReset".equals(parameterName)){
			// For "true", the Reset input is hidden and MonitoredReset gets the negated string;
			// for "false" or null, Reset is shown.
			boolean autoresetValue = Boolean.valueOf(newValue);
			ms.merge(this.updateInputInterfaceVisible(block, "Reset", !autoresetValue));
			ms.merge(this.updateParameterPointValue(block, "MonitoredReset", this.getNegatedStringForBoolean(newValue)));
		}
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		return ms;
	}
}
