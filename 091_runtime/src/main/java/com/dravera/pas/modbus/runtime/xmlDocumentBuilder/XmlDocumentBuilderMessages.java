/*
 * Holds the localized strings used by the Modbus TCP XML document builders. When the class loads,
 * Eclipse NLS fills each public static String field from the properties bundle entry whose key
 * matches the field name, so renaming a field needs the same change to its key.
 */
package com.dravera.pas.modbus.runtime.xmlDocumentBuilder;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("javadoc")
public class XmlDocumentBuilderMessages extends NLS
{
    private static final String BUNDLE_NAME = "com.dravera.pas.modbus.runtime.xmlDocumentBuilder.XmlDocumentBuilder"; //$NON-NLS-1$

    public static String         ModbusTCPIOXmlDocumentBuilder_ModbusIODocumenttype;
    public static String         ModbusTCPGenericXmlDocumentBuilder_DocumentTranslationListInternalID;
    public static String         DeviceApplicationDocumentType;
    public static String         DeviceApplicationDocumentRootInfoName;
    public static String         DeviceApplicationHeaderBlockInfo;
    public static String         DeviceApplicationDocumentVersion;
    public static String         RIOGenericDocumentType;
    public static String         DeviceApplicationDocumentContentRootInfoName;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, XmlDocumentBuilderMessages.class);
    }

    private XmlDocumentBuilderMessages()
    {
        // cannot create new instance
    }
}
