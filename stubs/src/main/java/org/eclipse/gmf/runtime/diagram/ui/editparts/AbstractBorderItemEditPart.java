// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderItemEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.gmf.runtime.diagram.ui.figures.IBorderItemLocator;
import org.eclipse.gmf.runtime.notation.View;

/**
 * An edit part placed on its parent's border by a locator.
 */
public abstract class AbstractBorderItemEditPart extends ShapeNodeEditPart implements IBorderItemEditPart {
	private IBorderItemLocator borderItemLocator;

	public AbstractBorderItemEditPart(View view) {
		super(view);
	}

	public IBorderItemLocator getBorderItemLocator() {
		return borderItemLocator;
	}

	public void setBorderItemLocator(IBorderItemLocator locator) {
		this.borderItemLocator = locator;
	}

	/** A border item's bounds go to its locator, not to the parent's layout. */
	protected void refreshBounds() {
		View view = getNotationView();
		if (borderItemLocator != null && view instanceof org.eclipse.gmf.runtime.notation.Node
				&& ((org.eclipse.gmf.runtime.notation.Node) view).getLayoutConstraint() instanceof org.eclipse.gmf.runtime.notation.Bounds) {
			org.eclipse.gmf.runtime.notation.Bounds b = (org.eclipse.gmf.runtime.notation.Bounds) ((org.eclipse.gmf.runtime.notation.Node) view)
					.getLayoutConstraint();
			borderItemLocator.setConstraint(new org.eclipse.draw2d.geometry.Rectangle(b.getX(), b.getY(), b.getWidth(), b.getHeight()));
		}
	}
}
