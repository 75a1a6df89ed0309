package com.dravera.pas.platform.gui.tooltip;

/**
 * A tooltip figure whose content can be scrolled with the arrow keys.
 */
public interface IScrollableTooltip {

	void handleScrollUp();

	void handleScrollDown();

	void handleScrollLeft();

	void handleScrollRight();
}
