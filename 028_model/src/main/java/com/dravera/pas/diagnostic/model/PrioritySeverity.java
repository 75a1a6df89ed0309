/*
 * Declares a model object with a required name and a required integer number, each with a getter
 * and setter.
 */
package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * @model
 */
public interface PrioritySeverity extends PBaseObject {

	/**
	 * @model required="true"
	 */	
	void setName(String value);
	String getName();
	
	/**
	 * @model required="true"
	 */
	int getNumber();
	void setNumber(int aNumber);
}
