/*
 * Keeps an enabling switch block's inputs in step with its settings. AutoReset hides the Reset
 * input and sets MonitoredReset to the opposite value, and switch type 3 alone shows InputNC2. The
 * parameter itself is stored after these changes.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_EnableSwitchBlockType extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block,
			String parameterName, String newValue) {
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		if ("AutoReset".equals(parameterName)){
			boolean autoresetValue = Boolean.valueOf(newValue);
			ms.merge(this.updateInputInterfaceVisible(block, "Reset", !autoresetValue));
			ms.merge(this.updateParameterPointValue(block, "MonitoredReset", this.getNegatedStringForBoolean(newValue)));
		}
		else if ("SwitchType".equals(parameterName)){
			// A non-numeric or null value throws here, before the parameter is stored; for
			// example, "3" shows InputNC2 and "2" hides it.
			Integer value = Integer.valueOf(newValue);
			if (value == 3) {
				ms.merge(this.updateInputInterfaceVisible(block, "InputNC2", true));
			} else {
				ms.merge(this.updateInputInterfaceVisible(block, "InputNC2", false));
			}
		}
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		return ms;
	}
}
