package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.MessageType;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Rule;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.StatusMessage;

import java.text.MessageFormat;

/**
 * Determines that a specific value is specified. If the value is null or an empty String,
 * <b>false</b> will be returned.
 *
 * @param <T> the data type of the value to check
 */
public class RequiredField<T> implements Rule<T> {

    private static final String PLAIN_MESSAGE = PluginTexts.UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_REQUIRED_FIELD;

    /**
     * Creates the rule instance
     *
     * @param clazz the data type {@link Class} of the value to compare
     * @return the rule instance
     */
    public static <T> RequiredField<T> createRule(Class<T> clazz) {
        // clazz only fixes T and is not stored.
        return new RequiredField<T>();
    }

    private RequiredField() {
    }

    @Override
    public boolean isValid(ObservableAttribute<T> attribute) {
        // Null fails. An empty String fails, but a blank String such as " " passes. Any other
        // non-null value passes regardless of its content.
        boolean isNull = attribute.getValue() == null;
        if (attribute.getValue() instanceof String && !isNull) {
            return !((String) attribute.getValue()).isEmpty();
        }
        return !isNull;
    }

    @Override
    public StatusMessage getErrorMessage(ObservableAttribute<T> attribute) {
        Object[] requiredFieldParameters = new Object[1];
        // The message takes only the attribute's description as its single parameter.
        requiredFieldParameters[0] = attribute.getDescription();
        String message = (new MessageFormat(PLAIN_MESSAGE)).format(requiredFieldParameters).toString();
        return new StatusMessage(MessageType.ERROR, message, attribute.getPriority());
    }
}
