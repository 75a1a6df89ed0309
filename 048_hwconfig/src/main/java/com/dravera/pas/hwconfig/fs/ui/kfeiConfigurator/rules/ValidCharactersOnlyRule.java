package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.MessageType;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Rule;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.StatusMessage;

import java.text.MessageFormat;

/**
 * This rule checks that a String attribute value contains no spaces; values of other types only have to be set.
 * 
 * @param <T>
 *            the type of the attribute.
 */
public class ValidCharactersOnlyRule<T> implements Rule<T> {

    /**
     * Used as a MessageFormat pattern with the attribute description as {0}. Single quotes in the
     * text act as quoting characters.
     */
    private static final String PLAIN_MESSAGE = PluginTexts.UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_CONTAINS_SPACES;

    /**
     * Create a rule for this Class.
     * 
     * @param <T>
     *            the type of the attribute.
     * @param type
     *            Class.
     * @return rule with the specific type.
     */
    public static <T> ValidCharactersOnlyRule<T> createRule(final Class<T> type) {
        // The class argument only fixes T for type inference and is not kept.
        return new ValidCharactersOnlyRule<T>();
    }

    /**
     * Private constructor.
     * 
     */
    private ValidCharactersOnlyRule() {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid(final ObservableAttribute<T> attr) {
        // A null value is invalid for every type.
        boolean isNull = (attr.getValue() == null);
        // if the value is a String it should not contain invalid characters
        if (attr.getValue() instanceof String && !isNull) {
            // Only the plain space character is rejected. Tabs and other whitespace pass, and an
            // empty string is valid.
            return (!((String) attr.getValue()).contains(" "));
        }
        // for other type than string it is assumed that the value has the right format
        else
            return !isNull;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public StatusMessage getErrorMessage(final ObservableAttribute<T> attr) {

        final Object[] invalidTextParameters = { attr.getDescription() };
        final String message = new MessageFormat(PLAIN_MESSAGE).format(invalidTextParameters).toString();
        return new StatusMessage(MessageType.ERROR, message, attr.getPriority());

    }

}
