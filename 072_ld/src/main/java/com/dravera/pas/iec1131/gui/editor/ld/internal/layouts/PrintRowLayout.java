package com.dravera.pas.iec1131.gui.editor.ld.internal.layouts;

import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Stacks the rungs and comments of a diagram one below the other. Each child's constraint tells
 * which part of it (its header) must not be split over two printed pages.
 */
public class PrintRowLayout extends ToolbarLayout {

	/** Gives the part of a child, relative to its top, that a page break must not cut. */
	public interface UnbreakableProvider {
		Rectangle getUnbreakablePart();
	}

	public PrintRowLayout() {
		super(false);
		setStretchMinorAxis(true);
		setSpacing(10);
	}

	private final java.util.Map<org.eclipse.draw2d.IFigure, Object> _constraints = new java.util.HashMap<org.eclipse.draw2d.IFigure, Object>();

	@Override
	public void setConstraint(org.eclipse.draw2d.IFigure child, Object constraint) {
		super.setConstraint(child, constraint);
		if (constraint == null) {
			_constraints.remove(child);
		} else {
			_constraints.put(child, constraint);
		}
	}

	@Override
	public Object getConstraint(org.eclipse.draw2d.IFigure child) {
		return _constraints.get(child);
	}
}
