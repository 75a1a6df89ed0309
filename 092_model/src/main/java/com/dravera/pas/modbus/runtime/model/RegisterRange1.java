/*
 * Register range 1, which holds only a consumption list and no production list.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

public interface RegisterRange1 extends PObject {
	
	EList<TProductionConsumption> getConsumptionList();

}
