// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.figures.BorderItemContainerFigure (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.internal.figures;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Locator;

/**
 * Holds the border items of a bordered node figure; each child is placed by its locator.
 */
public class BorderItemContainerFigure extends Figure {

	public BorderItemContainerFigure() {
		setLayoutManager(new org.eclipse.draw2d.DelegatingLayout());
	}

	public boolean containsPoint(int x, int y) {
		for (Object child : getChildren()) {
			if (((IFigure) child).containsPoint(x, y)) {
				return true;
			}
		}
		return false;
	}

	public void add(IFigure figure, Object constraint, int index) {
		super.add(figure, constraint instanceof Locator ? constraint : null, index);
	}
}
