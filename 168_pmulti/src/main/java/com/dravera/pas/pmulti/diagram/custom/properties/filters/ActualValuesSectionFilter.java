package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;

/**
 * View Filter for Actual values section
 *
 */
public class ActualValuesSectionFilter extends AbstractFilter {

    @Override
    public  boolean select(Object object) {
        Object element = unwrap(object);
        // A SensorBlock must also be of a listed type and pass the version check. The instanceof
        // test already rejects null.
        if (element != null && element instanceof SensorBlock && blockTypeMatches(((AbstractBlock) element).getBlockType()) && isValidLatestVersionBlock(((AbstractBlock) element))) {
            return true;
        }
        return false;
    }

    /**
     * To check the BlockType match.
     * @param blockType to find the block.
     * @return true if blocktype matches else false.
     */
    protected boolean blockTypeMatches(int blockType) {
        // Order does not matter. Types 43, 46, 50 and 54 are also split by version in their own
        // filters; here they pass unless isValidLatestVersionBlock rejects them.
        if (blockType != 1 &&
            blockType != 2 &&
            blockType != 8 &&
            blockType != 5 &&
            blockType != 12 &&
            blockType != 48 &&
            blockType != 4 &&
            blockType != 42 &&
            blockType != 18 &&
            blockType != 25 &&
            blockType != 10 &&
            blockType != 47 &&
            blockType != 50 &&
            blockType != 49 &&
            blockType != 53 &&
            blockType != 54 &&
            blockType != 43 &&
            blockType != 46 &&
            blockType != 56 &&
            blockType != 55 &&
            blockType != 57 &&
            blockType != 58 &&
            blockType != 61 &&
            blockType != 62 &&
            blockType != 63 &&
            blockType != 70 &&
            blockType != 69 &&
            blockType != 71 &&
            blockType != 202 &&
            blockType != 78 &&
            blockType != 75 &&
            blockType != 76 &&
            blockType != 79 &&
            blockType != 44 &&
            blockType != 45 ) {
            return false;
        }
        return true;
    }

    /**
     * validates the block: a block of a new version with changed properties must be a valid latest version block; other blocks are always valid.
     *
     * @param block the block to be validated.
     * @return false if it's a new version block that is not a valid latest version block, else true.
     */
    private boolean isValidLatestVersionBlock(AbstractBlock block) {
        // Only a new-version block that PropertyUtils marks invalid is hidden; old-version blocks
        // pass without further checks.
        if(BlockUtils.isBlocksOfNewVersionWithChangedProperties(block) && BlockUtils.isInValidLatestVersionBlock(block)) {
            return false;
        }
        return true;
    }
}
