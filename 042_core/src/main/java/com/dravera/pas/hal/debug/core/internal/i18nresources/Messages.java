/*
 * Looks up localized strings in a resource bundle that is loaded once when the class initializes;
 * a missing key is logged rather than thrown.
 */
package com.dravera.pas.hal.debug.core.internal.i18nresources;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages
{
  private static final String                 BUNDLE_NAME    = "com.dravera.pas.hal.debug.core.internal.i18nresources.messages";//$NON-NLS-1$

  
  private static final ResourceBundle         RESOURCE_BUNDLE= 
    ResourceBundle.getBundle(BUNDLE_NAME);

  private Messages()
  {
  }

  public static String getString(String key)
  {
    try
    {
      return RESOURCE_BUNDLE.getString(key);
    }
    catch (MissingResourceException e)
    {
      ExceptionLogger.logException(e);
      // For example, a missing "MSG_X" yields "!MSG_X!", so the key stays visible in the returned
      // text.
      return '!' + key + '!';
    }
  }
}
