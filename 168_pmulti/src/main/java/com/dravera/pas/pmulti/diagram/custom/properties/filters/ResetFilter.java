/*
 * Selects sensor blocks whose type is in a fixed set. Plain blocks that are not sensor blocks are
 * rejected before any type test runs.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;

/**
 *{@code ResetFilter} for reset button dialog.
 */
public class ResetFilter extends AbstractFilter {

    public boolean select(Object object) {
        Object element = unwrap(object);
        if (element != null && element instanceof SensorBlock) {
            int blkType = ((AbstractBlock) element).getBlockType();
            if (blockTypeMatches(blkType)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Protected, so subclasses can change the set. The two conditions together accept 1, 2, 4, 5,
     * 8, 11 and 13; for example, 5 fails the first test and passes the second.
     */
    protected boolean blockTypeMatches(int blkType) {
        if (blkType == 1
            || blkType == 2
            || blkType == 8) {
            return true;
        }
        if (blkType == 11 || blkType == 13
            || blkType == 5 || blkType == 4) {
            return true;
        }
        return false;
    }

}
