package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.MessageType;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Rule;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.StatusMessage;

import java.text.MessageFormat;

/**
 * This rule checks that the String value does not exceed a specific length
 */
public class Length implements Rule<String> {

    private static final String MESSAGE = PluginTexts.UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_LENGTH_EXCEEDED;

    int length;
    String defaultValue;

    /**
     * Creates the rule instance
     *
     * @param length the maximum length
     * @return the rule instance
     */
    public static Length createRule(int length) throws IllegalArgumentException {
        // The default value is an empty string; it is only returned by getDefaultValue and not
        // used by the check.
        return new Length(length, "");
    }

    /**
     * Creates the rule instance
     *
     * @param length       the maximum length
     * @param defaultValue default value to get in case of no value
     * @return the rule instance
     */
    public static Length createRule(int length, String defaultValue) throws IllegalArgumentException {
        return new Length(length, defaultValue);
    }

    /**
     * The length is not checked. A negative length makes every value invalid, because
     * String.length is never below 0.
     */
    private Length(int length, String defaultValue) throws IllegalArgumentException {
        this.length = length;
        this.defaultValue = defaultValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public int getLength() {
        return length;
    }

    @Override
    public boolean isValid(ObservableAttribute<String> attribute) {
        // A null value fails, unlike the comparison rules. An empty string passes.
        if (attribute.getValue() == null) {
            return false;
        }
        // The limit is inclusive: a maximum of 10 allows exactly 10 characters, counted as UTF-16
        // units.
        if (attribute.getValue().length() <= this.length) {
            return true;
        }
        return false;
    }

    @Override
    public StatusMessage getErrorMessage(ObservableAttribute<String> attribute) {
        Object[] requiredFieldParameters = new Object[2];
        requiredFieldParameters[0] = attribute.getDescription();
        // Passed as a number, so MessageFormat applies locale grouping, e.g. 1000 may show as
        // "1,000".
        requiredFieldParameters[1] = this.length;
        String message = (new MessageFormat(MESSAGE)).format(requiredFieldParameters).toString();
        return new StatusMessage(MessageType.ERROR, message, attribute.getPriority());
    }
}
