/*
 * Holds the text pieces that the document-name builders join. The static block loads the
 * properties bundle named by BUNDLE_NAME through Eclipse NLS, which gives each public static
 * String field the value stored under the key with the same name. Loading happens once, when the
 * class is first used, before any field can be read from outside.
 */
package com.dravera.pas.modbus.runtime.utils;

import org.eclipse.osgi.util.NLS;

public class ModbusSSPIDUtilsMessages extends NLS {
   private static final String BUNDLE_NAME = "com.dravera.pas.modbus.runtime.utils.ModbusSSPIDUtils"; //$NON-NLS-1$

   static {
      NLS.initializeMessages(BUNDLE_NAME, ModbusSSPIDUtilsMessages.class);
   }

   /**
    * The field names are the bundle keys, so renaming a field also requires renaming its key in
    * the properties file.
    */
   public static String ModbusSSPIDUtils_RTE_NET_PREFIX;
   public static String ModbusSSPIDUtils_PRJ;
   public static String ModbusSSPIDUtils_CONFIG_DOC_RTS;
   public static String ModbusSSPIDUtils_IO_NAME;
   public static String ModbusSSPIDUtils_EVENT_BROKER_ID_SUFFIX;
   public static String ModbusSSPIDUtils_INSTANCE_CONFIGURATION;
   public static String ModbusSSPIDUtils_DEVICE_APPLICATION;
   public static String ModbusSSPIDUtils_ADDRESS;
   public static String ModbusSSPIDUtils_ENTITY;
   public static String ModbusSSPIDUtils_GENERIC_SUFFIX;
   public static String ModbusSSPIDUtils_RIO_DOC_NAME;
   public static String ModbusSSPIDUtils_PRODUCTION;
   public static String ModbusSSPIDUtils_CONSUMPTION;
   public static String ModbusSSPIDUtils_PRODUCTIONS;
   public static String ModbusSSPIDUtils_MAPPINGTABLE;
   public static String ModbusSSPIDUtils_CONSUMPTIONS;
   public static String ModbusSSPIDUtils_READSERVERTABLE;
   public static String ModbusSSPIDUtils_WRITESERVERTABLE;
   public static String ModbusSSPIDUtils_RECEIVEDATA;
   public static String ModbusSSPIDUtils_SENDDATA;
   public static String ModbusSSPIDUtils_RECEIVEUDPDATA;
   public static String ModbusSSPIDUtils_RECEIVETCPDATA;
   public static String ModbusSSPIDUtils_SENDUDPDATA;
   public static String ModbusSSPIDUtils_SENDTCPDATA;
   public static String ModbusSSPIDUtils_CON;
   public static String ModbusSSPIDUtils_CONNECTION;

   /**
    * The constructor is private because the class only holds static fields and is never
    * instantiated.
    */
   private ModbusSSPIDUtilsMessages()
   {
   }
}
