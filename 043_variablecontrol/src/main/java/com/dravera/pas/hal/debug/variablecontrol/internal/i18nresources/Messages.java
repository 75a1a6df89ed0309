package com.dravera.pas.hal.debug.variablecontrol.internal.i18nresources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A class that maps the error keys in the messages.properties to the names in
 * this class.
 */
public class Messages {
    private static final String BUNDLE_NAME = "com.dravera.pas.hal.debug.variablecontrol.internal.i18nresources.messages";

    /**
     * The bundle is loaded once, when the class is initialised. If it cannot be found, class
     * initialisation fails.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle
            .getBundle(BUNDLE_NAME);

    // Service interface errors
    public static final String MSG_NO_FS_LEGITIMATION = "MSG_NO_FS_LEGITIMATION";
    public static final String MSG_RTS_DEV_PROJ_NOT_REACHABLE = "MSG_RTS_DEV_PROJ_NOT_REACHABLE";
    public static final String MSG_RTS_INVALID_DATA = "MSG_RTS_INVALID_DATA";
    public static final String MSG_CANNOT_WRITE_VCONTROL = "MSG_CANNOT_WRITE_VCONTROL";

    private Messages() {
    }

    /**
     * Returns the string with the given key.
     * 
     * @param key
     *            the message key
     * @return the message
     */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            ExceptionLogger.logException(e);
            // A missing key is returned wrapped in exclamation marks, for example "!MSG_X!", so
            // the gap shows in the text instead of throwing.
            return '!' + key + '!';
        }
    }
}
