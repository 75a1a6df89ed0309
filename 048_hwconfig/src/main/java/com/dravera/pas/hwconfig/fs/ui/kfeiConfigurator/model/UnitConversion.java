package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model;

/**
 * Converts plain doubles between default units and user-defined units.
 */
public interface UnitConversion {

	// constants
	
	public final static double MAXIMAL_POSITION_RANGE = Math.pow(2, 29) - 1;

	/**
	 * 2^32 - 1 = 4294967295, which is exactly representable as a double.
	 */
	public final static double MAX_INT32 = Math.pow(2, 32) - 1;

	// convert value to user defined units
	
	public double valueOf(double originalValue);

	// convert value to default units
	
	public double parseValue(double definedValue);

	// checks if value is valid to set
	
	public boolean isValid(double value);

	// returns a nearest neighbor
	
	public double[] getRoundedValues(double value);

	// getter
	
	public double getMinimumValidValue();

	public double getMaximumValidValue();

	public String getUnit();

	public int getDefaultUnitStepSize();

	// setter
	
	public void setEnabled(boolean isEnabled);

	public boolean isEnabled();

	public boolean canBeAutomaticallySet(double value);

}
