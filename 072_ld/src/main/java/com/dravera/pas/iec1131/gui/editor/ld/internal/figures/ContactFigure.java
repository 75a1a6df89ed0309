/*
 * Draws a contact as a custom-painted middle figure beneath the inherited variable name.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.UIContext;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * A contact "| |": its variable above two bars, with a letter (/, P, N) between them for the
 * negated and transition contacts.
 */
public class ContactFigure extends InvisibleRectangleFigure {

	private final String _letter;

	public ContactFigure(String letter, UIContext uiContext) {
		super(uiContext);
		_letter = letter;
	}

	@Override
	protected IFigure createMiddle() {
		// The anonymous figure reads _letter and the line thickness only when painting, so
		// _letter, assigned after the super constructor has already called createMiddle, is set by
		// then, and a later thickness change shows on repaint.
		Figure middle = new Figure() {
			@Override
			protected void paintFigure(Graphics graphics) {
				super.paintFigure(graphics);
				graphics.setLineWidth(getLineThickness());
				Rectangle r = getBounds();
				int mid = r.y + r.height / 2;
				graphics.drawLine(r.x, mid, r.x + 16, mid);
				graphics.drawLine(r.x + 16, r.y + 1, r.x + 16, r.bottom() - 1);
				// At width 48 the bars stand at x+16 and x+31, with leads from each edge along the
				// mid height.
				graphics.drawLine(r.right() - 17, r.y + 1, r.right() - 17, r.bottom() - 1);
				graphics.drawLine(r.right() - 17, mid, r.right(), mid);
				if (_letter != null) {
					graphics.setFont(SWTConstants.SMALL_FONT_BOLD);
					graphics.drawText(_letter, r.x + r.width / 2 - 3, mid - 7);
				}
			}
		};
		middle.setPreferredSize(48, 30);
		return middle;
	}
}
