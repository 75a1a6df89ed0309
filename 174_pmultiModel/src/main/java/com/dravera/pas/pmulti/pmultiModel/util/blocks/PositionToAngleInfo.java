/*
 * Supplies valid parameter keys for position-to-angle blocks and chooses them per block. The
 * constructor adds none, and each getValidParamKeys call rebuilds the one shared collection for
 * the block passed in.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import java.util.Set;

/**
 * PositionToAngleInfo class
 *
 */
public class PositionToAngleInfo extends BlockInfo {

	private static PositionToAngleInfo INSTANCE = null;
	AbstractBlock _block = null;

	public static PositionToAngleInfo getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new PositionToAngleInfo();
		}
		return INSTANCE;
	}

	private PositionToAngleInfo() {
		populateValidParamKeys();
	}

	public void populateValidParamKeys() {

	};

	public Set<String> getValidParamKeys(AbstractBlock block) {
		// Clearing drops the previous block's keys, so a collection returned earlier changes as
		// well. For example, an older block yields only PositionRange, while a newer one yields
		// four keys.
		_validParamKeys.clear();
		_validParamKeys.add("PositionRange");
		// Additional parameter keys for blocks of the new version with changed properties
		if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block)) {
			_validParamKeys.add("MaxStrokeLengthOffset");
			_validParamKeys.add("ReferencingBDC");
            _validParamKeys.add("MountingEncoderOffset");

		}
		return _validParamKeys;

	};

}
