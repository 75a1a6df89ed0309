/*
 * Adjusts a safety gate block's reset and extra inputs when AutoReset or SwitchType changes, then
 * stores the value through the inherited updater. Other parameter names are only stored.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_SafetyGateBlockType extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String ppName, String ppValue) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if ("AutoReset".equals(ppName)) {
			status.merge(updateInputInterfaceVisible(block, "Reset", !Boolean.valueOf(ppValue)));
			// This call goes back through this override with MonitoredReset, which matches neither
			// branch and so only stores the string from getNegatedStringForBoolean.
			status.merge(updateParameterPointValue(block, "MonitoredReset", getNegatedStringForBoolean(ppValue)));
		} else if ("SwitchType".equals(ppName)) {
			Integer switchType = Integer.valueOf(ppValue);
			// Input2 shows for types 2 to 5 and Input3 for 4 to 5. Type 1 hides both, and 0,
			// negative values or values above 5 leave both unchanged. Example: type 3 shows Input2
			// and hides Input3.
			if (switchType >= 2 && switchType <= 5) {
				status.merge(updateInputInterfaceVisible(block, "Input2", true));
			} else if (switchType == 1) {
				status.merge(updateInputInterfaceVisible(block, "Input2", false));
			}

			if (switchType >= 4 && switchType <= 5) {
				status.merge(updateInputInterfaceVisible(block, "Input3", true));
			} else if (switchType >= 1 && switchType <= 3) {
				status.merge(updateInputInterfaceVisible(block, "Input3", false));
			}
		}
		status.merge(super.updateParameterPointValue(block, ppName, ppValue));
		return status;
	}

	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String ifName, boolean visible) {
		return super.updateInputInterfaceVisible(block, ifName, visible);
	}

}
