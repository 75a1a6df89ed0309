package com.dravera.pas.hwconfig.diagram.internal.custom.figure;

import org.eclipse.draw2d.AbstractConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * An anchor fixed at the middle of one side of its figure (WEST, EAST, NORTH or SOUTH), whatever
 * the line's other end, moved by a horizontal and a vertical offset.
 */
public class FixedWithOffsetConnectionAnchor extends AbstractConnectionAnchor {

	private final int position;

	private int offsetH;

	private int offsetV;

	public FixedWithOffsetConnectionAnchor(IFigure owner, int position) {
		super(owner);
		this.position = position;
	}

	public void setOffsetH(int offsetH) {
		this.offsetH = offsetH;
	}

	public void setOffsetV(int offsetV) {
		this.offsetV = offsetV;
	}

	public Point getLocation(Point reference) {
		Rectangle bounds = getOwner().getBounds().getCopy().translate(offsetH, offsetV);
		getOwner().translateToAbsolute(bounds);
		switch (position) {
		case PositionConstants.WEST:
			return bounds.getLeft();
		case PositionConstants.EAST:
			return bounds.getRight();
		case PositionConstants.NORTH:
			return bounds.getTop();
		case PositionConstants.SOUTH:
			return bounds.getBottom();
		default:
			return bounds.getCenter();
		}
	}
}
