/*
 * Supplies localized Profinet message texts: when the class loads, the Eclipse NLS initializer
 * reads the bundle named below and stores each value in the public static field whose name matches
 * its key.
 */
package com.dravera.pas.profinet.model.useage.util.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	/**
	 * Base name of the properties bundle, resolved on the classpath; NLS also checks
	 * locale-suffixed variants.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.profinet.model.useage.util.resources.messages"; //$NON-NLS-1$
	
	/**
	 * NLS binds fields to keys by exact name, so renaming a field without its key breaks that
	 * binding.
	 */
	public static String ProfinetERROR_OUT_OF_RANGE_CYCLETIME;
	public static String ProfinetMessage1;
	public static String ProfinetMessage2;
	public static String ProfinetMessage3;
	public static String ProfinetMessage4;
	
	public static String ProfinetERROR_DEVICE_NOT_FOUND;
	public static String ProfinetERROR_DEVICE_NOT_SUPPORT;
	public static String ProfinetERROR_NUMBER_OF_MODULES;
	public static String ProfinetERROR_INVALID_ARG_NUMBER_OF_ELEMENTS;
	public static String ProfinetERROR_ABSENT_ARG_INDIVIDUAL_DIAGNOSTIC;
	public static String ProfinetERROR_MISSING_ARG_INDIVIDUAL_DIAGNOSTIC;
	public static String ProfinetERROR_NONE_VALID_VALUES;	
	
	public static String ProfinetERROR_MODULE_UNKNOWN;
	public static String ProfinetERROR_INPUT_ONLY ;
	public static String ProfinetERROR_OUTPUT_ONLY ;
	
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class is only read through its static fields.
	 */
	private Messages() {
	}
}
