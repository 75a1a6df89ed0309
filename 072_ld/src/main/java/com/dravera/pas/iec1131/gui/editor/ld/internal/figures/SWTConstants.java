/*
 * Builds the ladder figures' shared colours and fonts once, in static initialisers that run when
 * the class first loads, all on the display that Display.getDefault() gives. System colours are
 * borrowed from that display; the other colours and the fonts are new SWT resources held in static
 * fields. defaultColorInfo combines the black colour with the small font, so it depends on those
 * fields being initialised before it.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfo;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.widgets.Display;

/**
 * The colours and fonts of the ladder figures, made once on the display.
 */
public class SWTConstants {


	/**
	 * Every colour and font below is built on this display, so it must stay the first static
	 * field.
	 */
	private static final Display DISPLAY = Display.getDefault();

	public static final Color NO_ERROR_COLOR = DISPLAY.getSystemColor(SWT.COLOR_BLACK);
	public static final Color ERROR_COLOR = DISPLAY.getSystemColor(SWT.COLOR_RED);
	/**
	 * Unlike the system colours, each colour made with new Color is its own resource, not one
	 * owned by the display.
	 */
	public static final Color WARNING_COLOR = new Color(DISPLAY, 244, 200, 45);
	public static final Color FIND_HIGHLIGHT_BG_COLOR = DISPLAY.getSystemColor(SWT.COLOR_LIST_SELECTION);
	public static final Color FIND_HIGHLIGHT_FG_COLOR = DISPLAY.getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
	public static final Color HOVER_ACTIVE_BORDER_COLOR = DISPLAY.getSystemColor(SWT.COLOR_DARK_BLUE);
	public static final Color OR_ERROR_OUTER_COLOR = new Color(DISPLAY, 200, 0, 0);
	public static final Color OR_ERROR_INNER_COLOR = new Color(DISPLAY, 255, 120, 120);
	public static final Color OR_WARNING_OUTER_COLOR = new Color(DISPLAY, 200, 150, 0);
	public static final Color OR_WARNING_INNER_COLOR = new Color(DISPLAY, 255, 220, 100);
	/** Background of the powerflow (debugger) value labels. */
	public static final Color PF_DISPLAYER_COLOR = new Color(DISPLAY, 255, 255, 200);

	public static final Font SMALL_FONT = font(8, SWT.NORMAL);
	public static final Font SMALL_FONT_BOLD = font(8, SWT.BOLD);
	public static final Font SMALL_FONT_BOLD_ITALIC = font(8, SWT.BOLD | SWT.ITALIC);
	public static final Font BIGGER_FONT = font(10, SWT.NORMAL);

	/**
	 * Keeps only the face name of the first FontData of JFace's default font and replaces its
	 * height and style; for example, font(8, SWT.BOLD) gives that face at 8 points, bold.
	 */
	private static Font font(int height, int style) {
		FontData fd = JFaceResources.getDefaultFont().getFontData()[0];
		return new Font(DISPLAY, fd.getName(), height, style);
	}
	/** The colouring of a label nothing decorates: black text, no background, the small font. */
	public static final ColoringInfo defaultColorInfo = new ColoringInfo(NO_ERROR_COLOR, null, null, SMALL_FONT);
}
