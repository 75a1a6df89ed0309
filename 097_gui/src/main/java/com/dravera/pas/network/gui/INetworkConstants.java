/*
 * String constants for the network GUI, holding two editor identifiers.
 */
package com.dravera.pas.network.gui;

public interface INetworkConstants {	
	
	public static final String NETWORK_EDITOR_1 = "Editor1";

	public static final String NETWORK_EDITOR_2 = "Editor2";

}
