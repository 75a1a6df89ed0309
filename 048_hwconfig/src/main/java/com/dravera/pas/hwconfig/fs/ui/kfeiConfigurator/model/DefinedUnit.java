package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model;

/**
 * Typed view that converts values between default units and user-defined units.
 */
public interface DefinedUnit<T> {

	// convert value to user defined units
	
	public T valueOf(T originalValue);

	/**
	 * Takes a raw double and returns the converted value in the generic type.
	 */
	public T valueOf(double originalValue);

	// convert value to default units
	
	public T parseValue(T definedValue);

	// checks if value is valid to set
	
	public boolean isValid(T value);

	// returns a nearest neighbor
	
	public T[] getRoundedValues(T value);

	public T[] getRoundedValues(double value);

	// getter
	
	public T getMinimumValidValue();
	
	public T getMinimumValidValue(double defaultMinimumValue);

	public T getMaximumValidValue();
	
	public T getMaximumValidValue(double defaultMaximumValue);

	public void setUnitConversion(UnitConversion unit);

	public UnitConversion getUnitConversion();

	public String getUnit();

	public boolean isEnabled();

}
