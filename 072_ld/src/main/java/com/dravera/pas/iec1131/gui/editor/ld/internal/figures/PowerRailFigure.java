package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.RectangleFigure;

/**
 * The rung's Power rail: a thick vertical bar; the rung layout stretches it to the rung's height.
 */
public class PowerRailFigure extends RectangleFigure {

	public PowerRailFigure() {
		setBackgroundColor(ColorConstants.black);
		setForegroundColor(ColorConstants.black);
		setPreferredSize(4, 30);
	}
}
