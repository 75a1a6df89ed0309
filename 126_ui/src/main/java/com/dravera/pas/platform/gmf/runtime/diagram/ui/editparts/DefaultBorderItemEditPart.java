/*
 * Builds a border item's figure by reflection from the descriptor given at construction, and
 * installs the figure's locator as the border item locator when the figure has one. createFigure
 * hands off to createNodeShape, which returns null when there is no descriptor, figure descriptor
 * or figure class.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.diagram.ui.editparts.AbstractBorderItemEditPart;
import org.eclipse.gmf.runtime.notation.View;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.BorderItemEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.IBorderItemFigure;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultBorderItemFigureDescriptor;

/**
 * A border item edit part (a port) made from its descriptor: its figure is an instance of the
 * descriptor's figure class, made with the element it shows and the descriptor.
 */
public abstract class DefaultBorderItemEditPart extends AbstractBorderItemEditPart {

	private final BorderItemEditPartDescriptor _descriptor;

	public DefaultBorderItemEditPart(View view, BorderItemEditPartDescriptor descriptor) {
		super(view);
		_descriptor = descriptor;
	}

	public BorderItemEditPartDescriptor getDescriptor() {
		return _descriptor;
	}

	@Override
	protected IFigure createFigure() {
		return createNodeShape();
	}

	public IBorderItemFigure createNodeShape() {
		DefaultBorderItemFigureDescriptor figureDescriptor = _descriptor == null ? null : _descriptor.getFigureDescriptor();
		if (figureDescriptor == null || figureDescriptor.getFigureClass() == null) {
			return null;
		}
		Object id = ((View) getModel()).getElement();
		try {
			// The figure class needs a public constructor taking (Object,
			// DefaultBorderItemFigureDescriptor); the view's semantic element is passed as the
			// first argument.
			IBorderItemFigure figure = (IBorderItemFigure) figureDescriptor.getFigureClass()
					.getConstructor(Object.class, DefaultBorderItemFigureDescriptor.class).newInstance(id, figureDescriptor);
			if (figure.getLocator() != null) {
				setBorderItemLocator(figure.getLocator());
			}
			return figure;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot make the figure " + figureDescriptor.getFigureClass(), e); //$NON-NLS-1$
		}
	}
}
