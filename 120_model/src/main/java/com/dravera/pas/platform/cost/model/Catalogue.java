package com.dravera.pas.platform.cost.model;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;

/**
 * This class models a cost object component.
 * 
 * It describes the cost object of a device or service. The cost object is a collection of chargeable items.
 */
public interface Catalogue extends PBaseObject {

	/**
	 * @return the chargeableItem
	 */
	EList<ChargeableItem> getChargeableItem();

}
