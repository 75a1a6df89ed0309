// Stand-in for org.eclipse.gmf.runtime.gef.ui.internal.figures.DiamondFigure (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.gef.ui.internal.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;

/**
 * A node figure drawn as a diamond.
 */
public class DiamondFigure extends DefaultSizeNodeFigure {

	public DiamondFigure(Dimension size) {
		super(size);
	}

	protected void paintFigure(Graphics g) {
		Rectangle r = getBounds().getCopy().shrink(1, 1);
		PointList points = new PointList(4);
		points.addPoint(r.x + r.width / 2, r.y);
		points.addPoint(r.right(), r.y + r.height / 2);
		points.addPoint(r.x + r.width / 2, r.bottom());
		points.addPoint(r.x, r.y + r.height / 2);
		g.fillPolygon(points);
		g.drawPolygon(points);
	}
}
