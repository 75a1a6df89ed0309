/*
 * Paints a cabinet's fill level as the text current/max, gray normally and red when the current
 * size exceeds the maximum.
 */
package com.dravera.pas.hwconfig.diagram.internal.custom.figure;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.gef.ui.internal.figures.DiamondFigure;

/**
 * Diagram figure Cabinet + Size
 */
public class CabinetSizeNodeFigure extends DiamondFigure {

	private int _currentSize;

	private int _maxSize;

	public CabinetSizeNodeFigure(Dimension size, int currentSize, int maxSize) {
		super(size);

		_currentSize = currentSize;
		_maxSize = maxSize;
	}

	protected void paintFigure(Graphics graphics) {

		Rectangle r = new Rectangle();
		r.x = this.bounds.x;
		r.y = this.bounds.y;
		r.width = this.bounds.width - 1;
		r.height = this.bounds.height - 1;

		graphics.setForegroundColor(ColorConstants.gray);
		
		// The test is strictly greater than, so 4/4 stays gray and 5/4 turns red.
		if (overSize())
			graphics.setForegroundColor(ColorConstants.red);

		String test = _currentSize + "/" + _maxSize;
		
		// With a maximum of 0 or less nothing is drawn, even when the current size is above it;
		// for 3 and 8 the text reads 3/8.
		if (_maxSize > 0)
			graphics.drawString(test, r.x + 5, r.y + 5);
		
	}
	
	private boolean overSize() {
		if (_currentSize > _maxSize)
			return true;
		else
			return false;
	}	
	
	public int getCurrentCabinetSize() { 
		return _currentSize; 
	}
	
	public int getMaximumCabinetSize() { 
		return _maxSize; 
	}


}
