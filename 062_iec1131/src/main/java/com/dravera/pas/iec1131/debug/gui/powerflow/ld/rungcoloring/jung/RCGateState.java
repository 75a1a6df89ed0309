/*
 * Pairs each gate state with the colour and line width used to draw it. OPEN is green and 3 wide.
 * CLOSED is black and UNDEFINED is light grey, both 1 wide.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;

/**
 * Tags the state of an RCEdge 
 */
public enum RCGateState
{
  OPEN(ColorConstants.green,      3),
  CLOSED(ColorConstants.black,    1),
  UNDEFINED(ColorConstants.lightGray, 1);

  private Color _color;
  private int   _lineWidth;

  private RCGateState(Color c, int lineWidth)
  {
    _color     = c;
    _lineWidth = lineWidth;
  }

  public Color getColor()
  {
    return _color;
  }

  public int getLineWidth()
  {
    return _lineWidth;
  }
}
