package com.dravera.pas.iec1131.gui.editor.st.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Container for translatable resource strings within the bundle com.dravera.pas.iec1131.gui.editor.st.internal.resources
 */
@SuppressWarnings("nls")
public class ResourceMessages extends NLS {
	/**
	 * NLS loads messages.properties, plus locale variants, from this base name and fills each
	 * public static String field from the key with exactly the same name. Renaming a field
	 * therefore needs the same rename in every properties file. A field with no key gets a
	 * "missing message" text instead of null. The static block runs once, when the class is first
	 * loaded, so every field is set before any code reads it.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.editor.st.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * The IF ~ . template
	 */
	public static String TEMPLATE_ST_IF_NAME;

	/*
	 * The IF ~ . template description
	 */
	public static String TEMPLATE_ST_IF_DESCRIPTION;

	/**
	 * The IF ~ ELSE ~ . template
	 */
	public static String TEMPLATE_ST_IF_ELSE_NAME;

	/*
	 * The IF ~ ELSE ~ . template description
	 */
	public static String TEMPLATE_ST_IF_ELSE_DESCRIPTION;

	/**
	 * The IF ~ ELSIF ~ . template
	 */
	public static String TEMPLATE_ST_IF_ELSIF_NAME;

	/*
	 * The IF ~ ELSIF ~ . template description
	 */
	public static String TEMPLATE_ST_IF_ELSIF_DESCRIPTION;

	/**
	 * The IF ~ ELSIF ~ ELSE ~ . template
	 */
	public static String TEMPLATE_ST_IF_ELSIF_ELSE_NAME;

	/*
	 * The IF ~ ELSIF ~ ELSE ~ . template description
	 */
	public static String TEMPLATE_ST_IF_ELSIF_ELSE_DESCRIPTION;

	/**
	 * The CASE ~ . template
	 */
	public static String TEMPLATE_ST_CASE_NAME;

	/*
	 * The CASE ~ . template description
	 */
	public static String TEMPLATE_ST_CASE_DESCRIPTION;

	/**
	 * The CASE ~ ELSE ~ . template
	 */
	public static String TEMPLATE_ST_CASE_ELSE_NAME;

	/*
	 * The CASE ~ ELSE ~ . template description
	 */
	public static String TEMPLATE_ST_CASE_ELSE_DESCRIPTION;

	/**
	 * The FOR ~ DO ~ . template
	 */
	public static String TEMPLATE_ST_FOR_NAME;

	/*
	 * The FOR ~ DO ~ . template description
	 */
	public static String TEMPLATE_ST_FOR_DESCRIPTION;

	/**
	 * The FOR ~ BY ~ DO ~ . template
	 */
	public static String TEMPLATE_ST_FOR_BY_NAME;

	/*
	 * The FOR ~ BY ~ DO ~ . template description
	 */
	public static String TEMPLATE_ST_FOR_BY_DESCRIPTION;

	/**
	 * The WHILE ~ DO ~ . template
	 */
	public static String TEMPLATE_ST_WHILE_NAME;

	/*
	 * The WHILE ~ DO ~ . template description
	 */
	public static String TEMPLATE_ST_WHILE_DESCRIPTION;

	/**
	 * The REPEAT ~ . template
	 */
	public static String TEMPLATE_ST_REPEAT_NAME;

	/*
	 * The REPEAT ~ . template description
	 */
	public static String TEMPLATE_ST_REPEAT_DESCRIPTION;

	/*
	 * Description for function call template
	 */
	public static String TEMPLATE_FUNCTION_CALL_DESCRIPTION;

	/*
	 * Description for function block call template
	 */
	public static String TEMPLATE_FUNCTION_BLOCK_CALL_DESCRIPTION;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}
}
