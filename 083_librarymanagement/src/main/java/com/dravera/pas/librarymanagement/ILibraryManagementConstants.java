package com.dravera.pas.librarymanagement;

/**
 * Library management global settings and constants.
 */
public interface ILibraryManagementConstants {
	
	// ELEMENT LOCATION
	public static final String ELEM_LOC_HW	= "FS";//$NON-NLS-1$		// Fail Safe Element Location
	public static final String ELEM_LOC_ST	= "ST";//$NON-NLS-1$		// Standard Element Location (Not always the opposite of Fail Safe)
	/**
	 * A separate third value, so a check for FS or ST alone will not match it.
	 */
	public static final String ELEM_LOC_ALL	= "All";//$NON-NLS-1$	// Applies to both Fail Safe and Standard element location
		
}
