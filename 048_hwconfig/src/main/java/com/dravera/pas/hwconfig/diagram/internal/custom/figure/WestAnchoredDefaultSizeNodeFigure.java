/*
 * Default-size node figure that gives a west-side anchor only to the terminal named WEST and
 * leaves every other terminal to the superclass default.
 */
package com.dravera.pas.hwconfig.diagram.internal.custom.figure;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;

/**
 * Main figure, left aligned connection anchor
 */
public class WestAnchoredDefaultSizeNodeFigure extends DefaultSizeNodeFigure {

	public WestAnchoredDefaultSizeNodeFigure(Dimension defSize) {
		super(defSize);
	}

	public WestAnchoredDefaultSizeNodeFigure(int defSizeWidth, int defSizeHeight) {
		super(defSizeWidth, defSizeHeight);
	}
	

	@Override
	public ConnectionAnchor getConnectionAnchor(String terminal) {
		
		// The match is exact and case-sensitive, so "west" or an empty id falls back to the
		// superclass; the terminal must not be null, since isEmpty is called on it.
		if (!terminal.isEmpty() && terminal.compareTo("WEST") == 0) {
			return new FixedWithOffsetConnectionAnchor(this, PositionConstants.WEST);
		}
		else {

			return super.getConnectionAnchor(terminal);
		}
	}
	
}
