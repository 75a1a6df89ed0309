/*
 * Accepts an unwrapped AbstractBlock with block type 62 and rejects everything else.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * View filter for Muting
 *
 */
public class FSMutingFilter extends AbstractFilter {

    @Override
    public boolean select(final Object toTest) {
        Object object = unwrap(toTest);
        // Rejects a null or non-block element before the cast.
        if ((object == null) || !(object instanceof AbstractBlock)) {
            return false;
        }
        final AbstractBlock abstractBlk = (AbstractBlock) object;
        final int blkType = abstractBlk.getBlockType();
        if (blkType == 62) {
            return true;
        }
        return false;
    }
}
