package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.swt.SWT;

/**
 * A line through points given relative to the figure's own bounds (draw2d 3.2 has only the
 * absolute Polyline), drawn with or without antialiasing.
 */
public class PolylineShape extends Shape {

	private final PointList _points = new PointList();
	private int _antialias = SWT.DEFAULT;

	public void addPoint(Point p) {
		_points.addPoint(p);
		repaint();
	}

	/** Sets the first point (adds it to an empty line). */
	public void setStart(Point p) {
		if (_points.size() == 0) {
			_points.addPoint(p);
		} else {
			_points.setPoint(p, 0);
		}
		repaint();
	}

	/** Sets the last point (adds it while the line has fewer than two). */
	public void setEnd(Point p) {
		if (_points.size() < 2) {
			_points.addPoint(p);
		} else {
			_points.setPoint(p, _points.size() - 1);
		}
		repaint();
	}

	public void setAntialias(int antialias) {
		_antialias = antialias;
		repaint();
	}

	@Override
	protected void fillShape(Graphics graphics) {
	}

	@Override
	protected void outlineShape(Graphics graphics) {
		if (_antialias != SWT.DEFAULT) {
			graphics.setAntialias(_antialias);
		}
		PointList translated = _points.getCopy();
		translated.translate(getBounds().x, getBounds().y);
		graphics.drawPolyline(translated);
	}
}
