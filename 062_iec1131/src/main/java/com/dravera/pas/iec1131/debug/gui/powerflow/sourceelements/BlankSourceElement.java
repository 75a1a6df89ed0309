/*
 * Holds an empty-text element over the given position and line range, with no AST node.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

public class BlankSourceElement extends ASourceElement {

  private static final String BLANK_TEXT = "";
  
  public BlankSourceElement(int startPos, int endPos, int startLine, int endLine) {
    super(BLANK_TEXT, startPos, endPos, startLine, endLine, null);
  }

}
