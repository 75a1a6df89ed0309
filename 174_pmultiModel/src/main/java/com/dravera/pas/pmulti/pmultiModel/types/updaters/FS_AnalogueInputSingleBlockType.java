/*
 * When the 'AutoReset' parameter changes, the 'Reset' input is shown only while auto reset is off.
 * The value is then stored through the inherited implementation, and both statuses are merged into
 * one.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * An implementation of IBlockUpdater for the block type 'ANA_INPUT_Single'. <br>
 * Please see {@link PilzBlockDefaultUpdater} too.
 * 
 */
class FS_AnalogueInputSingleBlockType extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(final AbstractBlock block,
			final String name, final String value) {
		MultiStatus status = StatusManager.getInstance()
				.createOKMultiStatus();

		if ("AutoReset".equals(name)) {
			// Boolean.valueOf gives true only for "true" in any letter case; any other text,
			// including null, gives false and leaves Reset visible.
			boolean autoReset = Boolean.valueOf(value);
			status.merge(updateInputInterfaceVisible(block,
					"Reset", !autoReset));
		}

		status.merge(super.updateParameterPointValue(block, name, value));

		return status;
	}
}
