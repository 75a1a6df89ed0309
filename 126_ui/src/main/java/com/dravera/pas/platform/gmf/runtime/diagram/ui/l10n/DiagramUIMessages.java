package com.dravera.pas.platform.gmf.runtime.diagram.ui.l10n;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the PAS diagram editors. NLS fills each public static String field from the messages
 * bundle entry whose key equals the field name.
 */
public class DiagramUIMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.gmf.runtime.diagram.ui.l10n.messages"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(BUNDLE_NAME, DiagramUIMessages.class);
	}

	/** Shown in the property sheet when a typed value is not a number. */
	public static String Errors_PropertySheet_NumberFormatException;

	private DiagramUIMessages() {
	}
}
