package com.dravera.pas.platform.gui.internal.providers;

/**
 * A domain's link of the problems view to its editors and objects.
 */
public interface IProblemsViewLinkProvider {

	/** @return the filter of the domain's markers for the current editor or selection */
	IProblemsViewSelectionFilter getFilterForSelection();
}
