/*
 * Register range 0, which has both production and consumption lists of TProductionConsumption and
 * exposes only list getters, with no setters.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface RegisterRange0 extends PObject {
	
	EList<TProductionConsumption> getProductionList();

	EList<TProductionConsumption> getConsumptionList();

}
