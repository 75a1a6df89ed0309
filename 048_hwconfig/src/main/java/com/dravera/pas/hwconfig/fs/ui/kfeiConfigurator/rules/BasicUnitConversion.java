package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversion;

import java.io.Serializable;

/**
 * Abstract class implementing conversion methods specific to the UDU (user defined unit).
 */
public abstract class BasicUnitConversion implements UnitConversion, Serializable {
    private static final long serialVersionUID = 1L;
    private boolean enabled = false;

    /**
     * Retrieves the factor used to convert a default unit value into the user-defined unit.
     * @return the conversion constant
     */
    protected abstract double getConversionConstant();

    /**
     * When enabled, multiplies by the conversion constant, e.g. constant 0.5 and value 10 give 5.
     * When disabled, the value is returned unchanged.
     */
    @Override
    public double valueOf(double originalValue) {
        if (enabled) {
            return getConversionConstant() * originalValue;
        }
        return originalValue;
    }

    /**
     * Inverse of valueOf: with constant 0.5, a defined value of 5 gives 10.
     */
    @Override
    public double parseValue(double definedValue) {
        if (enabled) {
            return definedValue / getConversionConstant();
        }
        return definedValue;
    }

    @Override
    public boolean isValid(double value) {
        if (enabled) {
            // When enabled, only exact multiples of the minimum valid value pass. When disabled,
            // every value passes.
            if (Double.compare(value % getMinimumValidValue(), 0.0) == 0 ) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public double[] getRoundedValues(double value) {
        if (!enabled) {
            return new double[] {value};
        }
        // A value that is not a multiple gets both neighbouring multiples, e.g. minimum 4 and
        // value 10 give remainder 2 and the result {8, 12}. An exact multiple gives a single
        // element.
        double remainder = value % getMinimumValidValue();
        if ( Double.compare(remainder, 0.0) == 0) {
            return new double[] {value};
        }
        double lowerValue = value - remainder;
        double upperValue = lowerValue + getMinimumValidValue();
        return new double[] {lowerValue, upperValue};
    }

    @Override
    public int getDefaultUnitStepSize() {
        // The cast truncates, e.g. constant 0.25 gives 4 and 0.3 gives 3. A constant of 1 or more
        // truncates to 0, so the step is raised to 1.
        int defaultUnitStepSize = (int) (1 / getConversionConstant());
        return defaultUnitStepSize == 0 ? 1 : defaultUnitStepSize;
    }
    
    /**
     * Retrieves the value that can be safely used as <em>int</em>, i.e. parsing this value
     * will result in a valid number. If the original value is greater than {@code MAX_INT32},
     * {@code MAX_INT32} will be returned. 
     * @param value the original value
     * @return the valid 32-bit integer value
     */
    protected double getValid32BitIntegerValue(double value) {
        // Caps the value at MAX_INT32 only from above; smaller values, including negatives, pass
        // through.
        if (Double.compare(value, MAX_INT32) > 0) {
            return MAX_INT32;
        }
        return value;
    }

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public boolean canBeAutomaticallySet(double valueToSet) {
		// Round trip: convert to the user-defined unit and round, then convert back and round. The
		// result must equal the rounded input, e.g. constant 0.5 and 10 give 5 and back to 10.
		double valueInUDU = Math.round(valueOf(valueToSet));
		double valueBackToDefaultUnit = Math.round(parseValue(valueInUDU));
		if (Double.compare(Math.round(valueToSet), valueBackToDefaultUnit) != 0) {
			return false;
		}
		// The round-tripped value must also match one of the rounded neighbours of the converted
		// value after converting back.
		double[] values = getRoundedValues(valueInUDU);
		for (double roundedOptionalValueToSet : values) {
			if (Double.compare(valueBackToDefaultUnit, Math.round(parseValue(roundedOptionalValueToSet))) == 0) {
				return true;
			}
		}
		return false;
	}
    
}
