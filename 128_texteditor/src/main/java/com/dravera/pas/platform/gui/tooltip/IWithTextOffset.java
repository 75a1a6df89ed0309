package com.dravera.pas.platform.gui.tooltip;

import org.eclipse.draw2d.geometry.Point;

/**
 * A figure whose text does not start at its own origin; a tooltip is placed at the text.
 */
public interface IWithTextOffset {

	Point getTextOrigin();
}
