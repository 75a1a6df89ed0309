/*
 * Wraps a main figure in a bordered node whose connections all attach at the west side.
 */
package com.dravera.pas.hwconfig.diagram.internal.custom.figure;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;

/**
 * Bordered node figure, always west anchored
 */
public class WestAnchoredBorderNodeFigure extends BorderedNodeFigure {

	public WestAnchoredBorderNodeFigure(IFigure mainFigure) {
		super(mainFigure);
	}

	/**
	 * Ignores the terminal and builds a fresh anchor on each call, so every connection gets a WEST
	 * anchor.
	 */
	@Override
	public ConnectionAnchor getConnectionAnchor(String terminal) {
		return new FixedWithOffsetConnectionAnchor(this, PositionConstants.WEST);
	}	
}
