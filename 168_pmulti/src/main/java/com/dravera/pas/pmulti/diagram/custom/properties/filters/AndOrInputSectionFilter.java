/*
 * Accepts function blocks of type 14, 15 or 16; the unwrapping and the FunctionBlock check come
 * from FBInputSectionFilter.select.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

/**
 * View Filter for AndOrInput Section.
 *
 */
public class AndOrInputSectionFilter extends FBInputSectionFilter {

    @Override
    boolean blockTypeMatches(int blockType) {
        if ((blockType != 14)
                &&(blockType != 15)
                &&(blockType != 16)) {
            return false;
        }
        return true;
    }
}
