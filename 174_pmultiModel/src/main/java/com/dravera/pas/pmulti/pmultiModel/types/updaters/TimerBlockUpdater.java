/*
 * Makes a change to a timer block's TIME_ELEMENT_TYPE attribute also swap its palette icon.
 * updateAttribute applies the inherited update first, then maps TOF, TON or TP to an image path
 * and merges both results into one MultiStatus.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class TimerBlockUpdater extends DefaultLogicBlockUpdater implements IBlockUpdater {

	@Override
	public IStatus updateAttribute(AbstractBlock block, String name, String newValue) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
	
		status.merge(super.updateAttribute(block, name, newValue));
		
		if("TIME_ELEMENT_TYPE".equals(name)) {
			status.merge(updateTimeElementType(block, name, newValue));
		}
		return status;
	}
	
	private IStatus updateTimeElementType(AbstractBlock block, String name, String newValue) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		
		// Any other value, including null, leaves the image unchanged and returns the OK status.
		if("TOF".equals(newValue)) {
			status.merge(updateImage(block, "icons/wizban/newPalette_TOF_24.png"));
		}
		else if ("TON".equals(newValue)) {
			status.merge(updateImage(block, "icons/wizban/newPalette_TON_24.png"));
		}
		else if ("TP".equals(newValue)) {
			status.merge(updateImage(block, "icons/wizban/newPalette_TP_24.png"));
		}
		
		return status;
	}

}
