/*
 * Accepts function blocks of type 27; the unwrapping and the FunctionBlock check come from the
 * parent select.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

/**
 * View Filter for BitShift Section.
 *
 */
public class BitShiftFilter extends FBInputSectionFilter {

    @Override
    boolean blockTypeMatches(int blockType) {
        if (blockType == 27) {
            return true;
        }
        return false;
    }
}
