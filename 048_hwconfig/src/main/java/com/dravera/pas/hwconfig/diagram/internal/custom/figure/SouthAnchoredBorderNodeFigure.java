/*
 * Wraps a main figure in a bordered node whose connections all attach at the south side.
 */
package com.dravera.pas.hwconfig.diagram.internal.custom.figure;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;

/**
 * Bordered node figure, always south anchored
 */
public class SouthAnchoredBorderNodeFigure extends BorderedNodeFigure {

	public SouthAnchoredBorderNodeFigure(IFigure mainFigure) {
		super(mainFigure);
	}

	/**
	 * Ignores the terminal and builds a fresh anchor on each call, so every connection gets a
	 * SOUTH anchor.
	 */
	@Override
	public ConnectionAnchor getConnectionAnchor(String terminal) {
		return new FixedWithOffsetConnectionAnchor(this, PositionConstants.SOUTH);
	}	
}
