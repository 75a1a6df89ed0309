/*
 * Derives new SWT colours and fonts from given ones.
 */
package com.dravera.pas.librarymanagement.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;

public class SWTUtils {

	public static Color createLightnessAdjustedVersion(Color color, int by) {
		// Adds by to each channel and clamps it to 0..255, e.g. red 250 with by 10 gives 255 and
		// blue 5 with by -20 gives 0.
		return new Color(color.getDevice(),
				Math.min(255, Math.max(0, color.getRed() + by)),
				Math.min(255, Math.max(0, color.getGreen() + by)),
				Math.min(255, Math.max(0, color.getBlue() + by)));
	}

	public static Font createBoldVersion(Font font) {
		FontData[] data = font.getFontData();
		for (FontData fontData : data) {
			// setStyle replaces the whole style, so italic is dropped.
			fontData.setStyle(SWT.BOLD);
		}
		return new Font(font.getDevice(), data);
	}
}
