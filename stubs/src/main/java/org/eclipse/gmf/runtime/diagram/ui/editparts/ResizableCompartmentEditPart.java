// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ResizableCompartmentEditPart (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.diagram.ui.figures.ResizableCompartmentFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * A compartment shown in a resizable compartment figure; its children go in the figure's content
 * pane.
 */
public abstract class ResizableCompartmentEditPart extends CompartmentEditPart {

	public ResizableCompartmentEditPart(View view) {
		super(view);
	}

	public String getCompartmentName() {
		return getNotationView() == null ? null : getNotationView().getType();
	}

	protected IFigure createFigure() {
		return new ResizableCompartmentFigure(getCompartmentName(), getMapMode());
	}

	public ResizableCompartmentFigure getCompartmentFigure() {
		return (ResizableCompartmentFigure) getFigure();
	}

	public IFigure getContentPane() {
		return getCompartmentFigure().getContentPane();
	}

	/** Sets the share of the parent this compartment takes. */
	protected void setRatio(Double ratio) {
	}
}
