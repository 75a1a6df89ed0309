package com.dravera.pas.hwconfig.diagram.internal.edit.helpers;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderItemLocator;

/**
 * This ItemLocator is used to display the slot number (Button) correctly formatted and aligned.
 *
 */
public class SlotNumberItemLocator extends BorderItemLocator {

	/**
	 * @param parentFigure
	 * @param preferredSide
	 */
	public SlotNumberItemLocator(IFigure parentFigure, int preferredSide) {
		super(parentFigure, preferredSide);
	}

	/**
	 * Centre aligns displaying button and shifts down
	 *
	 * @param side
	 * @param borderItem
	 */
	protected Point getPreferredLocation(int side, IFigure borderItem) {
		Point preferredLoc = super.getPreferredLocation(side, borderItem);
		// Shifting left by half the item's width centres it on the preferred point. For example, a
		// width of 30 moves x by -15. y then moves down 20 pixels.
		int centre_align = borderItem.getSize().width / 2;
		preferredLoc.x -= centre_align;
		preferredLoc.y += 20;
		return preferredLoc;
	}

	/**
	 * Do not relocate it on Parent leave as is. Same for borders.
	 *
	 * @param suggestedLocation
	 * @param parentSide
	 * @param borderItem
	 */
	protected Point locateOnParent(Point suggestedLocation, int parentSide, IFigure borderItem) {
		// Returning the suggestion unchanged turns off BorderItemLocator's placement adjustment on
		// the parent.
		return suggestedLocation;
	}

	/**
	 * Do not relocate it on Parent leave as is. Same for borders.
	 */
	protected Point locateOnBorder(Point suggestedLocation, int borderSide, int circuitCount, IFigure borderItem) {
		// Also ignores circuitCount and the border side, so overlapping items are not spread
		// apart.
		return suggestedLocation;
	}

	/**
	 * Relocate it to the correct position, still on the border
	 *
	 * @param borderItem
	 */
	public void relocate(IFigure borderItem) {
		Dimension size = getSize(borderItem);
		// The side is forced to NORTH on every relocate, whatever preferredSide was passed to the
		// constructor.
		setPreferredSideOfParent(PositionConstants.NORTH);
		Point ptNewLocation = locateOnBorder(getPreferredLocation(borderItem), getPreferredSideOfParent(), 0,
				borderItem);
		borderItem.setBounds(new Rectangle(ptNewLocation, size));
		setCurrentSideOfParent(PositionConstants.NORTH);
	}
}
