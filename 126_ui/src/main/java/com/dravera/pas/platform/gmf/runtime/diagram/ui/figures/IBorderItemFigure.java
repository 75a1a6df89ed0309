package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gmf.runtime.diagram.ui.figures.IBorderItemLocator;

/**
 * A figure sitting on the border of its owner, placed by a locator.
 */
public interface IBorderItemFigure extends IFigure {

	void setLocator(IBorderItemLocator locator);

	IBorderItemLocator getLocator();
}
