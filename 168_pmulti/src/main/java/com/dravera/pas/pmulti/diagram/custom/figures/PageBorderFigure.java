/*
 * Paints one vertical page edge. The constructor flag picks the mirrored right-side or left-side
 * style, with a translucent gradient strip and a solid black line.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;

public class PageBorderFigure extends Figure
{
    /**
     * Fixed at construction; paintFigure reads it on every repaint to choose which edge style to
     * draw.
     */
    private final boolean rightSide;

    public PageBorderFigure(boolean rightSide)
    {
        super();
        this.rightSide = rightSide;
    }

    @Override
    protected void paintFigure(Graphics graphics)
    {
        Rectangle rect = getBounds();
        Rectangle bounds = rect.getCopy();

        // The x position 8 pixels in from the left edge, just past the 8-pixel gradient strip;
        // with bounds.x 100 the right-side line sits at x 108.
        int seventh = bounds.x + 8;
        if (rightSide)
        {
            // paint top drop shadow
            bounds.height = 6;
            graphics.setForegroundColor(ColorConstants.white);
            graphics.setBackgroundColor(ColorConstants.black);
            graphics.setAlpha(100);
            // Draws a horizontal gradient (false) 8 pixels wide over the full figure height, from
            // white to black at alpha 100 of 255.
            graphics.fillGradient(bounds.x, bounds.y, 8, rect.height, false);

            // Makes the line fully opaque again so it is not drawn at the gradient's transparency.
            graphics.setAlpha(255);
            graphics.setLineWidth(3);
            graphics.setForegroundColor(ColorConstants.black);
            graphics.drawLine(seventh, bounds.y, seventh, bounds.y + rect.height);
        }
        else
        {
            graphics.setForegroundColor(ColorConstants.black);
            graphics.setBackgroundColor(ColorConstants.white);
            graphics.setAlpha(100);
            // Mirrors the right side: black to white, shifted 2 pixels right, with a thicker
            // 5-pixel line at the very left edge.
            graphics.fillGradient(bounds.x + 2, bounds.y, 8, rect.height, false);

            graphics.setAlpha(255);
            graphics.setLineWidth(5);
            graphics.setForegroundColor(ColorConstants.black);
            graphics.drawLine(bounds.x, bounds.y, bounds.x, bounds.y + rect.height);
        }
    }
}
