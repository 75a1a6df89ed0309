/*
 * Holds the localized report name and table headings, filled from the messages bundle by the
 * static block when the class loads.
 */
package com.dravera.pas.bom.report.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.bom.report.internal.resources.messages"; //$NON-NLS-1$
	public static String ReportProvider_BOM;
	public static String BOM_orderNumber;
	public static String BOM_product;
	public static String BOM_quantity;
	public static String BOM_projectParts;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because only the static fields are used.
	 */
	private Messages() {
		// do not instantiate
	}
}
