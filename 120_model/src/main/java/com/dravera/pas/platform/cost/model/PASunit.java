package com.dravera.pas.platform.cost.model;

import org.eclipse.emf.ecore.EObject;

/**
 * This class models a cost unit.
 */
public interface PASunit extends EObject {
	/**
	 * @return the amount
	 */
	long getAmount();
	
	/**
	 * @param value the amount to set
	 */
	void setAmount(long value);
}
