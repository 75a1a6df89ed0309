// Stand-in for org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Places a border item on a side of its parent figure (a PositionConstants value), at the
 * constraint's position along that side, half outside by the border offset.
 */
public class BorderItemLocator implements IBorderItemLocator {
	private final IFigure parentFigure;
	private Rectangle constraint = new Rectangle(0, 0, 0, 0);
	private Dimension borderItemOffset = new Dimension(1, 1);
	private int preferredSide = PositionConstants.WEST;
	private int currentSide = PositionConstants.WEST;

	public BorderItemLocator(IFigure parentFigure) {
		this.parentFigure = parentFigure;
	}

	public BorderItemLocator(IFigure parentFigure, int preferredSide) {
		this(parentFigure);
		this.preferredSide = preferredSide;
		this.currentSide = preferredSide;
	}

	public BorderItemLocator(int borderItemOffset, IFigure parentFigure) {
		this(parentFigure);
		this.borderItemOffset = new Dimension(borderItemOffset, borderItemOffset);
	}

	public BorderItemLocator(IFigure borderItem, IFigure parentFigure, Rectangle constraint) {
		this(parentFigure);
		this.constraint = constraint;
	}

	public IFigure getParentFigure() {
		return parentFigure;
	}

	protected Rectangle getParentBorder() {
		return parentFigure.getBounds().getCopy();
	}

	public void setConstraint(Rectangle constraint) {
		this.constraint = constraint;
	}

	public Rectangle getConstraint() {
		return constraint;
	}

	public Dimension getBorderItemOffset() {
		return borderItemOffset;
	}

	public void setBorderItemOffset(Dimension offset) {
		this.borderItemOffset = offset;
	}

	public int getPreferredSideOfParent() {
		return preferredSide;
	}

	public void setPreferredSideOfParent(int side) {
		this.preferredSide = side;
	}

	public int getCurrentSideOfParent() {
		return currentSide;
	}

	public void setCurrentSideOfParent(int side) {
		this.currentSide = side;
	}

	protected Dimension getSize(IFigure borderItem) {
		Dimension size = constraint.getSize();
		return size.width > 0 && size.height > 0 ? size : borderItem.getPreferredSize();
	}

	/** @return where the item goes on its preferred side */
	protected Point getPreferredLocation(IFigure borderItem) {
		return getPreferredLocation(preferredSide, borderItem);
	}

	protected Point getPreferredLocation(int side, IFigure borderItem) {
		Rectangle bounds = getParentBorder();
		Dimension size = getSize(borderItem);
		int x = bounds.x + constraint.x, y = bounds.y + constraint.y;
		switch (side) {
		case PositionConstants.WEST:
			x = bounds.x - size.width + borderItemOffset.width;
			break;
		case PositionConstants.EAST:
			x = bounds.right() - borderItemOffset.width;
			break;
		case PositionConstants.NORTH:
			y = bounds.y - size.height + borderItemOffset.height;
			break;
		case PositionConstants.SOUTH:
			y = bounds.bottom() - borderItemOffset.height;
			break;
		default:
			break;
		}
		return new Point(x, y);
	}

	public Rectangle getValidLocation(Rectangle proposedLocation, IFigure borderItem) {
		// The proposed position is ignored in this stub: only its size is kept, and the item goes
		// to the preferred side. GMF's locator looks for a free spot on the border that is closest
		// to the proposed one.
		return new Rectangle(getPreferredLocation(borderItem), proposedLocation.getSize());
	}

	public void relocate(IFigure borderItem) {
		Dimension size = getSize(borderItem);
		// This stub always places the item on the preferred side, whether or not it overlaps other
		// border items. GMF's locator moves the item to a free spot and sets the current side from
		// where it lands.
		borderItem.setBounds(new Rectangle(getPreferredLocation(borderItem), size));
		setCurrentSideOfParent(preferredSide);
	}
}
