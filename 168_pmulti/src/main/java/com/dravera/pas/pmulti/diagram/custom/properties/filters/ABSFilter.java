package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.jface.viewers.IFilter;

/**
 * Property View Filter, to filter ABS function block based on some conditions.
 *
 */
public class ABSFilter extends AbstractFilter implements IFilter {

    /**
     * Null, or anything unwrap could not resolve to a block, is rejected before the cast below.
     */
    @Override
    public boolean select(final Object toTest) {
        Object object = unwrap(toTest);
        if ((object == null) || !(object instanceof AbstractBlock)) {
            return false;
        }
        final AbstractBlock abstractBlk = (AbstractBlock) object;
        final int blkType = abstractBlk.getBlockType();
        if (blkType == 64) { // ABS Block
            return true;
        }
        return false;
    }
}
