package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * View filter for FSIncrementalEncoder Section.
 *
 */
public class FSIncrementalEncoderFilter extends AbstractFilter {

    @Override
    public boolean select(Object object) {
        Object element = unwrap(object);
        if ((element != null) && (element instanceof AbstractBlock)) {
            AbstractBlock block = (AbstractBlock) element;
            // Old-version type 46 blocks always pass. New-version ones pass only with both
            // CounterRange and Inverse set.
            if (((AbstractBlock) element).getBlockType() == 46 && !isInvalidBlock(block)) {
                return true;
            }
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
        // An old-version block is never invalid here, whatever its parameter values.
        if(BlockUtils.isBlocksOfNewVersionWithChangedProperties(block) && (block.getParameterPointValue("CounterRange") == null || block.getParameterPointValue("Inverse") == null)) {
            return true;
        }
        return false;
    }

}
