/*
 * Loads localized Modbus model text: when the class loads, NLS sets each public String field from
 * the bundle key with the same name.
 */
package com.dravera.pas.modbus.model.internal.resources;

import org.eclipse.osgi.util.NLS;

public class ModbusModelMessages extends NLS{

	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.model.internal.resources.messages"; //$NON-NLS-1$
	
	public static String SEND_REGISTER;
	
	public static String RECEIVE_REGISTER;
	
	public static String VALID_BIT;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, ModbusModelMessages.class);
	}

}
