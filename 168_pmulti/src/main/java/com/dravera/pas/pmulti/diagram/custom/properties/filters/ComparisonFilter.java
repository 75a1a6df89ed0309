/*
 * Accepts function blocks of type 28; the unwrapping and the FunctionBlock check come from the
 * parent select.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

/**
 * View Filter for Comparison Section.
 *
 */
public class ComparisonFilter extends FBInputSectionFilter {

    @Override
    boolean blockTypeMatches(int blockType) {
        if (blockType == 28) {
            return true;
        }
        return false;
    }
}
