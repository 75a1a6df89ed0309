/*
 * Has the same two methods as the consumption list validator: validate() and a boolean
 * TProductionConsumption check.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.TProductionConsumption;

public interface ATProductionListValidator {
	boolean validate();
	boolean validateTProductionConsumption(TProductionConsumption value);
}
