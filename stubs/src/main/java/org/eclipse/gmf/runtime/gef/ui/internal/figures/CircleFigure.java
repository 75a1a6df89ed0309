// Stand-in for org.eclipse.gmf.runtime.gef.ui.internal.figures.CircleFigure (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.gef.ui.internal.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;

/**
 * A node figure drawn as a circle.
 */
public class CircleFigure extends DefaultSizeNodeFigure {
	private int lineWidth = 1;

	public CircleFigure(Dimension size) {
		super(size);
	}

	public CircleFigure(int width, int height) {
		super(width, height);
	}

	/** A circle of the diameter. */
	public CircleFigure(int diameter) {
		this(diameter, diameter);
	}

	public void setLineWidth(int lineWidth) {
		this.lineWidth = lineWidth;
		repaint();
	}

	protected void paintFigure(Graphics g) {
		Rectangle r = getBounds().getCopy().shrink(lineWidth, lineWidth);
		g.setLineWidth(lineWidth);
		g.fillOval(r);
		g.drawOval(r);
	}
}
