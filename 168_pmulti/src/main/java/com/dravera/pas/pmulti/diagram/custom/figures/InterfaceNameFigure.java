/*
 * Draws an interface name as a pill-shaped badge: a small-font Label child, placed by a
 * FlowLayout, over a rounded rectangle filled according to the enabled and error state. Both this
 * figure's paint and the label's paint read the error flag, so one flag switches between a red
 * fill with black text and a dark gray fill with white text. setText sizes the badge and the label
 * from the measured extent of the text.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FlowLayout;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class InterfaceNameFigure extends Figure implements ICustomSelectionFeedback{
	private static final Color DISABLED = PmultiResourceRegistry.getColorRegistry().get("disabled");
	private final Label _figure;
	private final Font _font = PmultiResourceRegistry.getFontRegistry().get(
			"defaultFontSmallPrint");
	/**
	 * Changing the flag does not repaint by itself, so a caller must trigger a repaint, for
	 * example through showSelection or hideSelection, before the new colors appear.
	 */
	boolean error;
	
	public void setError(boolean error){
		this.error = error;
	}
	
	public InterfaceNameFigure() {

		setBorder(new InvisibleBorder());

		_figure = new Label() {
			@Override
			protected void paintFigure(final Graphics graphics) {
				graphics.setTextAntialias(SWT.ON);
				if (!InterfaceNameFigure.this.isEnabled()) {
					// An alpha of 80 out of 255 fades the label text while the enclosing badge is
					// disabled.
					graphics.setAlpha(80);
				}
				if(error){
					graphics.setForegroundColor(ColorConstants.black);
				} else {
					graphics.setForegroundColor(ColorConstants.white);
				}
				
				super.paintFigure(graphics);
				graphics.setTextAntialias(SWT.DEFAULT);
			}
		};
		
		_figure.setFont(_font);
		add(_figure, null);

		setLayoutManager(new FlowLayout());
	}

	public void setText(String txt) {
		_figure.setText(txt);
		_figure.setBorder(new MarginBorder(0, 2, 1, 1));
		// Dimension.expand adds to width and height once, so a 40 by 12 text extent becomes 45 by
		// 14.
		setSize(FigureUtilities.getStringExtents(txt, _font).expand(5, 2));
		_figure.setSize(FigureUtilities.getStringExtents(txt, _font).expand(5, 2));
	}

	public Label getLabel() {
		return _figure;
	}

	public void hideSelection() {
		repaint();
	}

	@Override
	protected void paintFigure(final Graphics g) {
		Rectangle b = getBounds();
		g.setAntialias(SWT.ON);

		if (!isEnabled()) {
			g.setBackgroundColor(DISABLED);
		} else {
			if(error){
				g.setBackgroundColor(ColorConstants.red);
			} else {
				g.setBackgroundColor(ColorConstants.darkGray);
			}
		}
		// An arc size equal to the height turns both short ends into full semicircles.
		g.fillRoundRectangle(b, b.height, b.height);
		g.setLineWidth(2);
		g.setForegroundColor(ColorConstants.black);
		g.drawRoundRectangle(b, b.height, b.height);

		if (isEnabled()) {
			Color background = this.getBackgroundColor();
			g.setAlpha(0xFF);
			g.setBackgroundColor(background);
			g.setForegroundColor(background);
			g.setAlpha(0xFF);
		} else {
			g.setBackgroundColor(DISABLED);
			g.setForegroundColor(DISABLED);
		}
		g.setAntialias(SWT.DEFAULT);
		g.setAlpha(0xff);
	}

	

	public void showSelection() {
		repaint();
	}

}
