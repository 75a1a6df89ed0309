// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.WrappingLabel (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.FigureUtilities;

/**
 * A label figure showing one text.
 */
public class WrappingLabel extends Figure {
	private String text = "";
	private boolean selected;
	private boolean focus;

	public WrappingLabel() {
		super();
	}

	public WrappingLabel(String text) {
		setText(text);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
		revalidate();
		repaint();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean hasFocus() {
		return focus;
	}

	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	public Dimension getPreferredSize(int wHint, int hHint) {
		Dimension d = getFont() == null ? new Dimension(text.length() * 7, 14) : FigureUtilities.getTextExtents(text, getFont());
		return d.getExpanded(getInsets().getWidth(), getInsets().getHeight());
	}

	/**
	 * Draws the text alone at the top-left: no wrapping, icon or selection feedback, which GMF's
	 * WrappingLabel provides.
	 */
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		graphics.drawText(text, getClientArea().getTopLeft());
	}
}
