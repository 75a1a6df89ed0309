/*
 * Holds how one text item is drawn: primary and secondary foreground colors, a background color,
 * an underline color and a font, each replaceable through a setter; two instances count as equal
 * when their underline colors match.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class ColoringInfo
{
	/**
	 * Each constructor assigns all five fields, so these initial values are replaced on
	 * construction.
	 */
	private Color _primaryFGColor = SWTConstants.NO_ERROR_COLOR;
	private Color _secondaryFGColor = SWTConstants.NO_ERROR_COLOR;
	private Color _bgColor;
	private Color _underlineColor = null;
	private Font _font = SWTConstants.BIGGER_FONT;

	public ColoringInfo(Color fgColor, Color bgColor, Color underlineColor, Font font)
	{
		// Single-foreground form; the secondary foreground is left null.
		this(fgColor, null, bgColor, underlineColor, font);
	}

	public ColoringInfo(Color primaryFGColor, Color secondaryFGColor, Color bgColor, Color underlineColor, Font font)
	{
		_primaryFGColor = primaryFGColor;
		_secondaryFGColor = secondaryFGColor;
		_bgColor = bgColor;
		_underlineColor = underlineColor;
		_font = font;

	}

	public Color getFgColor() {
		return _primaryFGColor;
	}

	public void setFgColor(Color _fgColor) {
		this._primaryFGColor = _fgColor;
	}

	public Color getSecondaryFgColor()
	{
		return _secondaryFGColor;
	}

	public void setSecondaryFgColor(Color _secondaryFGColor)
	{
		this._secondaryFGColor = _secondaryFGColor;
	}

	public Color getBgColor() {
		return _bgColor;
	}

	public void setBgColor(Color _bgColor) {
		this._bgColor = _bgColor;
	}

	public Color getUnderlineColor() {
		return _underlineColor;
	}

	public void setUnderlineColor(Color _underlineColor) {
		this._underlineColor = _underlineColor;
	}

	public Font getFont() {
		return _font;
	}

	public void setFont(Font _font) {
		this._font = _font;
	}

	/**
	 * Compares only the underline colors, ignoring the other colors and the font: when both are
	 * set, Color.equals decides, and when exactly one is null the result is false.
	 */
	public boolean equals(ColoringInfo arg0) {
		if ((_underlineColor != null) && (arg0._underlineColor != null)) {
			return _underlineColor.equals(arg0._underlineColor);
		}
		if (_underlineColor != null) {
			if (arg0._underlineColor == null) {
				return false;
			}
			return true;
		}

		// This underline is null here, so equality holds only when the other's is null too.
		if (arg0._underlineColor == null) {
			return true;
		}
		return false;
	}
}
