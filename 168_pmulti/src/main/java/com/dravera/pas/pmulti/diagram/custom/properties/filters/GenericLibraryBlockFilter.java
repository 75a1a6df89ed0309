package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * {@code GenericLibraryBlockFilter} to display only generic library blocks in the properties view.
 */
public class GenericLibraryBlockFilter extends AbstractFilter {
    @Override
    public boolean select(Object toTest) {
        // get the source object
        Object element = unwrap(toTest);
        // instanceof is false for null, so an empty selection yields false. FsStFilter rejects
        // type 1000.
        if (element instanceof AbstractBlock) {
            AbstractBlock block = (AbstractBlock) element;
            if (block.getBlockType() == 1000) {
                return true;
            }
        }
        return false;
    }
}
