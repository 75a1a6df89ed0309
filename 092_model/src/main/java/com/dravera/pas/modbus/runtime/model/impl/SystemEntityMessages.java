package com.dravera.pas.modbus.runtime.model.impl;

import org.eclipse.osgi.util.NLS;

/**
 * Messages.
 */
public class SystemEntityMessages extends NLS {
	/** Name of Bundle. */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.runtime.model.impl.SystemEntityMessages";//$NON-NLS-1$
	/** InstanceName. */
	public static String ModbusTCPSystemEntityImpl_InstanceName;
	/** SystemEntityID-Type. */
	public static String ModbusTCPSystemEntityImpl_SystemEntityIDType;

	/**
	 * Constructor.
	 */
	private SystemEntityMessages() {
	}

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, SystemEntityMessages.class);
	}
}
