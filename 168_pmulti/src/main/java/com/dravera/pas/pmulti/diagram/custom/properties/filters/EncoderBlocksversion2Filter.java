package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;

/**
 * View filters for FSAbsoluteEncoder and FSIncrementalEncoder Sections.
 *
 */
public class EncoderBlocksversion2Filter extends AbstractFilter implements BlockConstants{

    @Override
    public boolean select(Object object) {
        Object element = unwrap(object);
        if ((element != null) && (element instanceof AbstractBlock)) {
            AbstractBlock block = (AbstractBlock) element;
            // A new-version type 43 or 46 block with both values also passes
            // FSAbsoluteEncoderFilter or FSIncrementalEncoderFilter. One missing either value
            // passes neither filter.
            if ((block.getBlockType() == 43 || block.getBlockType() == 46)&& BlockUtils.isBlocksOfNewVersionWithChangedProperties(block) && isValidLatestVersionBlock(block)) {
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
        // Both values must be non-null; either one missing hides this section.
        if ((block.getParameterPointValue("CounterRange") != null) && (block.getParameterPointValue("Inverse") != null)) {
            return true;
        }
        return false;
    }

}
