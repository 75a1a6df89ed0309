package com.dravera.pas.iec1131.gui.editor.hover;

import org.eclipse.draw2d.IFigure;

/**
 * A helper interface to implement complex tooltips for TextEditors.<br>
 * 
 * Implementors of this interface should be able to return the text displayed by the tooltip.<br>
 */
public interface ITooltipWithText extends IFigure
{
	/**
	 * Returns the text displayed by the tooltip.<br>
	 * 
	 * @return The text displayed by the tooltip.<br>
	 */
	public String getText();
}
