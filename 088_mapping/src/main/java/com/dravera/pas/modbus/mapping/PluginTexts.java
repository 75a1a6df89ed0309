/*
 * Holds the message templates that the namespace provider fills with NLS.bind. When the class
 * loads, NLS sets each public static String from the key of the same name in the "plugin" bundle.
 */
package com.dravera.pas.modbus.mapping;

import org.eclipse.osgi.util.NLS;

/**
 * Static strings of this plugin
 */
public class PluginTexts {

	/**
	 * Register templates take three arguments: device name, connection or server range name, and
	 * address text.
	 */
	public static String Mapping_Editor_ConnectedNode_ModbusClientSend;
	public static String Mapping_Editor_ConnectedNode_ModbusClientReceive;
	
	public static String Mapping_Editor_ConnectedNode_ModbusServerSend;
	public static String Mapping_Editor_ConnectedNode_ModbusServerReceive;

	public static String Mapping_Editor_ConnectedNode_UDPSend;
	public static String Mapping_Editor_ConnectedNode_UDPReceive;

	public static String Mapping_Editor_ConnectedNode_TCPSend;
	public static String Mapping_Editor_ConnectedNode_TCPReceive;
	
	/**
	 * Container templates take two arguments: device name and the range or connection text.
	 */
	public static String Mapping_Editor_ModbusServerArray;

	public static String Mapping_Editor_ModbusConnectionArray_Send;
	public static String Mapping_Editor_ModbusConnectionArray_Receive;
	
	public static String Mapping_Editor_UDPConnectionArray_Send;
	public static String Mapping_Editor_UDPConnectionArray_Receive;	
	
	public static String Mapping_Editor_TCPConnectionArray_Send;
	public static String Mapping_Editor_TCPConnectionArray_Receive;	

	
	// class init
	static {
		NLS.initializeMessages("plugin",PluginTexts.class);
	}

	// against new
	private PluginTexts() {};
}
