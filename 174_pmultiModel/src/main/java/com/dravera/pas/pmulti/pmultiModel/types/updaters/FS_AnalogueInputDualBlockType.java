package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * Implementation of a {@link IBlockUpdater} which is able to update
 * specific attributes of block type 'ANA_INPUT_DUAL'. <br>
 * Please see class {@link PilzBlockDefaultUpdater} for further information.
 * 
 */
class FS_AnalogueInputDualBlockType extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(final AbstractBlock block,
			final String name, final String value) {
		MultiStatus status = StatusManager.getInstance()
				.createOKMultiStatus();

		if ("AutoReset".equals(name)) {
			boolean autoReset = Boolean.valueOf(value);
			// Reset is shown only while auto reset is off; null, or any text other than "true" in
			// any case, counts as off.
			status.merge(updateInputInterfaceVisible(block,
					"Reset", !autoReset));
		}

		// Every name, AutoReset included, is still passed to the superclass after the dependent
		// update.
		status.merge(super.updateParameterPointValue(block, name, value));

		return status;
	}
}
