/*
 * Declares validate() and boolean checks for four register-range objects, RegisterRange0, 1, 3 and
 * 4, plus an auto update rate flag and its int value. Each range type has its own validator
 * interface in this package that declares its list checks.
 */
package com.dravera.pas.modbus.runtime.model.validation;

import com.dravera.pas.modbus.runtime.model.RegisterRange0;
import com.dravera.pas.modbus.runtime.model.RegisterRange1;
import com.dravera.pas.modbus.runtime.model.RegisterRange3;
import com.dravera.pas.modbus.runtime.model.RegisterRange4;

public interface ModbusMappingTableValidator {
	boolean validate();
	boolean validateRegisterRange0(RegisterRange0 value);
	boolean validateRegisterRange1(RegisterRange1 value);
	boolean validateRegisterRange3(RegisterRange3 value);
	boolean validateRegisterRange4(RegisterRange4 value);
	/**
	 * The flag and the rate are passed to separate methods, so neither check receives the other
	 * value as an argument.
	 */
	boolean validateAutoUpdateRateEnabled(boolean value);
	boolean validateUpdateRateValue(int value);
}
