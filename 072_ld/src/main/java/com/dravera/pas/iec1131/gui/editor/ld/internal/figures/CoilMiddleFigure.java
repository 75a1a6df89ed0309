/*
 * Draws the coil symbol by hand within its bounds, antialiased, with the given line width.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;

/**
 * The coil symbol "( )": two arcs, with a letter (S, R, P, N) between them for the special coils.
 */
public class CoilMiddleFigure extends Figure {

	private final String _letter;
	private int _lineThickness;

	public CoilMiddleFigure(String letter, int lineThickness) {
		_letter = letter;
		_lineThickness = lineThickness;
		setPreferredSize(48, 30);
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		graphics.setAntialias(SWT.ON);
		graphics.setLineWidth(_lineThickness);
		Rectangle r = getBounds();
		// At the preferred height 30 each arc is 28 high from y+1, leaving a pixel free top and
		// bottom.
		int h = r.height - 2;
		graphics.drawArc(r.x + 6, r.y + 1, 16, h, 90, 180);
		// The left arc is the left half of a 16-wide ellipse at x+6, this one the right half at
		// the right edge minus 22.
		graphics.drawArc(r.x + r.width - 22, r.y + 1, 16, h, 270, 180);
		if (_letter != null && _letter.length() > 0) {
			graphics.setFont(SWTConstants.SMALL_FONT_BOLD);
			graphics.drawText(_letter, r.x + r.width / 2 - 3, r.y + r.height / 2 - 7);
		}
	}
}
