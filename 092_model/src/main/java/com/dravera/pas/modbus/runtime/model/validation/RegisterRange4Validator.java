/*
 * Declares validate() plus boolean checks for production and consumption ELists of
 * TProductionConsumption, the same methods as RegisterRange0Validator.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.TProductionConsumption;

import org.eclipse.emf.common.util.EList;

public interface RegisterRange4Validator {
	boolean validate();
	boolean validateProductionList(EList<TProductionConsumption> value);
	boolean validateConsumptionList(EList<TProductionConsumption> value);
}
