/*
 * Accepts type-54 blocks only when BlockUtils does not report them as a new version with changed
 * properties; FSCamcontrolFilterVersion2 covers the new-version case.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * View filters for FSCamControl Section.
 *
 */
public class FSCamcontrolFilter extends AbstractFilter {

    @Override
    public boolean select(Object object) {
        Object element = unwrap(object);
        if ((element != null) && (element instanceof AbstractBlock)) {
            AbstractBlock block = (AbstractBlock) element;
            // Both conditions must hold: for example, a type-54 block of the new version returns
            // false here.
            if (block.getBlockType() == 54  && !BlockUtils.isBlocksOfNewVersionWithChangedProperties(block)) {
                return true;
            }
        }
        return false;
    }
}
