/*
 * Holds the localized message texts for the hardware configuration integration code. A static
 * initializer hands this class to Eclipse NLS, which fills each public static String field from
 * the properties bundle entry whose key equals the field's name. The texts are therefore set once,
 * when the class is first loaded, before any caller reads a field.
 */
package com.dravera.pas.hwconfig.integration.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages {
	/**
	 * Base name of the properties bundle that NLS loads; renaming a field without renaming its key
	 * in that bundle leaves the field without its text.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.hwconfig.integration.internal.resources.messages"; //$NON-NLS-1$
	/**
	 * Each field is matched to a bundle key by its exact name, so field names act as message keys.
	 */
	public static String PASAPI_CreateDevice_ModuleName;
	public static String PASAPI_AddIncompatibleModule;
	public static String PASAPI_SetModuleProperties_Invalid_Location_descriptor;
	public static String PASAPI_SetModuleProperties_NoInputs;
	public static String PASAPI_SetModuleProperties_MustbeLess_than_1000;
	public static String PASAPI_SetModuleProperties_MustbeLess_than_256;
	public static String PASAPI_SetModuleProperties_Missing_subproperty;
	public static String PASAPI_SetModuleProperties_Onlythefollowingvaluesaccepted;
	public static String PASAPI_SetModuleProperties_Property_not_settable;
	public static String PASAPI_SetModuleProperties_Only_available_to_FailSafe;
	public static String PASAPI_SetModuleProperties_No_such_property;
	public static String PASAPI_SetModuleProperties_No_outputs;
	public static String PASAPI_SetModuleProperties_Subproperty_out_of_bounds;
	public static String PASAPI_SetModuleProperties_Only_boolean;
	public static String PASAPI_SetModuleProperties_Only_Input_Output;
	public static String PASAPI_SetModuleProperties_Not_a_IOModule;
	public static String PASAPI_SetModuleProperties_No_such_field;
	public static String PASAPI_SetModuleProperties_No_active_project;
	public static String PASAPI_SetModuleProperties_Device_not_found;
	public static String PASAPI_PhysicalPosition_Doesnotexist;
  
	public static String PASAPI_SetModuleProperties_Not_For_IP67;
	public static String PASAPI_Cannot_ModifyConfiguration_IP67;;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	
}
