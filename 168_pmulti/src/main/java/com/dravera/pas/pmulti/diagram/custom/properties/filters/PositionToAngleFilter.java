package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * *{@code PositionToAngleFilter} displays the PositionToAngle block in run time if and only if it is valid to operate in the current project version.
 */
public class PositionToAngleFilter extends AbstractFilter {

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean select(final Object object) {
        Object element = unwrap(object);
        if (element != null && element instanceof AbstractBlock) {
            // For type 56, compare PositionToAngleVersion2Filter. An old-version block passes only
            // here. A new-version block with all three parameters passes both filters. A
            // new-version block missing one parameter passes neither.
            if (((AbstractBlock) element).getBlockType() == 56 && !isInvalidBlock(((AbstractBlock) element))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns <code>true<code> if {@code PositionToAngle} block is an invalid block
     * <code>false<code> otherwise.
     *
     * @param element
     *            {@code AbstractBlock} element to verify.
     * @return boolean true if element is an invalid block.
     */
    private boolean isInvalidBlock(final AbstractBlock element) {
        // Invalid only when the block is a new-version block with changed properties and lacks any
        // of the three parameters. Older blocks are never invalid, whatever parameters they carry.
        if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(element)
            && (element.getParameterPointValue("MountingEncoderOffset") == null
                || element.getParameterPointValue("MaxStrokeLengthOffset") == null
                || element.getParameterPointValue("ReferencingBDC") == null)) {
            return true;
        }
        return false;
    }
}
