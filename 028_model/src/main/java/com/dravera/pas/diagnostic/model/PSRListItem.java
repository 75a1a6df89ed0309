package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * 
 * base type of items for priority scope responsibility list items
 * 
 */
public interface PSRListItem extends PBaseObject {
	
	/**
	 * name information from the list items
	 * 
	 * @return String
	 */
	String getName();
	/**
	 * 
	 * @param value String
	 */
	void setName(String value);
	/**
	 * number of the list item
	 * 
	 * @return  int
	 */
	int getNumber();
	/**
	 * 
	 * @param value int
	 */
	void setNumber(int value);
}
