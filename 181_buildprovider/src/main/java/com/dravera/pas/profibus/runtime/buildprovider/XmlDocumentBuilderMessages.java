/*
 * Holds externalized strings for the document builders. The static initializer has Eclipse NLS
 * load the bundle named by BUNDLE_NAME and assign each public static String field from the key
 * with the same name.
 */
package com.dravera.pas.profibus.runtime.buildprovider;

import org.eclipse.osgi.util.NLS;

public class XmlDocumentBuilderMessages extends NLS{
	
	/**
	 * Base name of the properties bundle. Its keys must match the field names below.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.profibus.runtime.buildprovider.XmlDocumentBuilder"; //$NON-NLS-1$
	
	/**
	 * Private so that the class is used only through its static fields.
	 */
	private XmlDocumentBuilderMessages(){
    	//prevent instantiation
    }
	
	//PstIO XML Document Parameter
	public static String ModbusTCPIOXmlDocumentBuilder_ModbusIODocumenttype;
	
	//Generic XML Document Parameter
	public static String ModbusTCPGenericXmlDocumentBuilder_DocumentTranslationListInternalID;
	
	//Device Application XML Document Parameter
	public static String DeviceApplicationDocumentType;
	public static String DeviceApplicationDocumentRootInfoName;
	public static String DeviceApplicationHeaderBlockInfo;
	public static String DeviceApplicationDocumentVersion;
	public static String RIOGenericDocumentType;
	public static String DeviceApplicationDocumentContentRootInfoName;
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME,
				XmlDocumentBuilderMessages.class);
	}

}
