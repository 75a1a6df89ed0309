/*
 * Accepts function blocks of type 39; the unwrapping and the FunctionBlock check come from the
 * parent select.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

/**
 * View Filter for Edge Detection Section.
 *
 */
public class EdgeDetectionFilter extends FBInputSectionFilter {

    @Override
    boolean blockTypeMatches(int blockType) {
        if (blockType == 39) {
            return true;
        }
        return false;
    }

}
