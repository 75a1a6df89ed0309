package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;

/**
 * Parent class used to filter some function blocks
 *
 */
abstract class FBInputSectionFilter extends AbstractFilter {

    /**
     * checks for input or object to match with filter criteria
     * @param object the object to be validated
     * @return true if object matches block type else false
     */
    @Override
    public  boolean select(final Object object) {
        Object element = unwrap(object);
        // The instanceof checks run first, so the cast cannot fail and subclasses only ever see
        // the type of a real function block.
        if (element instanceof AbstractBlock && element != null && element instanceof FunctionBlock && blockTypeMatches(((AbstractBlock) element).getBlockType())) {
            return true;
        }
        return false;
    }

    /**
     * validates block type to match block
     * @param blockType to find the block.
     * @return true if blocktype matches else false
     */
    abstract boolean blockTypeMatches(int blockType);
}
