/*
 * Paints the usual line border and then fills a small right triangle in the bottom-right corner of
 * the figure in the border color. The insets are fixed at 5 pixels on every side whatever the line
 * width is. The stored color and width are written back to the border after each paint.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class TriangleBorder extends LineBorder {

	Color _borderColor;
	int _width;

	final Insets insets = new Insets(5, 5, 5, 5);
	
	public TriangleBorder(Color borderColor, int width) {
		super(borderColor, width);
		this._borderColor = borderColor;
		this._width = width;
	}

	public Insets getInsets(IFigure figure) {
		return insets;

	}

	public void paint(IFigure figure, Graphics graphics, Insets insets) {
		super.paint(figure, graphics, insets);
		Rectangle rect = figure.getBounds();
		
		PointList pList = new PointList();
		pList.addPoint(rect.getBottomRight());
		// The triangle spans 10 pixels left along the bottom edge and 10 pixels up along the right
		// edge, so bounds of (0, 0, 100, 50) give the corners (100, 50), (90, 50) and (100, 40).
		pList.addPoint(new Point(rect.x+rect.width-10, rect.y+rect.height));
		pList.addPoint(new Point(rect.x+rect.width, rect.y+rect.height-10));
		graphics.setBackgroundColor(_borderColor);
		graphics.fillPolygon(pList);
		
		graphics.setForegroundColor(_borderColor);
		graphics.drawPolygon(pList);
		
		this.setColor(_borderColor);
		this.setWidth(_width);
		
	}

}
