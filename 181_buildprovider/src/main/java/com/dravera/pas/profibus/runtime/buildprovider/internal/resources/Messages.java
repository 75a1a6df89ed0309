/*
 * Holds this bundle's translatable strings; when the class is first loaded, NLS fills each public
 * static String field from the properties bundle named below.
 */
package com.dravera.pas.profibus.runtime.buildprovider.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Translatable messages used by this bundle
 *
 */
public class Messages extends NLS {

	/**
	 * Each field name below must match a key in this bundle.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.profibus.runtime.buildprovider.internal.resources.messages"; //$NON-NLS-1$
	public static String ProfiBusBuilder_ConsistencyRangeName;
	public static String ProfiBusBuilder_CycleTime;
	public static String ProfiBusBuilder_CycleTime_Build_Max;
	public static String ProfiBusBuilder_CycleTime_Build_Min;
	public static String ProfiBusBuilder_NoMappings_To_Configuration;
	public static String ProfiBusBuilder_SomeMappingsOnly_To_Configuration;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Prevents instantiation, since the messages are read only through the static fields.
	 */
	private Messages() {
	}

}
