package com.dravera.pas.diag.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Message constants
 */
public class Messages extends NLS
{

  /** name of the message catalog */
  private static final String BUNDLE_NAME = "com.dravera.pas.diag.internal.resources.messages"; //$NON-NLS-1$
  /** Error message, if the config id calculation failed */
  public static String ConfigIdCalculationFailed;
  /** String for Build */
  public static String BuildRuntimeMessage;

  /**
   * Fills each public static String field from the catalog key of the same name, so renaming a
   * field needs the key renamed too.
   */
  static
  {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages()
  {
  }
}
