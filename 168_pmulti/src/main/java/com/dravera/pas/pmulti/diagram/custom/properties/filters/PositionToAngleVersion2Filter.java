package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * {@code PositionToAngleVersion2Filter} displays the PositionToAngle block in run time if and only if it is valid to operate in the current project version.
 */
public class PositionToAngleVersion2Filter extends AbstractFilter {

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean select(final Object toTest) {
        Object element = unwrap(toTest);
        if (element != null && element instanceof AbstractBlock) {
            AbstractBlock block = (AbstractBlock) element;
            // Unlike PositionToAngleFilter, an old-version block of type 56 never passes here.
            if (block.getBlockType() == 56
                && BlockUtils.isBlocksOfNewVersionWithChangedProperties(block) && isValidLatestVersionBlock(block)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns <code>true<code> if {@code PositionToAngle} block is a block of valid latest version
     * <code>false<code> otherwise.
     *
     * @param element
     *            {@code AbstractBlock} element to verify.
     * @return boolean true if block is a valid latest version block.
     */
    private boolean isValidLatestVersionBlock(final AbstractBlock element) {
        // All three parameters must be non-null. If even one is missing, the block is rejected.
        if (element.getParameterPointValue("MountingEncoderOffset") != null
            && element.getParameterPointValue("MaxStrokeLengthOffset") != null
            && element.getParameterPointValue("ReferencingBDC") != null) {
            return true;
        }
        return false;
    }
}
