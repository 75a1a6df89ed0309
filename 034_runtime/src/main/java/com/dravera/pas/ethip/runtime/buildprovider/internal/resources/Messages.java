/*
 * Holds the translatable texts of the Ethip build provider; NLS fills each public static String
 * field at class load from the bundle entry with the same name, so a field and its key must always
 * be renamed together.
 */
package com.dravera.pas.ethip.runtime.buildprovider.internal.resources;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("restriction")
public class Messages extends NLS {
  private static final String BUNDLE_NAME = "com.dravera.pas.ethip.runtime.buildprovider.internal.resources.messages"; //$NON-NLS-1$
	public static String EthipSTInputAssemblyMissingWarning;
	public static String EthipSTOutputAssemblyMissingWarning;
	public static String EthipBuilder_CycleTime;
	public static String EthipBuilder_CycleTime_Build_Max;
	public static String EthipBuilder_CycleTime_Build_Min;
	public static String EthipBuilder_ConsistencyRangeName;
	public static String EthipBuilder_Ethip_Not_Supported;
	public static String EthipBuilder_NoMappings_To_Configuration;
	public static String EthipBuilder_SomeMappingsOnly_To_Configuration;

	static {
    // initialize resource bundle
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

}
