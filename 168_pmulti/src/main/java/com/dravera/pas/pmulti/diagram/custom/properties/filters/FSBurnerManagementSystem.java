/*
 * Accepts an unwrapped AbstractBlock with block type 63 and rejects everything else.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.jface.viewers.IFilter;

/**
 * View filter for Burnermanagement System.
 *
 */
public class FSBurnerManagementSystem extends AbstractFilter implements IFilter {

    @Override
    public boolean select(final Object toTest) {
        Object object = unwrap(toTest);
        // Rejects a null result of unwrap or a non-block element before the cast below.
        if ((object == null) || !(object instanceof AbstractBlock)) {
            return false;
        }
        final AbstractBlock abstractBlk = (AbstractBlock) object;
        final int blkType = abstractBlk.getBlockType();
        if (blkType == 63) {
            return true;
        }
        return false;
    }
}
