package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * View filter for FSCounterDual Section.
 *
 */
public class FSCounterDualVersion2Filter extends AbstractFilter {

    @Override
    public boolean select(final Object toTest) {
        Object element = unwrap(toTest);
        if ((element != null) && (element instanceof AbstractBlock)) {
            AbstractBlock block = (AbstractBlock) element;
            // Old-version type 50 blocks never pass here; they are left to FSCounterDualFilter.
            if (block.getBlockType() == 50 && BlockUtils.isBlocksOfNewVersionWithChangedProperties(block) && isValidLatestVersionBlock(block)) {
                return true;
            }
        }

        return false;
    }

    /**
     * validates if the given block is 'Latest version' of the block and returns true. else false
     *
     * @param block the block to be validated.
     * @return true if its a latest version of block else false.
     */
    private boolean isValidLatestVersionBlock(AbstractBlock block) {
        // All three values must be present; one null rejects the block.
        if ((block.getParameterPointValue("ThresholdDirection") != null) && (block.getParameterPointValue("SelectValue2") != null) && (block.getParameterPointValue("SpeedMovingAverage") != null)) {
            return true;
        }
        return false;
    }
}
