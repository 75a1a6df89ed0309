/*
 * Adjusts a foot switch block: AutoReset hides Reset and sets MonitoredReset to the negated value,
 * and the switch type decides whether the second input is shown. The new value is stored through
 * the default handling last.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_FootSwitchBlockType extends PilzBlockDefaultUpdater {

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
			Integer value = Integer.valueOf(newValue);
			// Types 2 and 3 show Input2 and type 1 hides it, while any other number, such as 0 or
			// 4, leaves its visibility unchanged but is still stored.
			if (value >= 2 && value <= 3) {
				ms.merge(this.updateInputInterfaceVisible(block, "Input2", true));
			} else if (value == 1){
				ms.merge(this.updateInputInterfaceVisible(block, "Input2", false));
			}
		}	
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		return ms;
	}
}
