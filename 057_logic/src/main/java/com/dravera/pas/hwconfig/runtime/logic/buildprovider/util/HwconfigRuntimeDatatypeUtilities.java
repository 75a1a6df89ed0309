/*
 * Maps data types to byte sizes and compares them with type names, in each case through the string
 * DatatypeUtilities gives for the type, matched without regard to case.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

public class HwconfigRuntimeDatatypeUtilities {

	/**
	 * Returns the size in bytes of the given data type, or 0 for unsupported types.
	 */
	public static int numberOfBytes(AIfaceDataType type) {
		// The name is fetched again for each branch. BYTE and BOOL count as 1 byte, WORD as 2 and
		// DWORD as 4. Any other name yields 0, so a caller summing sizes adds nothing for it.
		if (DatatypeUtilities.getStringForDatatype(type)
				.equalsIgnoreCase("BYTE")) {
			return 1;
		} else if (DatatypeUtilities.getStringForDatatype(type)
				.equalsIgnoreCase("WORD")) {
			return 2;
		} else if (DatatypeUtilities.getStringForDatatype(type)
				.equalsIgnoreCase("DWORD")) {
			return 4;
		} else if (DatatypeUtilities.getStringForDatatype(type)
				.equalsIgnoreCase("BOOL")) {
			return 1;
		}
		return 0;
	}

	/**
	 * For example, "word" matches a type whose string is "WORD".
	 */
	public static boolean areEqualTypes(AIfaceDataType type, String typeStringConstant) {
		return DatatypeUtilities.getStringForDatatype(type).equalsIgnoreCase(typeStringConstant);
	}
}
