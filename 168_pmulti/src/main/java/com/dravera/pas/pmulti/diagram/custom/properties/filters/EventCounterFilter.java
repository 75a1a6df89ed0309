/*
 * Accepts function blocks of type 40; the unwrapping and the FunctionBlock check come from the
 * parent select.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

/**
 * View Filter for Event Counter Section.
 *
 */
public class EventCounterFilter extends FBInputSectionFilter {

    @Override
    boolean blockTypeMatches(int blockType) {
        if (blockType == 40) {
            return true;
        }
        return false;
    }
}
