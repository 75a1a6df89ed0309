/*
 * When AutoReset changes, hides the Reset input if auto reset is on and sets MonitoredReset to the
 * negated value, then stores AutoReset itself. Every other parameter goes straight to the default
 * handling.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_CounterDualBlockType_v1_1_0 extends PilzBlockDefaultUpdater {

	/**
	 * @see com.dravera.pas.pmulti.pmultiModel.types.updaters.PilzBlockDefaultUpdater#updateParameterPointValue(com.dravera.pas.pmulti.pmultiModel.AbstractBlock, java.lang.String, java.lang.String)
	 */
	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String parameterName, String newValue) {
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		if("AutoReset".equals(parameterName)){
			boolean autoresetValue = Boolean.valueOf(newValue);
			ms.merge(this.updateInputInterfaceVisible(block, "Reset", !autoresetValue));
			// The nested call re-enters this method with MonitoredReset, which is not AutoReset,
			// so it only reaches the superclass and cannot recurse further.
			ms.merge(this.updateParameterPointValue(block, "MonitoredReset", this.getNegatedStringForBoolean(newValue)));
		}
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		return ms;
	}

}
