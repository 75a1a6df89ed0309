package com.dravera.pas.platform.gui.editor.ruler;

/**
 * An editor that can reveal the element a marker of its overview ruler was made for.
 */
public interface IOverviewRulerGotoProvider {

	/**
	 * Reveals and selects the element with the given source id (e.g. a ladder rung's id).
	 */
	void gotoMarkerSource(String sourceId);
}
