package com.dravera.pas.diagnostic.model;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * holds the information about a remedy of a diagnostic this is a listelement 
 *
 */
public interface Remedy extends EObject{
	
	/**
	 * text that describes the remedy
	 * 
	 * @return String
	 */
	String getText();
	/**
	 * 
	 * @param value  String
	 */
	void setText(String value);
	
	/**
	 * entry of item list for responsibility
	 * 
	 * @return PSRListItem
	 */
	PSRListItem getResponsibility();
	/**
	 * 
	 * @param value PSRListItem
	 */
	void setResponsibility (PSRListItem value);
	/**
	 * entry of item list for scope 
	 * 
	 * @return  PSRListItem
	 */
	PSRListItem getScope();
	/**
	 * 
	 * @param value PSRListItem
	 */
	void setScope (PSRListItem value);
	
	
	/**
	 * location of the remedy
	 * 
	 * @return  LocationInformation 
	 */
	LocationInformation getLocation();
	
	/**
	 * 
	 * @param value  LocationInformation
	 */
	void setLocation(LocationInformation value);
	

}
