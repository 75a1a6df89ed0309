package com.dravera.pas.platform.interaspect.services;

/**
 * Aspect ids of interface model elements beside those of {@link IAMServicesController}.
 */
public interface IAspectServiceController {

	/**
	 * The aspect id of an enumeration interface.
	 * No domain of this model creates interfaces with it yet, so nothing is connected to one.
	 */
	public static final int IAM_ENUMERATION = 14;

	/** The enumeration aspect as the connected interfaces are looked up by it: the same id. */
	public static final int IAM_8086_ENUMERATION = IAM_ENUMERATION;
}
