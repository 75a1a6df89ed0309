/*
 * Supplies the text constants used when building XML documents through Eclipse NLS. Loading the
 * class runs the static block, which fills each public static String field from the properties
 * bundle key that has the same name as the field.
 */
package com.dravera.pas.profisafe.runtime.buildprovider;

import org.eclipse.osgi.util.NLS;

/**
 * Class defines messages for DocumentBuilders...
 */
public class XmlDocumentBuilderMessages extends NLS {

  /**
   * Base name without the .properties suffix; locale-specific variants of the bundle are looked up
   * from it.
   */
  private static final String BUNDLE_NAME = "com.dravera.pas.profisafe.runtime.buildprovider.XmlDocumentBuilder"; //$NON-NLS-1$

  public static String ModbusTCPIOXmlDocumentBuilder_ModbusIODocumenttype;
  public static String ModbusTCPGenericXmlDocumentBuilder_DocumentTranslationListInternalID;
  public static String DeviceApplicationDocumentType;
  public static String DeviceApplicationDocumentRootInfoName;
  public static String DeviceApplicationHeaderBlockInfo;
  public static String DeviceApplicationDocumentVersion;
  public static String RIOGenericDocumentType;
  public static String DeviceApplicationDocumentContentRootInfoName;

  static {
    NLS.initializeMessages(BUNDLE_NAME, XmlDocumentBuilderMessages.class);
  }

  /**
   * Private constructor.
   */
  private XmlDocumentBuilderMessages() {
    // do nothing
  }

}
