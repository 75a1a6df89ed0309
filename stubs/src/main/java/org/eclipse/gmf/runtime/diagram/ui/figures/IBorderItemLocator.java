// Stand-in for org.eclipse.gmf.runtime.diagram.ui.figures.IBorderItemLocator (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Places a figure on the border of its parent figure.
 */
public interface IBorderItemLocator extends Locator {

	void setConstraint(Rectangle constraint);

	Rectangle getValidLocation(Rectangle proposedLocation, IFigure borderItem);

	int getCurrentSideOfParent();
}
