/*
 * Reads the properties bundle named by BUNDLE_NAME through Eclipse NLS into the public static
 * string fields, matching each bundle key to the field of the same name. Other code then reads the
 * schema identifiers, types and versions as plain constants.
 */
package com.dravera.pas.network.runtime.logic.xmlDocumentBuilder;

import org.eclipse.osgi.util.NLS;

/**
 * Schema identifiers, types and versions of the network's documents (XmlDocumentBuilder
 * properties bundle of this package).
 */
public class XmlDocumentBuilderMessages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.network.runtime.logic.xmlDocumentBuilder.XmlDocumentBuilder"; //$NON-NLS-1$

	public static String DeviceApplicationDocumentRootInfoName;
	public static String DeviceApplicationHeaderBlockInfo;
	public static String DeviceApplicationDocumentType;
	public static String DeviceApplicationDocumentVersion;
	public static String DeviceApplicationDocumentContentRootInfoName;
	public static String EventBrokerXmlDocumentBuilder_EventBrokerDocumenttype;

	static {
		// Runs once, when the class loads and before any field is read. A field whose name has no
		// key in the bundle gets an NLS placeholder instead of text.
		NLS.initializeMessages(BUNDLE_NAME, XmlDocumentBuilderMessages.class);
	}

	private XmlDocumentBuilderMessages() {
	}
}
