/*
 * Holds the server's localizable PAS API messages. When the class first loads, its static block
 * has NLS fill each public static String field from the messages bundle, so callers just read the
 * fields.
 */
package com.dravera.pas.platform.passerver.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Handling localizable strings.
 * 
  */
public class Messages {
	/**
	 * Base name of the properties bundle that NLS loads. Each field below is filled from the key
	 * with the same name.
	 */
	private static final String BUNDLE_NAME = 
		"com.dravera.pas.platform.passerver.resources.messages"; //$NON-NLS-1$
	
	/**
	 * Renaming any of these fields also requires renaming its key in the bundle, because NLS
	 * matches fields to keys by exact name.
	 */
	public static String PASAPI_CreateDevice_InvalidfirmwareVersion;
	public static String PASAPI_ProjectNameEmpty;
	public static String PASAPI_ProjectNameTooLong;
	public static String PASAPI_ProjectNameInvalid;
	public static String PASAPI_ProjectAuthorTooLong;
	public static String PASAPI_ProjectCommentTooLong;
	public static String PASAPI_StateMachine_NoProject;
	public static String PASAPI_StateMachine_NoResourceDeployed;
	public static String PASAPI_StateMachine_POUNotEnabled;
	public static String PASAPI_MustBeValidDirName_MESSAGE;
	public static String PASAPI_CannotLinkToProject;
	public static String PASAPI_ProjectCompatibilityVersionInvalid;
	public static String PASAPI_invalidBackupPouPath;
	public static String PASAPI_POUProtectInvalidRdWrProtectionType;
	public static String PASAPI_GenericMappingError;
	public static String PASAPI_CreateMappingVariableNotFound;
	public static String PASAPI_GenericAgreeMappingError;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
