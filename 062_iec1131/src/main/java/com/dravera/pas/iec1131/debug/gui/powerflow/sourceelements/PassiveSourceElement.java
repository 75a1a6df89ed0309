/*
 * Holds plain source text with no AST node; toString adds a "Passive: " prefix to the superclass
 * form.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

public class PassiveSourceElement extends ASourceElement {

  public PassiveSourceElement(String text, int startPos, int endPos, int startLine, int endLine) {
    super(text, startPos, endPos, startLine, endLine, null);
  }

  public String toString() {
    return "Passive: " + super.toString();
  }
}
