/*
 * Paints the top or bottom band of a page, selected by the constructor flag. Both bands use
 * translucent gradients, bundled fade images and 3-pixel black lines inset 8 pixels from each
 * side. The header also draws the page title and, when a diagnostic flag is set, an icon beside
 * it. Images and the font are static, so they are loaded once when the class initialises and
 * shared by all instances.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

public class PageHeaderFooterFigure extends Figure
{
    /**
     * These load from the editor plugin and font registry during class initialisation, so both
     * must be available before this class is first used.
     */
    private static final Image BOTTOM_FADE = PmultiDiagramEditorPlugin.getInstance()
        .getBundledImage("/icons/lnf/bottomfade.png"); //$NON-NLS-1$
    private static final Font DEFAULT_FONT_LARGE_BOLD = PmultiResourceRegistry.getFontRegistry()
        .get("defaultFontMediumBold"); //$NON-NLS-1$
    private static final Image LEFT_FADE = PmultiDiagramEditorPlugin.getInstance()
        .getBundledImage("/icons/lnf/leftfade.png"); //$NON-NLS-1$
    private static final Image RIGHT_FADE = PmultiDiagramEditorPlugin.getInstance()
        .getBundledImage("/icons/lnf/rightfade.png"); //$NON-NLS-1$
    private static final Image TOP_FADE = PmultiDiagramEditorPlugin.getInstance()
        .getBundledImage("/icons/lnf/topfade.png"); //$NON-NLS-1$

    /**
     * True paints the header band and false paints the footer band; it cannot change after
     * construction.
     */
    private final boolean header;
    private String title;
    /**
     * Loaded on first header paint and then reused by every instance, because the field is static.
     */
    protected static Image _diagImage;
    private boolean _hasDiagnostic = false;

    public PageHeaderFooterFigure(boolean b)
    {
        super();
        header = b;
    }

    @Override
    protected void paintFigure(Graphics graphics)
    {
        Rectangle rect = getBounds();
        Rectangle bounds = rect.getCopy();

        int rightFadeWidth = RIGHT_FADE.getBounds().width;
        // Horizontal insets: with x 0 and width 200, seventh is 8, sevenWidth is 184 and
        // sevenRight is 192, so the horizontal line spans x 8 to 192.
        int seventh = bounds.x + 8;
        int width = bounds.width;
        int eightWidth = width - 8;
        int sevenWidth = eightWidth - 8;
        int sevenRight = bounds.x + bounds.width - 8;

        if (header)
        {
            // The header's top shadow strip is 6 pixels tall, and the side strips fill the rest;
            // with a height of 50, shadowHeight is 44.
            bounds.height = 6;
            int shadowHeight = rect.height - bounds.height;
            // paint top drop shadow
            graphics.setForegroundColor(ColorConstants.white);
            graphics.setBackgroundColor(ColorConstants.black);
            graphics.setAlpha(100);
            // A vertical gradient (true) across the 6-pixel top strip, between the two side lines.
            graphics.fillGradient(seventh, bounds.y, sevenWidth, bounds.height, true);
            // paint bottom inside of border
            graphics.fillGradient(bounds.x, bounds.y + bounds.height, 8, shadowHeight, false);

            // paint bottom drop shadow
            graphics.setForegroundColor(ColorConstants.black);
            graphics.setBackgroundColor(ColorConstants.white);
            // Begins one pixel right of the right-hand line, with its colours reversed relative to
            // the left strip so the shading mirrors.
            graphics.fillGradient(sevenRight + 1, bounds.y + bounds.height, 8, shadowHeight, false);

            graphics.setAlpha(255);
            graphics.drawImage(LEFT_FADE, seventh, bounds.y);
            graphics.drawImage(TOP_FADE, bounds.x, bounds.y + bounds.height);
            graphics.drawImage(TOP_FADE, sevenRight, bounds.y + bounds.height);
            graphics.drawImage(RIGHT_FADE, sevenRight - rightFadeWidth, bounds.y);

            graphics.setLineWidth(3);
            graphics.setForegroundColor(ColorConstants.black);
            // Drawn at y + 6, where the top shadow strip ends; the two vertical lines run from
            // there down to the figure's bottom.
            graphics.drawLine(seventh, bounds.y + 6, seventh + sevenWidth, bounds.y + 6);
            graphics.drawLine(seventh, bounds.y + 6, seventh, bounds.y + rect.height);
            graphics.drawLine(sevenRight, bounds.y + 6, sevenRight, bounds.y + rect.height);
            if (title != null)
            {
                Dimension extents = FigureUtilities.getStringExtents(title, DEFAULT_FONT_LARGE_BOLD);
                // Centres the title horizontally. Its y (38/39) is relative to bounds.y.
                int titleX = bounds.x + bounds.width / 2 - extents.width / 2;
                graphics.setFont(DEFAULT_FONT_LARGE_BOLD);
                graphics.setTextAntialias(SWT.ON);
                graphics.setForegroundColor(ColorConstants.gray);
                // The title is drawn in four overlapping passes, each offset by one pixel in x or
                // y and using a different grey, to give a layered shadow effect.
                graphics.drawText(title, titleX, bounds.y + 39);
                graphics.drawText(title, titleX + 1, bounds.y + 38);
                graphics.setForegroundColor(ColorConstants.darkGray);
                graphics.drawText(title, titleX, bounds.y + 38);
                graphics.setForegroundColor(ColorConstants.lightGray);
                graphics.drawText(title, titleX + 1, bounds.y + 39);
                graphics.setTextAntialias(SWT.DEFAULT);
                // Loaded lazily the first time a titled header paints, even if no diagnostic is
                // ever shown.
                if (_diagImage == null)
                    _diagImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/diagnostic.png");
                if(_hasDiagnostic)
                    graphics.drawImage(_diagImage, titleX - 20, bounds.y + 39);

            }
        }
        else
        {
            int bottomFadeHeight = BOTTOM_FADE.getBounds().height;
            // Moves the strip to the bottom 6 pixels; with y 0 and height 50, bounds.y becomes 44.
            bounds.y += bounds.height - 6;
            // paint top drop shadow
            bounds.height = 6;
            // With those numbers shadowY is 44 - 50 = -6, so the side strips and lines cover y -6
            // to 44 and end at the footer strip.
            int shadowY = bounds.y - rect.height;
            graphics.setForegroundColor(ColorConstants.black);
            graphics.setBackgroundColor(ColorConstants.white);
            graphics.setAlpha(100);
            graphics.fillGradient(seventh, bounds.y, sevenWidth, bounds.height, true);
            // paint bottom inside of border
            graphics.fillGradient(sevenRight + 1, shadowY, 8, rect.height, false);

            // paint bottom drop shadow
            graphics.setForegroundColor(ColorConstants.white);
            graphics.setBackgroundColor(ColorConstants.black);
            graphics.fillGradient(bounds.x, shadowY, 8, rect.height, false);

            graphics.setAlpha(255);
            graphics.drawImage(LEFT_FADE, seventh, bounds.y);
            graphics.drawImage(RIGHT_FADE, sevenRight - rightFadeWidth, bounds.y);
            graphics.drawImage(BOTTOM_FADE, bounds.x, bounds.y - bottomFadeHeight);
            graphics.drawImage(BOTTOM_FADE, sevenRight, bounds.y - bottomFadeHeight);

            graphics.setLineWidth(3);
            graphics.setForegroundColor(ColorConstants.black);
            // The bottom line sits one pixel above the footer strip, between the two vertical
            // lines.
            graphics.drawLine(seventh, bounds.y - 1, seventh + sevenWidth, bounds.y - 1);
            graphics.drawLine(seventh, shadowY, seventh, bounds.y);
            graphics.drawLine(sevenRight, shadowY, sevenRight, bounds.y);
        }
    }

    /**
     * Unlike setTitle this does not call repaint, so the icon changes only on the next paint of
     * the figure.
     */
    public void setHasDiagnostic(boolean hasDiag)
    {
        _hasDiagnostic = hasDiag;
    }
    
    public boolean getHasDiagnostic()
    {
        return _hasDiagnostic;
    }
    
    public void setTitle(String value)
    {
        title = value;
        // Repaints right away so the new title is shown; a null title skips the title and icon
        // drawing.
        repaint();
    }

    public String getTitle()
    {
        return title;
    }

    public void updateToolTip(String text)
    {
    }
}
