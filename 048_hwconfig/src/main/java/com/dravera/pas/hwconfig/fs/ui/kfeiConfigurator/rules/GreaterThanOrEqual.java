/*
 * Checks that one numeric attribute is greater than or equal to another. Both attributes are held
 * by reference, so every isValid call compares their values at that moment. Each value is
 * converted to a double, through its attribute's defined unit when it has one. On failure,
 * getErrorMessage formats an error that names both attributes.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.MessageType;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Rule;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.StatusMessage;

import java.text.MessageFormat;

/**
 * Compare two values, check that A >= B
 * 
 * @param <T> the data type of the two values, this data type must extend {@link Number}
 */
public class GreaterThanOrEqual<T extends Number> implements Rule<T> {
	/**
	 * Pattern with two placeholders: {0} is filled with A's description and {1} with B's.
	 */
	private static final String PLAIN_MESSAGE = PluginTexts.UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_GREATER_EQUAL_THAN;
	
	protected ObservableAttribute<T> valueA;
    protected ObservableAttribute<T> valueB;

    /**
     * Private constructor; createRule is the only way to obtain an instance.
     */
    private GreaterThanOrEqual(ObservableAttribute<T> valueA, ObservableAttribute<T> valueB) {
        this.valueA = valueA;
        this.valueB = valueB;
    }

    /**
     * Creates the rule instance
     *
     * @param valueA            the first value, type Number
     * @param valueB            the second value, type {@link Number}
     * @return the rule instance
     */
    public static <T extends Number> GreaterThanOrEqual<T> createRule(ObservableAttribute<T> valueA, ObservableAttribute<T> valueB) throws IllegalArgumentException {
        return new GreaterThanOrEqual<T>(valueA, valueB);
    }

    @Override
    public boolean isValid(ObservableAttribute<T> attribute) {
        // The attribute passed in is ignored, and only valueA and valueB decide the outcome.
        return this.isGreaterThanOrEqual();
    }

    @Override
    public StatusMessage getErrorMessage(ObservableAttribute<T> attribute) {
        Object[] requiredFieldParameters = new Object[2];
        requiredFieldParameters[0] = valueA.getDescription();
        requiredFieldParameters[1] = valueB.getDescription();
        String message = (new MessageFormat(PLAIN_MESSAGE)).format(requiredFieldParameters).toString();
        // The status priority comes from the argument attribute rather than from either compared
        // value.
        return new StatusMessage(MessageType.ERROR, message, attribute.getPriority());
    }

    private boolean isGreaterThanOrEqual() {
        // If either value is null the rule passes, leaving empty fields to other checks.
        if (valueA.getValue() == null || valueB.getValue() == null) {
            return true;
        }
        // Equality passes: A = 5 and B = 5 is valid, and only A = 4.9 against B = 5 fails.
        if (getValue(this.valueA) >= getValue(this.valueB)) {
            return true;
        }
        return false;
    }
    
    private double getValue(ObservableAttribute<T> attribute) {
    	if (attribute.hasDefinedUnit()) {
			// A defined unit, when present, is applied through parseValue before the result is
			// compared.
			return ((Number) attribute.getDefinedUnit().parseValue(attribute.getValue())).doubleValue(); 
		}
		return attribute.getValue().doubleValue();
    }

}
