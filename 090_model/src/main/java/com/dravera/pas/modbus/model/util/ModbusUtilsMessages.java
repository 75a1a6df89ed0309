/*
 * Holds localized message text, loaded from the ModbusUtils properties bundle when the class is
 * first initialized.
 */
package com.dravera.pas.modbus.model.util;

import org.eclipse.osgi.util.NLS;

public class ModbusUtilsMessages extends NLS 
{
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.model.util.ModbusUtils"; //$NON-NLS-1$
	public static String ModbusUtils_VALIDBIT;
	static 
	{
		// Eclipse NLS sets each public static String field to the bundle entry whose key matches
		// the field name.
		NLS.initializeMessages(BUNDLE_NAME, ModbusUtilsMessages.class);
	}

	private ModbusUtilsMessages() 
	{
	}
}
