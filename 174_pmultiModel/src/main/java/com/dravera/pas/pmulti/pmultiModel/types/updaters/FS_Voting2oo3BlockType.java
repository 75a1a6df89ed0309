/*
 * Hides a 2oo3 voting block's Reset input while AutoReset is "true" in any case and shows it
 * otherwise, then stores the parameter through the inherited updater. Other parameter names are
 * only stored.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_Voting2oo3BlockType extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String ppName, String ppValue) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if ("AutoReset".equals(ppName)) {
			status.merge(updateInputInterfaceVisible(block, "Reset", !Boolean.valueOf(ppValue)));
		}
		status.merge(super.updateParameterPointValue(block, ppName, ppValue));
		return status;
	}

}
