package com.dravera.pas.platform.gui.tooltip;

/**
 * A tooltip figure whose text can be copied to the clipboard.
 */
public interface ICopyableTooltip {

	/** @return the text a copy puts on the clipboard */
	String getCopyText();
}
