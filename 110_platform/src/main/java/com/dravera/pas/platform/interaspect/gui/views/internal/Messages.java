/*
 * Holds localized column titles and a message for the interface and connection model views, filled
 * from a properties bundle when the class is first loaded.
 */
package com.dravera.pas.platform.interaspect.gui.views.internal;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Must match the base name of the properties file in this same package, or no field gets its
	 * text.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.interaspect.gui.views.internal.messages"; //$NON-NLS-1$

	/**
	 * Each public static field is filled from the bundle key with the same name, so renaming a
	 * field means renaming its key too.
	 */
	public static String ConnectionModelView_COLUMN_InterfaceOne;
	public static String ConnectionModelView_COLUMN_InterfaceTwo;
	public static String ConnectionModelView_COLUMN_ConnType;
	public static String ConnectionModelView_COLUMN_TypeInstance;

	public static String InterfaceModelView_COLUMN_Aspect;
	public static String InterfaceModelView_COLUMN_Input;
	public static String InterfaceModelView_COLUMN_Interface;
	public static String InterfaceModelView_COLUMN_Name;
	public static String InterfaceModelView_COLUMN_Output;
	public static String InterfaceModelView_COLUMN_Path;
	public static String InterfaceModelView_COLUMN_SafetyType;
	public static String InterfaceModelView_COLUMN_Type;
	public static String MSG_InterfaceModelView;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
