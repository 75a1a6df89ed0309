package com.dravera.pas.pmulti.diagram.custom.properties.filters;

/**
 *Flip flop block function block Data sheet filter.
 */
public class FlipFlopFilter extends FBInputSectionFilter {
  @Override
  boolean blockTypeMatches(int blockType) {
    // Matches block type 38 and no other type.
    if (blockType == 38) {
      return true;
    }
    return false;
  }
}
