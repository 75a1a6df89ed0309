/*
 * A label whose preferred size ignores the hints and uses the width of the whole text in the
 * current font plus a fixed label height; getSubStringText returns the whole text.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Dimension;

public class ULabelVar extends ULabel {

	public String getSubStringText() {
		return getText();
	}
	
	@Override
	public int getTextWidth() {
		return FigureUtilities.getStringExtents(getText(), getFont()).width;
	}
	
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		Dimension d = super.getPreferredSize(wHint, hHint);
		d.width = getTextWidth();
		d.height = InvisibleRectangleFigure.LABEL_HEIGHT;
		return d;
	}
}
