package com.dravera.pas.network.gui.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * This class collects all texts (or generally: strings) which are used within
 * this plugin.<br/>
 * The collection is needed because on the one hand, these strings are to be
 * stored outside the java-classes (for translation to other languages) and also
 * both the ID-part and the TEXT-part are to be accessed (for key-naming).
 */
public class PluginTexts extends NLS {
/**
	 * ResourceBundle, in which all texts are collected.
	 */
	private static final String BUNDLE_NAME = "plugin"; 

	static {
		// Initializes all fields of this class as a message-key to be read
		// from the given ResourceBundle
		NLS.initializeMessages(BUNDLE_NAME, PluginTexts.class);
	}

	/**
	 * Hidden Constructor.
	 */
	private PluginTexts() {
		// to prevent instantiation
	}

	/**
	 * The static initializer above fills these fields from the "plugin" bundle when the class
	 * loads. Each field name is its key.
	 */
	public static String PreferencesDialog_LABEL_ToolSuite;

	// network view
	public static String NetworkView_Mnemonic;
	public static String NetworkView_LABEL;
	public static String NetworkView_LABEL_OpenNetworkView;
	public static String NetworkView_TITLE;
	public static String NetworkView_TOOLTIP;

	public static String NetworkViewEditor_TABLABEL_ExtensionWithContext;
	public static String NetworkViewEditor_SUBHEADINGLABEL_ExtensionWithContext;
	/**
	 * These are display labels, one for each safety type and each priority level. A new value
	 * needs both a field and a key.
	 */
	public static String NetworkViewEditor_ResourceView_SafetytypeSTANDARD;
	public static String NetworkViewEditor_ResourceView_SafetytypeSAFEANDSTANDARD;
	public static String NetworkViewEditor_ResourceView_SafetytypeSAFE;
	public static String NetworkViewEditor_ResourceView_PriorityLOW;
	public static String NetworkViewEditor_ResourceView_PriorityMED;
	public static String NetworkViewEditor_ResourceView_PriorityHIGH;

}
