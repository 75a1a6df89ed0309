/*
 * A ULabel variant that measures its text width in SMALL_FONT_BOLD. Its background strip, its text
 * origin and its one-pixel-higher underline are based on that width.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.FigureUtilities;

public class ULabelPrime
    extends ULabel
{
    public ULabelPrime()
    {
        this(true);
    }
    
    public ULabelPrime(boolean enableTooltip)
    {
        super(enableTooltip);
    }
    
    @Override
    public int getTextWidth()
    {
        // The label's own font is ignored here, so the width matches bold text.
        String textWithEllipsis = getText();
        return FigureUtilities.getStringExtents(textWithEllipsis, SWTConstants.SMALL_FONT_BOLD).width;
    }
}
