/*
 * Declares three extension identifiers as fully qualified names, each paired with a companion
 * _TYPE constant, and every _TYPE value is "class".
 */
package com.dravera.pas.sspbuildsystem.logic;

/**
 * 
 * Extension ID's
 *
 */
public interface IExtensionIDs {
	// Provider interface for Internet access
	public static final String INET_PROVIDER = "com.dravera.pas.sspbuildsystem.logic.INetProvider";
	public static final String INET_PROVIDER_TYPE = "class";
	// Build definitions
	public static final String IBUILD = "com.dravera.pas.sspbuildsystem.logic.IBuild";
	public static final String IBUILD_TYPE = "class";
	// Runtime validation
	public static final String IRUNTIME_VALIDATOR = "com.dravera.pas.sspbuildsystem.logic.IRuntimeValidator";
	public static final String IRUNTIME_VALIDATOR_TYPE = "class";
}
