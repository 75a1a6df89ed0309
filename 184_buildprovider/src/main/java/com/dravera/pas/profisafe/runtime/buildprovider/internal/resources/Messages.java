/*
 * Holds the ProfiSAFE builder message strings, loaded through Eclipse NLS when the class is first
 * used; each public static field is set from the key with the same name in the messages bundle.
 */
package com.dravera.pas.profisafe.runtime.buildprovider.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
  /**
   * Resolves to messages.properties in this package, plus any locale-specific variants.
   */
  private static final String BUNDLE_NAME = "com.dravera.pas.profisafe.runtime.buildprovider.internal.resources.messages";

  public static String ProfisafeBuilder_ConsistencyRangeName;

  public static String ProfisafeBuilder_CycleTime;

  public static String ProfisafeBuilder_CycleTime_Build_Max;

  public static String ProfisafeBuilder_CycleTime_Build_Min;

  public static String ProfisafeBuilder_NoMappings_To_Configuration;

  public static String ProfisafeBuilder_SomeMappingsOnly_To_Configuration;

  public static String ProfisafeBuilder_NoMappings_To_Configuration_Short_NonParameterized;

  public static String ProfisafeBuilder_SomeMappingsOnly_To_Configuration_Short_NonParameterized;

  static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  private Messages() {
  }
}
