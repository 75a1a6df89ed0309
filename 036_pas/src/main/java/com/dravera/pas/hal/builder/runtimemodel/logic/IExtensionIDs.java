/*
 * Holds the string identifier of the POU provider extension point together with a second key,
 * POU_PROVIDER_CLASS. Both are constants, implicitly static and final.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

public interface IExtensionIDs 
{
	/*---------------------------------------------------------------------*
	 *  constants
	 *---------------------------------------------------------------------*/

	/** 
	 * Unique identifier for the pou provider extension point.
	 */
	public static final String POU_PROVIDER = "com.dravera.pas.hal.builder.runtimemodel.logic.poucodegetter";
	public static final String POU_PROVIDER_CLASS = "code_getter_class";

}
