/*
 * Identity conversion: values pass through unchanged in both directions, every value counts as
 * valid, and rounding returns the value alone. It reports a step size of 1 and stays disabled.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversion;

/**
 * Basic implementation of the UnitConversion interface for plain values, i.e. it has no effect.
 */
public class PlainUnitConversion implements UnitConversion {
	
	@Override
	public double valueOf(double originalValue) {
		return originalValue;
	}

	@Override
	public double parseValue(double definedValue) {
		return definedValue;
	}

	@Override
	public boolean isValid(double value) {
		return true;
	}

	@Override
	public double[] getRoundedValues(double value) {
		return new double[] {value};
	}

	@Override
	public double getMinimumValidValue() {
		return 0;
	}

	@Override
	public double getMaximumValidValue() {
		return 0;
	}

	@Override
	public String getUnit() {
		return null;
	}

	@Override
	public int getDefaultUnitStepSize() {
		return 1;
	}

	/**
	 * Left empty, so enabling has no effect and isEnabled keeps returning false.
	 */
	@Override
	public void setEnabled(boolean enable) {
		
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	/**
	 * Any value can be set, because nothing is converted or rounded.
	 */
	@Override
	public boolean canBeAutomaticallySet(double value) {
		return true;
	}

}
