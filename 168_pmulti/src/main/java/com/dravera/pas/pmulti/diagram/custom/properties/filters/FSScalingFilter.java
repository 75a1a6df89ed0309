/*
 * Accepts an unwrapped AbstractBlock whose block type is 47 or 51, so both block types share this
 * section.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * View Filters for Scaling Section.
 *
 */
public class FSScalingFilter extends AbstractFilter{

    @Override
    public boolean select(final Object object) {
        Object element = unwrap(object);
        // The instanceof test runs before the casts, so a non-block element never reaches
        // getBlockType.
        if ((element != null) && (element instanceof AbstractBlock)
                && (((AbstractBlock) element).getBlockType() == 47 || ((AbstractBlock) element).getBlockType() == 51)) {
            return true;
        }
        return false;
    }
}
