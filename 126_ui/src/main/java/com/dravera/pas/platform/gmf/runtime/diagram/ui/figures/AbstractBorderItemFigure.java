package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.ChopboxAnchor;
import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gmf.runtime.diagram.ui.figures.IBorderItemLocator;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultBorderItemFigureDescriptor;

/**
 * A figure on the border of its owner (a port), known by the id of what it shows; drawFigure paints
 * it.
 */
public abstract class AbstractBorderItemFigure extends AbstractFigure implements IBorderItemFigure {

	private final Object _id;
	private IBorderItemLocator _locator;

	public AbstractBorderItemFigure(Object id, DefaultBorderItemFigureDescriptor descriptor) {
		super(descriptor);
		_id = id;
		_locator = descriptor == null ? null : descriptor.getLocator();
	}

	public Object getId() {
		return _id;
	}

	@Override
	public DefaultBorderItemFigureDescriptor getDescriptor() {
		return (DefaultBorderItemFigureDescriptor) super.getDescriptor();
	}

	public void setLocator(IBorderItemLocator locator) {
		_locator = locator;
	}

	public IBorderItemLocator getLocator() {
		return _locator;
	}

	/** The anchor connections leaving the item attach to: its box, wherever the point lies. */
	public ConnectionAnchor getSourceConnectionAnchorAt(Point p) {
		return new ItemAnchor(this);
	}

	/** The anchor connections arriving at the item attach to: its box, wherever the point lies. */
	public ConnectionAnchor getTargetConnectionAnchorAt(Point p) {
		return new ItemAnchor(this);
	}

	/** An anchor at the item's box; asked without a reference point (the multi page router does), its center. */
	private static final class ItemAnchor extends ChopboxAnchor {
		ItemAnchor(IFigure owner) {
			super(owner);
		}

		public Point getLocation(Point reference) {
			return reference == null ? getReferencePoint() : super.getLocation(reference);
		}
	}

	@Override
	protected void paintFigure(Graphics graphics) {
		super.paintFigure(graphics);
		drawFigure(graphics);
	}

	/** Paints the item within its bounds; nothing by default. */
	protected void drawFigure(Graphics graphics) {
	}
}
