/*
 * Declares a boolean validate() plus a boolean check that takes one TProductionConsumption value.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.TProductionConsumption;

public interface ATConsumptionListValidator {
	boolean validate();
	boolean validateTProductionConsumption(TProductionConsumption value);
}
