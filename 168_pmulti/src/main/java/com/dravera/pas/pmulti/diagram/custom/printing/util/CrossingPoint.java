/*
 * Pairs a label with a point; equality compares only the point's x and y, so two crossing points
 * with different labels are equal.
 */
package com.dravera.pas.pmulti.diagram.custom.printing.util;

import org.eclipse.draw2d.geometry.Point;

class CrossingPoint {
	private final String _label;
	private final Point _point;
	
	public CrossingPoint(final String label, final Point point){
		_label=label;
		_point=point;
	}

	public Point getPoint() {
		return _point;
	}
	
	@Override
	public boolean equals(final Object other){
		if(other instanceof CrossingPoint
				&& ((CrossingPoint)other).getPoint().x==getPoint().x
				&&((CrossingPoint)other).getPoint().y==getPoint().y){
			return true;
		}
		return false;
	}
}
