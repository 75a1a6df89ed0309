package com.dravera.pas.platform.cost.model;

import org.eclipse.emf.ecore.EObject;

/**
 * This class models a chargeable object component.
 * 
 */
public interface ChargeableItem extends EObject {

	/**
	 * @return the category
	 */
	ItemCategories getCategory();

	/**
	 * @param value the category to set
	 */
	void setCategory( ItemCategories value );

	/**
	 * @return the cost
	 */
	PASunit getCost();
	
	/**
	 * @param value the cost to set
	 */
	void setCost( PASunit value );
	
	/**
	 * Getter for id.
	 * @return id
	 */
	String getId();
	
	/**
	 * Setter for id.
	 * @param value the id to set
	 */
	void setId( String value );

	/**
	 * @return the payPerInstance
	 */
	boolean isPayPerInstance();
	
	/**
	 * @param value the payPerInstance to set
	 */
	void setPayPerInstance( boolean value );
	
	/**
	 * @return the name
	 */
	String getName();
	
	/**
	 * @param value the name to set
	 */
	void setName( String value );
	
	/**
	 * @return the description
	 */
	String getDescription();
	
	/** 
	 * @param value the description
	 */
	void setDescription ( String value );

	/**
	 * @return the version
	 */
	String getVersion();
	
	/** 
	 * @param value the version
	 */
	void setVersion ( String value );

}
