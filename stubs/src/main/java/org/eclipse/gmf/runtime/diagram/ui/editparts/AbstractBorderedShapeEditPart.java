// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderedShapeEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A shape whose children may sit on its border: its figure is a bordered node figure around the
 * main figure.
 */
public abstract class AbstractBorderedShapeEditPart extends ShapeNodeEditPart {
	private IFigure mainFigure;

	public AbstractBorderedShapeEditPart(View view) {
		super(view);
	}

	protected NodeFigure createNodeFigure() {
		return new BorderedNodeFigure(createMainFigure());
	}

	/** @return the figure inside the border */
	protected NodeFigure createMainFigure() {
		return new NodeFigure();
	}

	public IFigure getMainFigure() {
		if (mainFigure == null) {
			mainFigure = getBorderedFigure().getMainFigure();
		}
		return mainFigure;
	}

	public BorderedNodeFigure getBorderedFigure() {
		return (BorderedNodeFigure) getFigure();
	}

	protected void addBorderItem(IFigure borderItemContainer, IBorderItemEditPart borderItemEditPart) {
		borderItemContainer.add(borderItemEditPart.getFigure(), borderItemEditPart.getBorderItemLocator());
	}

	protected void addChildVisual(EditPart childEditPart, int index) {
		if (childEditPart instanceof IBorderItemEditPart) {
			addBorderItem(getBorderedFigure().getBorderItemContainer(), (IBorderItemEditPart) childEditPart);
		} else {
			super.addChildVisual(childEditPart, index);
		}
	}

	protected void removeChildVisual(EditPart childEditPart) {
		if (childEditPart instanceof IBorderItemEditPart) {
			getBorderedFigure().getBorderItemContainer().remove(((IBorderItemEditPart) childEditPart).getFigure());
		} else {
			super.removeChildVisual(childEditPart);
		}
	}
}
