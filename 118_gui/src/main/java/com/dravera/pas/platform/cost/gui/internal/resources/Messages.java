/*
 * Holds the label strings for the price list view; the static block runs NLS.initializeMessages
 * when the class loads, which fills each public static String field from the messages bundle entry
 * whose key equals the field name.
 */
package com.dravera.pas.platform.cost.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages {
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.cost.gui.internal.resources.messages"; //$NON-NLS-1$
	public static String PriceListView_Section_LABEL;
	public static String PriceListView_SectionDescription_LABEL;
	public static String PriceListView_BlocksSection_LABEL;
	public static String PriceListView_CommunicationSection_LABEL;
	public static String PriceListView_EngineeringSection_LABEL;
	public static String PriceListView_NameColumn_LABEL;
	public static String PriceListView_VersionColumn_LABEL;
	public static String PriceListView_PriceColumn_LABEL;
	public static String PriceListView_DescriptionColumn_LABEL;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
