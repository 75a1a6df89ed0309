/*
 * Keeps one attribute value in two forms: a double in the unit conversion's generic scale, and a
 * typed value for display. Until a defined unit is attached, the value passes straight through.
 * After that, setValue converts input into the double, and getValue rebuilds the typed value from
 * it, which the check methods compare.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.DefinedUnit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversion;

/**
 * This class should handle the roundings of definedUnits. -> No rounding when
 * not needed so that shared unit values keep the same, but rounding if needed
 * to display the rounded value.
 */
public class ObservableAttributeValue<T> {

	/**
	 * Generic-scale double; 0 when empty or not yet seeded.
	 */
	double value;
	/**
	 * Typed value; null marks the attribute empty for every getter and check.
	 */
	T roundedValue;
	DefinedUnit<T> definedUnit;

	public ObservableAttributeValue() {
	}

	public ObservableAttributeValue(T value) {
		roundedValue = value;
	}

	@SuppressWarnings("unchecked")
	public void setDefinedUnit(Class<T> type, UnitConversion conversion) {
		if (definedUnit == null) {
			definedUnit = DefinedUnitFacade.create(type, conversion);
			// Seeded only on the first call, from the raw number without the conversion; later
			// calls keep this double and swap only the conversion.
			value = roundedValue == null ? 0 : ((Number) roundedValue).doubleValue();
		} else {
			definedUnit.setUnitConversion(conversion);
		}
	}

	public boolean hasRoundingProblem() {
		if (isEnabled() && !isEmpty()) {
			if (hasInvalidConversion() || !definedUnit.isValid(definedUnit.valueOf(value)))
				return true;
		}
		return false;
	}

	public boolean hasInvalidConversion() {
		if (isEnabled() && !isEmpty()) {
			T convertedValue = definedUnit.parseValue(definedUnit.valueOf(value));
			// True when rebuilding the typed value from the stored double no longer gives the one
			// set last.
			return !convertedValue.equals(roundedValue);
		}
		return false;
	}

	public void setValue(T value) {
		if (definedUnit == null) {
			roundedValue = value;
		} else if (value == null) {
			this.value = 0;
			roundedValue = null;
		} else {
			// The double goes through the conversion, while the typed value is parsed by the
			// defined unit directly.
			this.value = convertToGenericValue(value);
			roundedValue = definedUnit.parseValue(value);
		}
	}

	private double convertToGenericValue(T value) {
		Number valueAsNumber = (Number) value;
		return definedUnit.getUnitConversion().parseValue(valueAsNumber.doubleValue());
	}

	public T getValue() {
		if (isEmpty())
			return null;
		if (hasDefinedUnit()) {
			return definedUnit.valueOf(value);
		} else {
			return roundedValue;
		}
	}

	public boolean isEmpty() {
		if (roundedValue == null) {
			return true;
		}
		return false;
	}

	private boolean isEnabled() {
		// The instanceof test also rejects a null unit.
		if (definedUnit instanceof DefinedUnit && definedUnit.isEnabled())
			return true;
		return false;
	}

	public boolean hasValue(T objectValue) {
		if (objectValue == null)
			return false;
		if (hasDefinedUnit()) {
			// Double.compare treats NaN as equal to itself and 0.0 as different from -0.0.
			if (Double.compare(this.value, convertToGenericValue(objectValue)) == 0) {
				return true;
			}
			return false;
		} else {
			return objectValue.equals(roundedValue);
		}
	}

	public T getPlainValue() {
		return this.roundedValue;
	}

	public void setPlainValue(T value) {
		roundedValue = value;
		// Skips any conversion; a non-numeric value leaves the old double as it was.
		if (value instanceof Number) {
			this.value = ((Number) value).doubleValue();
		}
	}

	public void dispose() {
		roundedValue = null;
		definedUnit = null;
	}

	public DefinedUnit<T> getDefinedUnit() {
		return definedUnit;
	}

	public boolean hasDefinedUnit() {
		return definedUnit != null;
	}

	public T[] getRoundedValues() {
		// dieses wird momentan auch im getRoundedValues(double value) gefuehrt ->
		// Rundungsfehler?
		double originalConversion = definedUnit.getUnitConversion().valueOf(value);

		T roundedVal = getValue();
		// If converting the double gives exactly the displayed value, the typed value is passed so
		// its lower precision is kept; otherwise the full double is rounded.
		if (Double.compare(originalConversion, ((Number) roundedVal).doubleValue()) == 0) {
			// keep lower precision like in other non-changable fields
			return definedUnit.getRoundedValues(roundedVal);
		}
		return definedUnit.getRoundedValues(originalConversion);
	}

	public boolean canBeAutomaticallySet() {
		// Without a defined unit there is no conversion to ask.
		if (!hasDefinedUnit())
			return false;
		return definedUnit.getUnitConversion().canBeAutomaticallySet(value);
	}
}
