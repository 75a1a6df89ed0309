package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * View filters for FSCamControl Section.
 *
 */
public class FSCamcontrolFilterVersion2 extends AbstractFilter {

    @Override
    public boolean select(Object object) {
        Object element = unwrap(object);
        if ((element != null) && (element instanceof AbstractBlock)) {
            AbstractBlock block = (AbstractBlock) element;
            // Needs the new-version flag and all five parameters. A new-version block missing any
            // of them passes neither this filter nor FSCamcontrolFilter.
            if (block.getBlockType() == 54 && BlockUtils.isBlocksOfNewVersionWithChangedProperties(block) && isValidLatestVersionBlock(block)) {
                return true;
            }
        }
        return false;
    }


    /**
     * validates if the given block has latest version properties of block and returns true. else false
     *
     * @param block the block to be validated.
     * @return true if it's a latest version of block else false.
     */
    private boolean isValidLatestVersionBlock(AbstractBlock block) {
        // All five values must be non-null.
        if ((block.getParameterPointValue("HighSpeedStoppingDistance")) != null && (block.getParameterPointValue("SwitchOffPoint") != null) &&
                (block.getParameterPointValue("StopPoint") != null) && (block.getParameterPointValue("StopTolerance") != null) && (block.getParameterPointValue("ResponseTime") != null)) {
            return true;
        }
        return false;
    }

}
