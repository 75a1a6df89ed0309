package com.dravera.pas.iec1131.gui.editor.il.internal.resources;

import org.eclipse.osgi.util.NLS;

// This class is used for the translation of strings of the IL editor.
public class ResourceMessages extends NLS
{
	private static final String BUNDLE_NAME = "com.dravera.pas.iec1131.gui.editor.il.internal.resources.messages";

	/**
	 * NLS fills this field from the bundle key with the same name, so rename both together.
	 */
	public static String TEMPLATE_FUNCTION_CALL_DESCRIPTION;

	static
	{
		NLS.initializeMessages(BUNDLE_NAME, ResourceMessages.class);
	}
}
