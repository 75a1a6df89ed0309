package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors;

import java.util.Map;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gmf.runtime.diagram.ui.figures.IBorderItemLocator;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;

/**
 * How a figure on the border of another looks, and on which side it sits (a draw2d
 * PositionConstants value: 8 west, 16 east).
 */
public class DefaultBorderItemFigureDescriptor extends DefaultFigureDescriptor {

	private final int _side;
	private final IBorderItemLocator _locator;

	public DefaultBorderItemFigureDescriptor(Class<?> figureClass, View view, Dimension size, Color foregroundColor,
			Color backgroundColor, boolean opaque, String imageName, Map<?, ?> figureDescriptors, Border border,
			String toolTip, int side, IBorderItemLocator locator) {
		super(figureClass, view, size, foregroundColor, backgroundColor, opaque, imageName, figureDescriptors, border, toolTip);
		_side = side;
		_locator = locator;
	}

	public int getSide() {
		return _side;
	}

	/** @return the locator placing the figure, or null for the owner's */
	public IBorderItemLocator getLocator() {
		return _locator;
	}
}
