package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import org.eclipse.jface.viewers.ViewerSorter;

/**
 * The abstraction of the {@link org.eclipse.jface.viewers.ViewerSorter} of the
 * table. In order to know the current column that the sorter is applied on, the
 * variable {@link #setColumn(int)} must be invoked. Every sorter that is created
 * under this {@link ICMSharedTableViewerSorter} must handle the current column
 * by implementing this.
 * 
 * 
 */
public abstract class ICMSharedTableViewerSorter extends ViewerSorter {

	/**
	 * Sets the variable {@link #setColumn(int)}. of this sorter. This is
	 * necessary in order to know the current column its applied on from every
	 * sorter that is created for this type of sorters.
	 * 
	 * @param column
	 *            the column that is currently selected for the sort.
	 */
	public abstract void setColumn(int column);

}
