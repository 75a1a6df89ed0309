/*
 * Binds editor, feature and protocol label strings to translated values from a message bundle. NLS
 * loads these values into the static fields when the class is initialised.
 */
package com.dravera.pas.platform.cost.logic.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle; NLS fills each public static String from the key of the
	 * same name.
	 */
	private static final String	BUNDLE_NAME	= "com.dravera.pas.platform.cost.logic.internal.resources.messages"; //$NON-NLS-1$

	public static String PAS_Multi_Editor_LABEL;
	public static String PAS_IL_Editor_LABEL;
	public static String PAS_LD_Editor_LABEL;
	public static String PAS_STL_Editor_LABEL;
	public static String PAS_Compliance_Editor_LABEL;
	public static String PAS_Version_Control_System_LABEL;
	public static String PAS_ModbusTCP_LABEL;
	public static String PAS_Profibus_DP_Slave_LABEL;
	public static String PAS_Raw_UP_LABEL;
	public static String PAS_Raw_TCP_LABEL;
	public static String PAS_OPC_Server_LABEL;
	public static String PAS_EthernetIP_Adapter_LABEL;
	public static String PAS_Profinet_IO_Device_LABEL;
	public static String PAS_Label_Printing_LABEL;


	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {}
}
