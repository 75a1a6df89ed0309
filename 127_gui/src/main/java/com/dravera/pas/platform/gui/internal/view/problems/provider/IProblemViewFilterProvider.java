package com.dravera.pas.platform.gui.internal.view.problems.provider;

import java.util.List;

/**
 * Offers the problems view a filter of an editor's markers: the marker types it shows, under a menu
 * label.
 */
public interface IProblemViewFilterProvider {

	/** @return the ids of the marker types the filter shows */
	List<String> getFilters();

	/** @return the label of the filter in the view's filter menu */
	String getFilterMenuLabel();
}
