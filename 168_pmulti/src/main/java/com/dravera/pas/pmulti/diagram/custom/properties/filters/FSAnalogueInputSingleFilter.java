/*
 * Accepts an unwrapped AbstractBlock with block type 45, with no FunctionBlock check and no
 * version check.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * View filter for SafeAnalogueInputSingle Section.
 *
 */
public class FSAnalogueInputSingleFilter extends AbstractFilter {

    @Override
    public boolean select(final Object object) {
        Object element = unwrap(object);
        if ((element != null) && (element instanceof AbstractBlock)) {
            AbstractBlock block = (AbstractBlock) element;
            if (block.getBlockType() == 45) {
                return true;
            }
        }

        // Null, non-block elements and other block types all end here.
        return false;
    }

}
