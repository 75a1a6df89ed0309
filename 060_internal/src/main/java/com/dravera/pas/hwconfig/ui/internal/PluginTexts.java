/*
 * Holds translated UI strings: the static block fills each public static String field from the
 * "plugin" message bundle through NLS.
 */
package com.dravera.pas.hwconfig.ui.internal;

import org.eclipse.osgi.util.NLS;

public class PluginTexts extends NLS
{

  private static final String BUNDLE_NAME = "plugin"; //$NON-NLS-1$


  static
  {
    NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
  }

  private PluginTexts()
  {
  }

  // Translatables
  public static String Mapping_Editor_IODataName;
}
