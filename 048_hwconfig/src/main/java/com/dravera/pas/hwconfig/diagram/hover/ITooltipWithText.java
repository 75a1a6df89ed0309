package com.dravera.pas.hwconfig.diagram.hover;

import org.eclipse.draw2d.IFigure;

/**
 * ITooltipWithText stands for Hover Figures: they have a method to return the
 * underlying text value of a string, even when the string isn't hidden
 * externally ( external tooltip used)
 */
public interface ITooltipWithText extends IFigure {
    /**
     * Returns the figure's underlying plain text, whatever it displays.
     */
    public String getText();
}
