package com.dravera.pas.platform.gui.tooltip;

/**
 * A tooltip figure the user can activate (by a key while it shows), so that it takes the keyboard
 * (scrolling, copying) instead of the diagram.
 */
public interface IActivatableTooltip {

	void activate();

	void deactivate();
}
