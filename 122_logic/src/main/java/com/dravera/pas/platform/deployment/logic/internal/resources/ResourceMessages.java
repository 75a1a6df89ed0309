/*
 * Holds localized strings in public static fields, which NLS fills from the messages bundle when
 * the class loads.
 */
package com.dravera.pas.platform.deployment.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

public class ResourceMessages extends NLS {

  private static final String BUNDLE_NAME = "com.dravera.pas.platform.deployment.logic.internal.resources.messages"; //$NON-NLS-1$

  public static String PASAPI_NO_RESOURCE_AVAILABLE;

  public static String PASAPI_NoDeviceFound;

  public static String MSG_NEW_TASK_CHANGE_INTERVAL;

  public static String TaskName;


  static {
    // Each static field is matched by its name to a key in the bundle.
    NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
  }

}
