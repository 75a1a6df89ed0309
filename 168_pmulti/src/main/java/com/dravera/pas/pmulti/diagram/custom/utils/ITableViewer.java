package com.dravera.pas.pmulti.diagram.custom.utils;

/**
 * A class that implements this interface provides the functionality to add,
 * remove and update the <code>TableViewer</code>
 * 
 */
public interface ITableViewer {

	/**
	 * Implementations add or remove one row object. updateTable refreshes the whole table.
	 */
	public void addItem(Object obj);

	public void removeItem(Object obj);

	public void updateTable();

}
