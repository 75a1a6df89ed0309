/*
 * Accepts function blocks of type 73 or 74; the unwrapping and the FunctionBlock check come from
 * the parent select.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

/**
 * View Filter for BCDConversion Section.
 *
 */
public class ConversionBlockBCDFilter extends FBInputSectionFilter {

    @Override
    boolean blockTypeMatches(int blockType) {
        if ((blockType != 74)
            && (blockType != 73)) {
            return false;
        }
        return true;
    }
}
