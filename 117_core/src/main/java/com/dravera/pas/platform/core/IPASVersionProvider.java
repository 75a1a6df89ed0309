package com.dravera.pas.platform.core;

/**
 * A provider of the PAS version. 
 */
public interface IPASVersionProvider {

	/**
	 * @return a string that represents a unique identifier for the (released) version/build
	 */
	String getPASVersion();
}
