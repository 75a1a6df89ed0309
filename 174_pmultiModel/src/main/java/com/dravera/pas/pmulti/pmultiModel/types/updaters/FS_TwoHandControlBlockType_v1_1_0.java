/*
 * Shows the Deactivate input of a two-hand control block exactly when EnableDeactivationInput is
 * "true" in any case, and stores every parameter value through the inherited updater after that
 * visibility change.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_TwoHandControlBlockType_v1_1_0 extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String ppName, String ppValue) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		if ("EnableDeactivationInput".equals(ppName)) {
			status.merge(updateInputInterfaceVisible(block, "Deactivate", Boolean.valueOf(ppValue)));
		}
		status.merge(super.updateParameterPointValue(block, ppName, ppValue));
		return status;
	}

}
