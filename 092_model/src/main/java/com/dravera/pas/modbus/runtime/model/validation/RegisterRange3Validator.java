/*
 * Has the same shape as RegisterRange1Validator: validate() and a boolean check on a consumption
 * EList of TProductionConsumption.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.TProductionConsumption;

import org.eclipse.emf.common.util.EList;

public interface RegisterRange3Validator {
	boolean validate();
	boolean validateConsumptionList(EList<TProductionConsumption> value);
}
