/*
 * Wraps one TProductionConsumption reference behind a getter and setter, as a PObject model
 * element.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface ATConsumptionList extends PObject {
	
	TProductionConsumption getTProductionConsumption();

	void setTProductionConsumption(TProductionConsumption value);

}
