/*
 * Draws a draw2d label for the ladder editor with optional colouring on top of the normal label
 * painting. paint() draws the underline first, and paintFigure() then fills a background strip
 * behind the text and draws the text. When a secondary colour is set, the part of the text up to
 * the last '#' is drawn in that colour. setProperties() and setMarkedForFind() hold the colour
 * state that painting reads. setMarkedForFind() saves the colours in effect before a find
 * highlight so that they can be restored afterwards.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfo;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.platform.gui.tooltip.IWithTextOffset;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class ULabel
    extends Label
    implements IToolTipable, IWithTextOffset
{
	/**
	 * The first group is greedy, so it runs to the last '#'. For example, "INT#5" splits into
	 * "INT#" and "5". Text without a '#' does not match.
	 */
	private static final Pattern PATTERN_QUALIFIED_LITERAL = Pattern.compile("(\\A.*#)(.*\\z)");
    private Color                        _underlineColor   = null;
    private Color                        _backGroundColor  = null;
    private Color                        _secondaryFGColor = null;

    private IWithID                      _modelObject;
    private EditPart                     _editPart;
    protected boolean                    _isTooltipEnabled;
    private boolean                      _enableKeywordColoring;

    /**
     * The colours in effect before the find highlight; they are written only when the label is not
     * already highlighted.
     */
    private Color                        _findFG;
    private Color                        _fingBG;
    private int                          _preferredHeight;

    private static final int             DEFAULT_PREFERRED_HEIGHT = 15;

    // draw2d 3.2's Label keeps its label alignment private (CENTER unless set)
    private int                          _labelAlignment = CENTER;

    /**
     * Keeps a copy of the alignment because drawBackGround and drawUnderline need it to place
     * their strips.
     */
    @Override
    public void setLabelAlignment(int align)
    {
        _labelAlignment = align;
        super.setLabelAlignment(align);
    }

    public int getLabelAlignment()
    {
        return _labelAlignment;
    }

    public ULabel()
    {
        this(true);
    }

    /**
     * The no-argument constructor passes true here. Keyword colouring starts switched on.
     */
    public ULabel(boolean enableTooltip)
    {
        _isTooltipEnabled = enableTooltip;
        _preferredHeight = DEFAULT_PREFERRED_HEIGHT;
        _enableKeywordColoring = true;
    }

    /*
     * @see org.eclipse.draw2d.IFigure#paint(Graphics)
     */
    @Override
    public void paint(Graphics graphics)
    {
        // The underline is drawn before the rest of the label, so the text is painted over it.
        drawUnderline(graphics);
        super.paint(graphics);
    }

    @Override
    protected void paintFigure(Graphics g)
    {
        // Background and underline exclude each other: drawUnderline skips itself whenever a
        // background colour is set.
        if (_backGroundColor != null)
        {
            drawBackGround(g);
        }

        if (isOpaque())
        {
            super.paintFigure(g);
        }

        Rectangle r = getBounds();
        // Icon and text locations are relative to the figure's top-left corner, so the graphics
        // are shifted to it and shifted back at the end.
        g.translate(r.x, r.y);

        if (getIcon() != null)
        {
            g.drawImage(getIcon(), getIconLocation());
        }

        Point origin = getTextLocation();

        // A disabled label is drawn twice: once in a light colour shifted by one pixel, then in
        // the darker colour on top, which gives an embossed look.
        if (!isEnabled())
        {
            g.translate(1, 1);
            g.setForegroundColor(ColorConstants.buttonLightest);
            drawText(g, origin);
            g.translate(-1, -1);
            g.setForegroundColor(ColorConstants.buttonDarker);
        }
        drawText(g, origin);
        
        g.translate(-r.x, -r.y);
    }

    private void drawText(Graphics g, Point origin)
    {
        if (!_enableKeywordColoring)
        {
            g.drawText(getSubStringText(), origin);
            return;
        }

        String labelText = getSubStringText();
        Matcher m = PATTERN_QUALIFIED_LITERAL.matcher(labelText);
        // Splitting needs both a match and a secondary colour; otherwise the whole text is drawn
        // in the foreground colour. The value part starts at the qualifier's measured width in the
        // current font.
        if (m.matches() && _secondaryFGColor != null)
        {
        	int qualifierWidth = FigureUtilities.getStringExtents(m.group(1), getFont()).width;
        	
        	Color primaryFGColor = getForegroundColor();
            g.setForegroundColor(getSecondaryFGColor());
            g.drawText(m.group(1), origin);

            // Restores the primary colour so that the Graphics object is left as it was found.
            g.setForegroundColor(primaryFGColor);
            g.drawText(m.group(2), new Point(origin.x + qualifierWidth, origin.y));
        }
        else
        {
            g.drawText(getSubStringText(), origin);
        }
    }
    
    /**
     * Fills only the width of the text at its aligned position, over the full height of the
     * bounds, in absolute coordinates.
     */
    private void drawBackGround(Graphics g)
    {
        int textWidth = getTextWidth();
        int x0 = getTextOrigin(getLabelAlignment(),textWidth);

        g.setBackgroundColor(_backGroundColor);

        g.fillRectangle(x0, bounds.y, textWidth, bounds.height);
    }
    
    public int getTextWidth()
    {
        return FigureUtilities.getStringExtents(getText(), getFont()).width;
    }
    
    protected int getSubStrTextWidth()
    {
        return FigureUtilities.getStringExtents(getText(), getFont()).width;
    }

    public String getSubStringText()
    {
        return getText();
    }
    
    /**
     * Returns the absolute x where text of the given width starts. Example for centred text:
     * bounds.x 10, width 100, left inset 2 and textWidth 40 give 10 + 2 + (100 − 40) / 2 = 42.
     */
    private int getTextOrigin(int align, int textWidth)
    {
        int x0 = 0;
        switch(align)
        {
        case PositionConstants.LEFT:
            x0 = bounds.x + getInsets().left;
            break;
        case PositionConstants.RIGHT:
            x0 = bounds.x + bounds.width - textWidth - getInsets().left;
            break;
        default:
            x0 = bounds.x + getInsets().left + (bounds.width - textWidth)/2;
        }
        return x0;
    }
    
    private void drawUnderline(Graphics g)
    {
        if(isUnderlinedWithoutBackground())
        {
            int textWidth = getSubStrTextWidth();
            int x0 = getTextOrigin(getLabelAlignment(), textWidth);
            // The line sits two pixels above the bottom edge, or three for ULabelPrime.
            int y0 = bounds.y + bounds.height - 2;
            if(this instanceof ULabelPrime)
            {
                y0--;
            }
            g.setForegroundColor(_underlineColor);

            // Error and warning colours get a zig-zag line; any other underline colour gets a
            // straight line as wide as the text.
            if(isErrorOrWarningUnderline())
            {
                PointList pl = generateSquigglyLinePoints(x0, y0, textWidth);
                g.drawPolyline(pl);
            }
            else
            {
                g.drawLine(x0, y0, x0 + textWidth, y0);
            }
        }
    }

    private boolean isErrorOrWarningUnderline()
    {
        // This compares references, so only the exact constant instances count.
        if((_underlineColor == SWTConstants.ERROR_COLOR) || (_underlineColor == SWTConstants.WARNING_COLOR))
        {
            return true;
        }
        return false;
    }
    
    private boolean isUnderlinedWithoutBackground()
    {
        if((_underlineColor != null) && (_backGroundColor == null))
        {
            return true;
        }

        return false;
    }
    
    /**
     * Starting at (x0, y0), each further point moves one pixel right and alternates between y0 and
     * y0 − 2. For example, a textWidth of 2 gives x0 … x0+3 at the heights y0, y0, y0−2, y0.
     */
    private PointList generateSquigglyLinePoints(int x0, int y0, int textWidth)
    {
        PointList pl = new PointList();

        pl.addPoint(x0,y0);
        int currX = x0;
        int currY = y0 - 2;
        int count = 0;
        
        // zig-zag by 2 pixels up and down for every pixel along the text width
        while(currX <= x0 + textWidth)
        {
            currX++;
            if((count++ % 2) == 0)
            {
                currY += 2;
            }
            else
            {
                currY -= 2;
            }
            pl.addPoint(currX, currY);
        }
    
        return pl;
    }
    
    public ColoringInfo getProperties()
    {
        ColoringInfo coloringInfo = new ColoringInfo(getForegroundColor(), getSecondaryFGColor(), 
                                                     getBGColor(), getUnderlineColor(), getFont());
        return coloringInfo;
    }

    /**
     * Missing values fall back to SMALL_FONT and NO_ERROR_COLOR, with no secondary, background or
     * underline colour. A null argument resets everything to these defaults.
     */
    public void setProperties(ColoringInfo colorInfo)
    {
        Font      font                = SWTConstants.SMALL_FONT;
        Color     fgColor             = SWTConstants.NO_ERROR_COLOR;
        Color     secondaryFGColor    = null;
        Color     bgColor             = null;
        Color     underlineColor      = null;
        
        if (colorInfo != null)
        {
            // Works on a copy so that the highlight override below does not change the caller's
            // object.
            colorInfo = new ColoringInfo(colorInfo.getFgColor(), colorInfo.getSecondaryFgColor(), 
                    colorInfo.getBgColor(),colorInfo.getUnderlineColor(), colorInfo.getFont());

            // A label under a find highlight keeps its highlight colours even when new properties
            // are applied.
            if(isCurrentlyHighlighted())
            {
                colorInfo.setBgColor(SWTConstants.FIND_HIGHLIGHT_BG_COLOR);
                colorInfo.setFgColor(SWTConstants.FIND_HIGHLIGHT_FG_COLOR);
            }

            if (colorInfo.getFont() != null)
            {
                font = colorInfo.getFont();
            }
            if (colorInfo.getFgColor() != null)
            {
                fgColor = colorInfo.getFgColor();
            }
            if (colorInfo.getSecondaryFgColor() != null)
            {
                secondaryFGColor = colorInfo.getSecondaryFgColor();
            }
            if (colorInfo.getBgColor() != null)
            {
                bgColor = colorInfo.getBgColor();
            }
            if(colorInfo.getUnderlineColor() != null)
            {
                underlineColor = colorInfo.getUnderlineColor();
            }
        }

        setFont(font);
        setForegroundColor(fgColor);
        setSecondaryFGColor(secondaryFGColor);
        setBGColor(bgColor);
        setUnderLineProperty(underlineColor);
    }
    
    public void setUnderLineProperty(Color underlineColor)
    {
        _underlineColor = underlineColor;
    }
    
    public void setBGColor(Color color)
    {
        _backGroundColor = color;
    }
    
    public Color getBGColor()
    {
        return _backGroundColor;
    }

    public void setSecondaryFGColor(Color color)
    {
        _secondaryFGColor = color;
    }
    
    public Color getSecondaryFGColor()
    {
        return _secondaryFGColor;
    }

    public Color getUnderlineColor()
    {
        return _underlineColor;
    }
    
    /**
     * True only for an underline that is not the error or warning colour, and only when no
     * background colour is set.
     */
    public boolean hasDiagnostic()
    {
        if(isUnderlinedWithoutBackground() && !isErrorOrWarningUnderline())
        {
            return true;
        }
        return false;
    }

    public void setMarkedForFind(boolean highlight)
    {
        if (highlight)
        {
            // Saving only when not already highlighted stops a repeated call from saving the
            // highlight colours as the ones to restore.
            if (!isCurrentlyHighlighted())
            {
                storeCurrentColoringBeforeFind();
            }
            setBGColor(SWTConstants.FIND_HIGHLIGHT_BG_COLOR);
            setForegroundColor(SWTConstants.FIND_HIGHLIGHT_FG_COLOR);
        }
        else
        {
            revertColoringAfterFind();
        }
    }

    private void revertColoringAfterFind()
    {
        // Does nothing when the label is not highlighted, so unmarking an unmarked label keeps its
        // colours.
        if (isCurrentlyHighlighted())
        {
            setForegroundColor(_findFG);
            setBGColor(_fingBG);

        }
    }

    private void storeCurrentColoringBeforeFind()
    {
        _findFG = getForegroundColor();
        _fingBG = _backGroundColor;
    }

    private boolean isCurrentlyHighlighted()
    {
        // Highlight state is inferred from the background colour alone.
        return SWTConstants.FIND_HIGHLIGHT_BG_COLOR.equals(_backGroundColor);
    }
    
    @Override
    public void setModelObject(IWithID modelObject, EditPart editPart)
    {
        _modelObject = modelObject;
        _editPart = editPart;
    }
    
    @Override
    public IFigure getToolTip()
    {
        // With no model object set, this returns the plain tooltip unchanged.
        return _modelObject == null ? super.getToolTip()
                                    : LadderUtility.getToolTipLabel(super.getToolTip(),
                                                                    _modelObject, _editPart);
                
    }
    
    public void setPreferredHeight(int preferredHeight)
    {
        _preferredHeight = preferredHeight;
    }
    
    @Override
    public Dimension getPreferredSize(int wHint, int hHint)
    {
        Dimension d = super.getPreferredSize(wHint, hHint);
        // Only the width follows the label's own size; the height is always the stored value, 15
        // unless changed.
        d.height = _preferredHeight;
        return d;
    }
    
    public Point getTextOrigin()
    {
        // The y is the top of the bounds; the x uses the same alignment rule as the background
        // strip.
        Point textOrigin = new Point(getTextOrigin(getLabelAlignment(), getTextWidth()), bounds.y);
        return textOrigin;
    }
    
    public void enableKeywordColoring(boolean enable)
    {
        _enableKeywordColoring = enable;
    }

	@Override
	public void setText(String s)
	{
		super.setText(s);
	}
}
