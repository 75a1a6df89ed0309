/*
 * When AutoReset changes on a light curtain block, hides the Reset input while auto reset is on
 * and sets MonitoredReset to the opposite value, then stores AutoReset.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_LightCurtainBlockType extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block,
			String parameterName, String newValue) {
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		if ("AutoReset".equals(parameterName)){
			boolean autoresetValue = Boolean.valueOf(newValue);
			// "true" hides Reset, while "false", null or any other text shows it.
			ms.merge(this.updateInputInterfaceVisible(block, "Reset", !autoresetValue));
			ms.merge(this.updateParameterPointValue(block, "MonitoredReset", this.getNegatedStringForBoolean(newValue)));
		}
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		return ms;
	}

}
