/*
 * Shows or hides a safety valve block's second-channel interfaces from its ValveType, then stores
 * the value. Other parameter names are only stored.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_SafetyValveBlockType extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String ppName, String ppValue) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if ("ValveType".equals(ppName)) {
			// Integer.valueOf throws NumberFormatException on non-numeric text before anything is
			// stored.
			Integer switchType = Integer.valueOf(ppValue);
			// Type 3 shows On2. Types 2 and 3 show the FeedbackLoop2 input and the Valve2_PI
			// output, type 1 hides all three, and other numbers change nothing. Example: type 2
			// hides On2 but shows the feedback pair.
			if (switchType == 3) {
				status.merge(updateInputInterfaceVisible(block, "On2", true));
			} else if (switchType >= 1 && switchType <= 2) {
				status.merge(updateInputInterfaceVisible(block, "On2", false));
			}

			if (switchType >= 2 && switchType <= 3) {
				status.merge(updateInputInterfaceVisible(block, "FeedbackLoop2", true));
				status.merge(updateOutputInterfaceVisible(block, "Valve2_PI", true));
			} else if (switchType == 1) {
				status.merge(updateInputInterfaceVisible(block, "FeedbackLoop2", false));
				status.merge(updateOutputInterfaceVisible(block, "Valve2_PI", false));
			}
		}
		status.merge(super.updateParameterPointValue(block, ppName, ppValue));
		return status;
	}

}
