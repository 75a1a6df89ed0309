package com.dravera.pas.platform.logic.internal.pasproject.property.validation;

import org.eclipse.osgi.util.NLS;

/**
 * The Class PASMessages.
 */
public class PASMessages extends NLS
{
	/**
	 * Core message bundle for Register-able messages.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.logic.internal.messages"; //$NON-NLS-1$

	// generic messages
	public static String Generic_Logic_MESSAGE_MustNotBeGreaterThan;
	
	// project messages
	public static String NewDialog_Logic_MESSAGE_Comment;
	public static String NewDialog_MESSAGE_Version;
	public static String NewDialog_MESSAGE_Approved_By;
	public static String NewDialog_MESSAGE_Author;

	// Properties messages
	public static String NewDialog_MESSAGE_DOWNLOAD_BACKUP_PASSWORD;
	
	/**
	 * Fills each public static String field from the key of the same name in the bundle, so
	 * renaming a field also requires renaming its key.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PASMessages.class);
	}
}
