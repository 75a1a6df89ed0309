package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * Implementation of a {@link IBlockUpdater} which is able to update
 * specific attributes of block type 'ABS_ENCODER' and version '1.2.0'. <br>
 * Please see class {@link PilzBlockDefaultUpdater} for further information.
 * 
 */
class FS_AbsoluteEncoderBlockType_v1_2_0 extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(final AbstractBlock block,
			final String name, final String value) {
		MultiStatus status = StatusManager.getInstance()
				.createOKMultiStatus();

		if ("AutoReset".equals(name)) {
			// Only "true", in any case, yields true; null or any other text counts as false.
			boolean autoReset = Boolean.valueOf(value);

			// Auto Reset values must be inverted for this block type.
			status.merge(updateInputInterfaceVisible(block,
					"Reset", !autoReset));

			// This call uses a different name, so it skips the AutoReset branch and reaches the
			// superclass. Example: "true" hides Reset, sets MonitoredReset to "false" and moves
			// Reset_Valid to parameters.
			status.merge(updateParameterPointValue(block,
					"MonitoredReset", Boolean.toString(!autoReset)));

			status.merge(updateParameterPointCategory(block,
					"Reset_Valid", autoReset ? InterfaceCategory.PARAMETERS
							: InterfaceCategory.CONNECTION_POINTS));
		}

		status.merge(super.updateParameterPointValue(block, name, value));

		return status;
	}

}
