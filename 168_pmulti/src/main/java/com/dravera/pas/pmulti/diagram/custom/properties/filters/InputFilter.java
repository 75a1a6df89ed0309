package com.dravera.pas.pmulti.diagram.custom.properties.filters;

/**
 * Data sheet section filter for input block .
 */
public class InputFilter extends SBInputSectionFilter {
  @Override
  boolean blockTypeMatches(int blockType) {
    // Matches type 10 only; SBInputSectionFilter adds the sensor-block and version checks.
    if (blockType == 10) {
      return true;
    }
    return false;
  }
}
