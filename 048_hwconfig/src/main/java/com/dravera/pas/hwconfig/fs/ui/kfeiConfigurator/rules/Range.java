package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.MessageType;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Rule;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.StatusMessage;

import java.text.MessageFormat;
import java.text.NumberFormat;

/**
 * Determines that a specific value is no lesser than the minimum range value and no greater 
 * than the maximum range value.
 *
 * @param <T> the data type of the value to compare, this data type must extend {@link Number}
 */
public class Range<T extends Number> implements Rule<T> {

    private static final String OUT_OF_RANGE_MESSAGE =
            PluginTexts.UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_OUT_OF_RANGE;
    private static final String ONLY_ONE_VALUE_MESSAGE =
            PluginTexts.UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_OUT_OF_RANGE_ONLY_ONE_VALUE;

    /**
     * Bounds keep their boxed type T but are compared as doubles.
     */
    T minValue;
    T maxValue;
    int numDecimalPlaces;
    String defaultValue;
    boolean allowNegatives;

    /**
     * Creates the rule instance.
     * 
     * The number of valid decimal places will be zero by default. To set a different value, see
     * {@link Range#createRule(Number, Number, int, String)}.
     *
     * @param minValue the minimum value
     * @param maxValue the maximum value
     * @return the rule instance
     * @throws IllegalArgumentException this exception will be thrown if one of the parameters has a null value
     */
    public static <T extends Number> Range<T> createRule(T minValue, T maxValue) throws IllegalArgumentException {
        return new Range<T>(minValue, maxValue, 0, "");
    }

    /**
     * Creates the rule instance.
     *
     * @param minValue          the minimum value
     * @param maxValue          the maximum value
     * @param numDecimalPlaces  the number decimal places
     * @return the rule instance
     * @throws IllegalArgumentException this exception will be thrown if one of the parameters has a null value
     */
    public static <T extends Number> Range<T> createRule(T minValue, T maxValue, int numDecimalPlaces) throws IllegalArgumentException {
        return new Range<T>(minValue, maxValue, numDecimalPlaces, "");
    }

    /**
     * Creates the rule instance.
     *
     * @param minValue          the minimum value
     * @param maxValue          the maximum value
     * @param numDecimalPlaces  the number decimal places
     * @param defaultValue      default value to get in case of no value
     * @return the rule instance
     * @throws IllegalArgumentException this exception will be thrown if one of the parameters has a null value
     */
    public static <T extends Number> Range<T> createRule(T minValue, T maxValue, int numDecimalPlaces, String
            defaultValue) throws IllegalArgumentException {
        return new Range<T>(minValue, maxValue, numDecimalPlaces, defaultValue);
    }

    private Range(T minValue, T maxValue, int numDecimalPlaces, String defaultValue) throws IllegalArgumentException {
        // Bounds must not be null. A negative number of decimal places is clamped to 0.
        if (minValue == null || maxValue == null) {
            throw new IllegalArgumentException("Range boundaries cannot be null.");
        }
        if (numDecimalPlaces < 0) {
            numDecimalPlaces = 0;
        }

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.numDecimalPlaces = numDecimalPlaces;
        this.defaultValue = defaultValue;
        // Negatives are allowed whenever the minimum is below zero, e.g. -0.5 or -1.
        this.allowNegatives = ((Number) minValue).doubleValue() < 0;
    }

    public int getNumDecimalPlaces() {
        return numDecimalPlaces;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public T getMinValue() {
        return minValue;
    }

    public T getMaxValue() {
        return maxValue;
    }

    public boolean isAllowNegatives() {
        return allowNegatives;
    }

    @Override
    public boolean isValid(ObservableAttribute<T> attribute) {
        // A null value fails the range check.
        if (attribute.getValue() == null) {
            return false;
        }
        // Compared as doubles, so long values above 2^53 can lose precision.
        double attributeValue = ((Number) attribute.getValue()).doubleValue();
        double minimumValue = minValue.doubleValue();
        double maximumValue = maxValue.doubleValue();
        // Only the bounds are replaced, and only when a unit is present and enabled; each raw
        // bound is passed to the unit. The attribute value itself is not converted.
        if (attribute.hasDefinedUnit() && attribute.getDefinedUnit().isEnabled()) {
        	minimumValue = ((Number) attribute.getDefinedUnit().getMinimumValidValue(minimumValue)).doubleValue();
        	maximumValue = ((Number) attribute.getDefinedUnit().getMaximumValidValue(maximumValue)).doubleValue();
        }
        // Both bounds are inclusive: with 1 to 10, both 1 and 10 pass. NaN fails.
        if (minimumValue <= attributeValue && maximumValue >= attributeValue) {
            return true;
        }

        return false;
    }

    @Override
    public StatusMessage getErrorMessage(ObservableAttribute<T> attribute) {
        // Uses the single-value message when both bounds are equal by equals, which also compares
        // the boxed type.
        String ruleMessage = this.minValue.equals(this.maxValue) ? ONLY_ONE_VALUE_MESSAGE : OUT_OF_RANGE_MESSAGE;
        double minimumValue = minValue.doubleValue();
        double maximumValue = maxValue.doubleValue();
        // Same bound replacement as isValid, so the message shows the limits that were actually
        // checked.
        if (attribute.hasDefinedUnit() && attribute.getDefinedUnit().isEnabled()) {
        	minimumValue = ((Number) attribute.getDefinedUnit().getMinimumValidValue(minimumValue)).doubleValue();
        	maximumValue = ((Number) attribute.getDefinedUnit().getMaximumValidValue(maximumValue)).doubleValue();
        }
        Object[] requiredFieldParameters = new Object[3];
        requiredFieldParameters[0] = attribute.getDescription();
        // Default-locale format, which shows at most three fraction digits, e.g. 0.12345 becomes
        // 0.123.
        requiredFieldParameters[1] = NumberFormat.getInstance().format(minimumValue);
        requiredFieldParameters[2] = NumberFormat.getInstance().format(maximumValue);
        String message = (new MessageFormat(ruleMessage)).format(requiredFieldParameters).toString();
        return new StatusMessage(MessageType.ERROR, message , attribute.getPriority());
    }
}
