package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.DefinedUnit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversion;

import java.lang.reflect.Array;

/**
 * Adapts a UnitConversion, which works on doubles, to a DefinedUnit of Double, Long or Integer.
 * For any other class it yields null values.
 */
public class DefinedUnitFacade<T> implements DefinedUnit<T> {

	/**
	 * Class of the generic values
	 */
	Class<T> clazz;

	/**
	 * Unit converter
	 */
	UnitConversion unit;

	/**
	 * private constructor
	 * 
	 * @param clazz
	 * @param unit
	 */
	private DefinedUnitFacade(Class<T> clazz, UnitConversion unit) {
		this.clazz = clazz;
		this.unit = unit;
	}

	/**
	 * Creates a facade object for handling measurement units
	 * 
	 * @param clazz
	 *            class for casting
	 * @param unit
	 *            units of measurement
	 * @return facade object
	 */
	public static <T> DefinedUnit<T> create(Class<T> clazz, UnitConversion unit) {
		return new DefinedUnitFacade<T>(clazz, unit);
	}

	/**
	 * proxy method
	 */
	public T valueOf(T originalValue) {
		if (originalValue == null) {
			return null;
		}

		// A T that is not a Number throws ClassCastException here.
		Number value = (Number) originalValue;
		double valueOf = unit.valueOf(value.doubleValue());

		return doubleToGeneric(valueOf);
	}

	/**
	 * proxy method
	 */
	public T valueOf(double value) {
		return doubleToGeneric(unit.valueOf(value));
	}

	/**
	 * proxy method
	 */
	public T parseValue(T definedValue) {
		if (definedValue == null) {
			return null;
		}

		Number value = (Number) definedValue;
		double parseValue = unit.parseValue(value.doubleValue());

		return doubleToGeneric(parseValue);
	}

	/**
	 * proxy method
	 */
	public boolean isValid(T value) {
		// A null value counts as valid.
		if (value == null) {
			return true;
		}

		Number valueToCheck = (Number) value;

		return unit.isValid(valueToCheck.doubleValue());
	}

	/**
	 * proxy method
	 */
	public T[] getRoundedValues(T value) {
		Number valueToRound = (Number) value;

		return getRoundedValues(valueToRound.doubleValue());
	}

	/**
	 * proxy method
	 */
	@SuppressWarnings("unchecked")
	public T[] getRoundedValues(double value) {

		double[] doubleRoundedValues = unit.getRoundedValues(value);

		// Array.newInstance is needed because a generic T[] cannot be created directly. The
		// resulting array has the runtime type of clazz.
		T[] roundedValues = (T[]) Array.newInstance(clazz,
				doubleRoundedValues.length);

		for (int i = 0; i < doubleRoundedValues.length; i++) {
			roundedValues[i] = doubleToGeneric(doubleRoundedValues[i]);
		}

		return roundedValues;
	}

	/**
	 * get the essential methods for each <T> class T values: Integer, Double,
	 * Long
	 * 
	 * @return min value
	 */
	public T getMinimumValidValue() {
		return doubleToGeneric(unit.getMinimumValidValue());
	}

	/**
	 * get the essential methods for each <T> class T values: Integer, Double,
	 * Long
	 * 
	 * @return max value
	 */
	public T getMaximumValidValue() {
		return doubleToGeneric(unit.getMaximumValidValue());
	}

	/**
	 * get the Unit
	 */
	public String getUnit() {
		return unit.getUnit();
	}

	/**
	 * generate generic values
	 * 
	 * @param value
	 * @return gernic class
	 */
	@SuppressWarnings("unchecked")
	private T doubleToGeneric(double value) {
		// Every result is rounded first, even for Double: 2.5 becomes 3.0 and -2.5 becomes -2.0.
		long roundedValue = Math.round(value);

		if (clazz.equals(Double.class)) {
			return clazz.cast(new Double(roundedValue));
		}

		if (clazz.equals(Long.class)) {
			return clazz.cast(new Long(roundedValue));
		}

		if (clazz.equals(Integer.class)) {
			// Values outside the int range wrap when narrowed.
			return clazz.cast(new Integer((int) roundedValue));
		}

		// Classes other than Double, Long and Integer give null.
		return null;
	}
	
	/**
	 * setter
	 * @param unit
	 */
	public void setUnitConversion(UnitConversion unit) {
		this.unit = unit;
	}

	/**
	 * getter
	 */
	public UnitConversion getUnitConversion() {
		return unit;
	}
	
	/**
	 * get the Minimum Valid Value of the unit.
	 * @param defaultMinimumValue
	 * @return minimum valid value
	 */
	public T getMinimumValidValue(double defaultMinimumValue) {
		// A disabled conversion returns the default bound unconverted, only rounded.
		if (!unit.isEnabled()) {
			return doubleToGeneric(defaultMinimumValue);
		}
		double convertedMinimum = unit.valueOf(defaultMinimumValue);
		// Clamps to the conversion's minimum. With a minimum of 5 and a converted bound of 3, the
		// result is 5.
		if(unit.getMinimumValidValue() > convertedMinimum){
			return getMinimumValidValue();
		}
		return doubleToGeneric(convertedMinimum);
	}
	
	/**
	 * get the Max Valid Value of the unit.
	 * @param defaultMaximumValue
	 * @return maximum valid value
	 */
	public T getMaximumValidValue(double defaultMaximumValue) {
		if (!unit.isEnabled()) {
			return doubleToGeneric(defaultMaximumValue);
		}
		double convertedMaximum = unit.valueOf(defaultMaximumValue);
		// The same clamp, applied on the upper side.
		if(unit.getMaximumValidValue() < convertedMaximum){
			return getMaximumValidValue();
		}
		return doubleToGeneric(convertedMaximum);
	}

	@Override
	public boolean isEnabled() {
		return unit.isEnabled();
	}

}
