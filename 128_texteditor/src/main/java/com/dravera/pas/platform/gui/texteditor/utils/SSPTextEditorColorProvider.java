package com.dravera.pas.platform.gui.texteditor.utils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * The colours of the source editors. Each colour is created once and shared, so callers must not
 * dispose the colours they get.
 */
public class SSPTextEditorColorProvider {

	public static final RGB DEFAULT = new RGB(0, 0, 0);
	public static final RGB KEYWORD = new RGB(127, 0, 85);
	/** Foreground of keywords drawn outside the text editors */
	public static final RGB KEYWORD_FG_COLOR = new RGB(127, 0, 85);
	public static final RGB TYPE = new RGB(0, 0, 160);
	public static final RGB CONSTANT = new RGB(0, 128, 128);
	public static final RGB STRING = new RGB(42, 0, 255);
	public static final RGB SINGLE_LINE_COMMENT = new RGB(63, 127, 95);
	public static final RGB MULTI_LINE_COMMENT = new RGB(63, 127, 95);
	public static final RGB PRAGMAS = new RGB(128, 128, 128);
	public static final RGB SAFE_VARIABLE = new RGB(200, 0, 0);
	public static final RGB STANDARD_VARIABLE = new RGB(0, 0, 200);
	public static final RGB INVALID_VARIABLE_FORE = new RGB(255, 255, 255);
	public static final RGB INVALID_VARIABLE_BACK = new RGB(255, 0, 0);
	/** Background of a form text field whose value has been changed but not saved */
	public static final RGB DIRTY_FORM_TEXT_BACKGROUND = new RGB(255, 255, 200);

	/**
	 * The colours created so far, by their RGB value.
	 */
	private Map<RGB, Color> _colorTable = new HashMap<RGB, Color>(16);

	/**
	 * Disposes all colours created by this provider.
	 */
	public void dispose() {
		Iterator<Color> e = _colorTable.values().iterator();
		while (e.hasNext()) {
			e.next().dispose();
		}
		_colorTable.clear();
	}

	/**
	 * Returns the colour of the given RGB value; the same value always gives the same colour.
	 * Must be called on the UI thread.
	 * @param rgb the RGB value
	 * @return the colour
	 */
	public Color getColor(RGB rgb) {
		Color color = _colorTable.get(rgb);
		if (color == null) {
			color = new Color(Display.getCurrent(), rgb);
			_colorTable.put(rgb, color);
		}
		return color;
	}
}
