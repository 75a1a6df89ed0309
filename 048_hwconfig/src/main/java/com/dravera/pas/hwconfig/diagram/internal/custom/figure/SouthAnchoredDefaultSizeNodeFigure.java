/*
 * Default-size node figure whose connection anchors are all placed on the south side; both
 * constructors only pass the default size on to the superclass.
 */
package com.dravera.pas.hwconfig.diagram.internal.custom.figure;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;

/**
 * Main figure, always south aligned
 */
public class SouthAnchoredDefaultSizeNodeFigure extends DefaultSizeNodeFigure {

	public SouthAnchoredDefaultSizeNodeFigure(Dimension defSize) {
		super(defSize);
	}

	public SouthAnchoredDefaultSizeNodeFigure(int defSizeWidth, int defSizeHeight) {
		super(defSizeWidth, defSizeHeight);
	}
	

	/**
	 * The terminal id is ignored and a new anchor is created per call, so every terminal maps to
	 * SOUTH.
	 */
	@Override
	public ConnectionAnchor getConnectionAnchor(String terminal) {
		return new FixedWithOffsetConnectionAnchor(this, PositionConstants.SOUTH);
	}
	
}
