/*
 * Holds the model's localized message strings. The static initializer asks Eclipse NLS to load the
 * properties bundle named by BUNDLE_NAME. NLS then assigns each entry to the public static String
 * field whose name matches its key. The fields are filled once, when the class is first loaded,
 * and are read directly after that.
 */
package com.dravera.pas.pmulti.pmultiModel.internal.i18n;

import org.eclipse.osgi.util.NLS;

public class PASmultiModelMessages extends NLS {
	/**
	 * Base name of the properties bundle, resolved through this class's class loader. It must
	 * match the bundle's qualified path without the .properties suffix.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages";
	/**
	 * Each field name is the lookup key, so renaming a field without renaming its key in the
	 * bundle leaves the field unfilled. The fields must stay public, static and non-final for NLS
	 * to assign them.
	 */
	public static String PREFIX_BlockName;
	public static String PREFIX_CBTypeName;
	public static String Deploy_Empty_AB_Validation_Message;
	public static String Deploy_Empty_Programs_Validation_Message;
	public static String Deploy_Empty_Components_Validation_Message;
	public static String Deploy_SAFETY_TYPE_MESSAGE;
	public static String Deploy_Unsupported_ProductClass;
	public static String EDITORS_MUST_BE_SAVED;
	public static String INVALID_BLOCK;
	public static String NO_BLOCKS_TO_DEPLOY;
	public static String BLOCKS_DEPLOYED;
	public static String BLOCKS_DEPLOYED_TO_ANOTHER_DEVICE;
	public static String COMPONENT_TYPES_TREE_LABEL;
	public static String PROGRAMS_CONTAINER;
	public static String PASMULTI_PROGRAM;
	public static String STREAL_ON_FS_RESOURCE;
	public static String TARGET_DOES_NOT_SUPPORT_REAL;
	public static String FULLNAME_SIN;
	public static String FULLNAME_COS;
	public static String FULLNAME_TAN;
	public static String FULLNAME_ASIN;
	public static String FULLNAME_ACOS;
	public static String FULLNAME_ATAN;
	public static String FULLNAME_LN;
	public static String FULLNAME_LOG;
	public static String FULLNAME_EXP;
	public static String PASMULTI_VALIDATION_ConversionBlockToConversionBlock;
	public static String Invalid_Conversion_type;
	public static String FEED_BACK_LOOP_TIME;
	public static String SWITCH_OVER_TIME;
	public static String LadderBlock_Section_ArrayIndices_IncorrectFormat_Message_Warning;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PASmultiModelMessages.class);
	}
}
