package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * Verifies whether the current block extName matches the pilz block list, to show the pilz
 * specific datasheet section
 */
public class PilzBlockSectionFilter extends AbstractFilter {
	@Override
	public boolean select(Object toTest) {
		// To get the unwrapped object
		Object obj = unwrap(toTest);
		if (obj instanceof AbstractBlock) {
			AbstractBlock block = (AbstractBlock) obj;
			// The block type comes from the "name" parameter, not getBlockType(). A value that is
			// not a String fails the cast.
			String extName = (String) block.getParameters().get("name");
			int blkTypeValue = PropertyUtils.getBlockTypeValue(extName);
			// -1 means the name gave no type; such blocks are never selected.
			if (blkTypeValue != -1 && PropertyUtils.isPilzBlock(blkTypeValue)) {
				return isValidLatestVersionBlock((AbstractBlock) obj);
			}
		}
		return false;
	}

	private boolean isValidLatestVersionBlock(final AbstractBlock block) {
		// Blocks that are not new-version blocks with changed properties always pass.
		if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block) && BlockUtils.isInValidLatestVersionBlock(block)) {
				return false;
			}
		return true;
	}
}
