/*
 * NLS fills the public static string fields from the "plugin" message bundle when the class loads.
 */
package com.dravera.pas.hwconfig.migration.resources;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS {
public static String PASMigration_PVM_NOT_ALLOWED;

static {
    NLS.initializeMessages("plugin", PluginTexts.class); //$NON-NLS-1$
  }

  private PluginTexts() {
    /* cannot be instantiated */
  }
}
