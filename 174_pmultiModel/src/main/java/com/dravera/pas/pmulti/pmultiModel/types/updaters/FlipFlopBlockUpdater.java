package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FlipFlopBlockUpdater extends DefaultLogicBlockUpdater implements IBlockUpdater {

	/**
	 * extend default behavior of update method because of attribute FLIP_FLOP_TYPE which changes icon and input
	 */
	@Override
	public IStatus updateAttribute(AbstractBlock block, String key, String value) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();		
		status.merge(super.updateAttribute(block, key, value));
		// The superclass handles the attribute first; the type switch then changes icon and inputs
		// on top of that.
		if ("FLIP_FLOP_TYPE".equals(key)) {
			status.merge(updateFlipFlopType(block, key, value));
		}
		return status;
	}
	
	/**
	 * Updates flip flop type, changes inputs and icons
	 * @param key the name of the attribute
	 * @param value the value of the attribute
	 * @return Ok status if everything went well, else an appropriate error status
	 */
	private IStatus updateFlipFlopType(AbstractBlock block, String key, String value) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// Only the exact text "SR" selects SR; any other value, including null or "sr", gives the
		// RS icon and inputs.
		boolean isSrFlipFlop = "SR".equals(value);

		if (isSrFlipFlop) {
			status.merge(updateImage(block, "icons/wizban/newPalette_FlipFlop_SR_24.png"));
		} else {
			status.merge(updateImage(block, "icons/wizban/newPalette_FlipFlop_RS_24.png"));
		}
		
		// The two input pairs are always opposite: SR shows SET1 and RESET, RS shows SET and
		// RESET1.
		status.merge(updateInputInterfaceVisible(block, "SET1", isSrFlipFlop));
		status.merge(updateInputInterfaceVisible(block, "RESET", isSrFlipFlop));
		status.merge(updateInputInterfaceVisible(block, "SET", !isSrFlipFlop));
		status.merge(updateInputInterfaceVisible(block, "RESET1", !isSrFlipFlop));
		
		return status;
	}
}
