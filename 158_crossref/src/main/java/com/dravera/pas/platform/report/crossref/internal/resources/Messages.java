/*
 * NLS loads the strings for the cross reference report from the messages bundle when the class
 * initializes.
 */
package com.dravera.pas.platform.report.crossref.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.report.crossref.internal.resources.messages"; //$NON-NLS-1$
	/**
	 * NLS fills this field from the bundle key with the same name.
	 */
	public static String CrossRef_Report_Provider_Name;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
