/*
 * Holds the localized texts for the column headers, tree node labels and direction names used by
 * the Modbus mapping UI.
 */
package com.dravera.pas.modbus.mapping.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle. NLS.initializeMessages loads it in the static block and
	 * gives each public static String field the value whose key matches the field name, so
	 * renaming a field also needs its key renamed.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.mapping.internal.resources.messages"; //$NON-NLS-1$

	public static String CONNECTION_VIEW_DEVICE_COLUMN_NAME;

	public static String CONNECTION_VIEW_CONNECTION_COLUMN_NAME;

	public static String CONNECTION_VIEW_REGISTER_COLUMN_NAME;

	public static String CONNECTION_VIEW_TYPE_COLUMN_NAME;

	public static String CONNECTION_VIEW_DATA_TYPE_COLUMN_NAME;

	public static String MODBUS_SERVER_TABLE_TREE_NODE_TEXT;

	public static String CLIENT_CONNECTIONS_TREE_NODE_TEXT;

	public static String DIRECTION_SEND;

	public static String DIRECTION_TRANSMISSION;

	public static String DIRECTION_READ;

	public static String DIRECTION_RECEIVE;

	public static String DIRECTION_RECEPTION;

	public static String DIRECTION_WRITE;

	public static String MAPPING_VIEW_TREE_RAW;

	public static String MAPPING_VIEW_TREE_TCP_CLIENT;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
