// Stand-in for org.eclipse.gmf.runtime.draw2d.ui.figures.OneLineBorder (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.draw2d.ui.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

/**
 * A border drawn as one line on one side (a PositionConstants value) of the figure.
 */
public class OneLineBorder extends LineBorder {
	private final int position;

	public OneLineBorder(Color color, int width, int position) {
		super(color, width);
		this.position = position;
	}

	public OneLineBorder(int width, int position) {
		super(width);
		this.position = position;
	}

	public Insets getInsets(IFigure figure) {
		int w = getWidth();
		switch (position) {
		case PositionConstants.TOP:
			return new Insets(w, 0, 0, 0);
		case PositionConstants.BOTTOM:
			return new Insets(0, 0, w, 0);
		case PositionConstants.LEFT:
			return new Insets(0, w, 0, 0);
		case PositionConstants.RIGHT:
			return new Insets(0, 0, 0, w);
		default:
			return new Insets(0);
		}
	}

	public void paint(IFigure figure, Graphics graphics, Insets insets) {
		Rectangle r = getPaintRectangle(figure, insets);
		graphics.setLineWidth(getWidth());
		if (getColor() != null) {
			graphics.setForegroundColor(getColor());
		}
		switch (position) {
		case PositionConstants.TOP:
			graphics.drawLine(r.x, r.y, r.right(), r.y);
			break;
		case PositionConstants.BOTTOM:
			graphics.drawLine(r.x, r.bottom() - 1, r.right(), r.bottom() - 1);
			break;
		case PositionConstants.LEFT:
			graphics.drawLine(r.x, r.y, r.x, r.bottom());
			break;
		case PositionConstants.RIGHT:
			graphics.drawLine(r.right() - 1, r.y, r.right() - 1, r.bottom());
			break;
		default:
			break;
		}
	}
}
