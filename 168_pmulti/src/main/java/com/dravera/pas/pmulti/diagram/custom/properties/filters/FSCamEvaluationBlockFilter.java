/*
 * Accepts an unwrapped AbstractBlock with block type 53, with no FunctionBlock check and no
 * version check.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * View filter for CamEvaluationBlock Section.
 *
 */
public class FSCamEvaluationBlockFilter extends AbstractFilter {

    @Override
    public boolean select(final Object object) {
        Object element = unwrap(object);
        if ((element != null) && (element instanceof AbstractBlock)) {
            AbstractBlock block = (AbstractBlock) element;
            if (block.getBlockType() == 53) {
                return true;
            }
        }

        // Null, non-block elements and other block types all end here.
        return false;
    }

}
