package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * View filter for FSCounterDual Section.
 *
 */
public class FSCounterDualFilter extends AbstractFilter {

    @Override
    public boolean select(final Object object) {
        Object element = unwrap(object);
        // Type 50 passes unless it is new-version and missing one of the three values. A
        // new-version block with all three also passes FSCounterDualVersion2Filter.
        if ((element != null) && (element instanceof AbstractBlock) && ((AbstractBlock) element).getBlockType() == 50 && !isInvalidBlock(((AbstractBlock) element))) {
            return true;
        }
        return false;
    }

    /**
     * validates if the given block is of a new version but lacks the latest version properties and returns true. else false
     *
     * @param block the block to be validated.
     * @return true if it is an invalid block.
     */
    private boolean isInvalidBlock(AbstractBlock block) {
        // Any one of ThresholdDirection, SelectValue2 or SpeedMovingAverage being null is enough
        // to count as invalid.
        if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block) && ((block.getParameterPointValue("ThresholdDirection")) == null || (block.getParameterPointValue("SelectValue2") == null)
            || (block.getParameterPointValue("SpeedMovingAverage") == null))) {
            return true;
        }
        return false;
    }
}
