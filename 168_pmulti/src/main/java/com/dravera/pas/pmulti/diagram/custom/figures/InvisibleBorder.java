/*
 * A LineBorder whose paint does nothing, so figures keep the border's insets without drawing any
 * visible line.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Insets;

public class InvisibleBorder extends LineBorder {
	
  public InvisibleBorder() {
  }

  @Override
  public void paint(IFigure figure, Graphics graphics, Insets insets) {
  }
}
