package com.dravera.pas.hwconfig.diagram.internal.custom.gef.handles;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.swt.graphics.Color;

/**
 * <code>InvisibleLineBorder</code> extends <code>LineBorder</code>. <br>
 * <code>paint</code> method has empty body, hinders <code>LineBorder.paint</code> call.
 */
public class InvisibleLineBorder extends LineBorder {

    /**
     * Constructs a new InvisibleLineBorder with the specified line width.
     * @param width int the width of this border's line
     */
    public InvisibleLineBorder(int width) {
        // The width still sets the insets inherited from LineBorder, so layout keeps space for a
        // line that is never drawn; width 0 keeps none.
        super(width);
    }

    /**
     * Constructs a new InvisibleLineBorder with the specified color and line
     * width.
     *
     * @param color Color of this border
     * @param width int the width of this border's line
     */
    public InvisibleLineBorder(Color color, int width) {
        // The color is stored but never drawn, because paint is empty.
        super(color, width);
    }

    /**
     * Constructs a new InvisibleLineBorder with the specified color and a default
     * line width of 1.
     *
     * @param color Color of this border
     */
    public InvisibleLineBorder(Color color) {
        // The insets default to a width of 1 even though nothing is painted.
        super(color);
    }

    /**
     * @see org.eclipse.draw2d.LineBorder#paint(IFigure, Graphics, Insets)
     */
    @Override
    public void paint(IFigure figure, Graphics graphics, Insets insets) {
        // nothing to paint
    }
}
