package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * Selects blocks of a new version with changed properties that are not valid as latest version
 * blocks.
 */
public class InvalidBlockFilter extends AbstractFilter {

    @Override
    public boolean select(Object toTest) {
        Object element = unwrap(toTest);
        if (element != null) {
            if (element instanceof AbstractBlock) {
                AbstractBlock block = (AbstractBlock) element;
                // Both conditions must hold. This is the negation of the version check in
                // PilzBlockSectionFilter and ShowDiagInterfacesChkBxFilter, so a block never gets
                // both.
                if (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block) && BlockUtils.isInValidLatestVersionBlock(block)) {
                    return true;
                }
            }

        }
        return false;
    }

}
