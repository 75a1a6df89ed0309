/*
 * Switches the block's icon between a MAX and a MIN picture whenever the MAX_MIN_FUNCTION
 * attribute is updated, after the inherited attribute update has run.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;

/**
 * 
 * This class has the mathematical functions which are custom/specific to
 * min/max cluster block
 * 
 */
class MinMaxBlockUpdater extends DefaultLogicBlockUpdater implements
		IBlockUpdater {

	@Override
	public IStatus updateAttribute(AbstractBlock block, String key, String value) {
		IStatus status = super.updateAttribute(block, key, value);
		if ("MAX_MIN_FUNCTION".equals(key)) {
			updateMinMaxImage(block, value);
		}
		return status;
	}

	private void updateMinMaxImage(AbstractBlock block, String value) {
		StatusManager.getInstance().createOKMultiStatus();
		// Only the exact string "MAX" selects the MAX icon; any other value, including "max" or
		// null, gets the MIN icon.
		boolean isMax = "MAX".equals(value) ? true : false;
		String image = isMax ? "icons/wizban/newPalette_MAX_24.png"
				: "icons/wizban/newPalette_MIN_24.png";
		updateImage(block, image);
	}
}
