/*
 * Holds one TProductionConsumption reference through a getter and setter, in the same shape as
 * ATConsumptionList.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface ATProductionList extends PObject {

	TProductionConsumption getTProductionConsumption();

	void setTProductionConsumption(TProductionConsumption value);

}
