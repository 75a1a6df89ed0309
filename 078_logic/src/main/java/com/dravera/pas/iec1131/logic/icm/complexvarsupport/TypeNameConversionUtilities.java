package com.dravera.pas.iec1131.logic.icm.complexvarsupport;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

/**
 * A collection of utility functions to assist in converting between interface
 * data types and interface type names, and vice versa
 */
public class TypeNameConversionUtilities {

	/**
	 * Determines whether the specified string constitutes an array type name.
	 * <p>
	 * An example of such a string would be: "ARRAY [0..9] OF SAFEBOOL"
	 * 
	 * @param typeName
	 * @return
	 */
	public static boolean isArrayTypeName(String typeName) {
		// Case-sensitive prefix test. A null name throws NullPointerException.
		if (typeName.startsWith(DatatypeUtilities.ARRAY_INTERFACE)) {
			return true;
		}
		return false;
	}

	
	/**
	 * Determines whether the specified string contains the substring "SAFE".
	 * 
	 * E.g. if it contains the type name for a safety type
	 * 
	 * @param typeName
	 * @return
	 */
	public static boolean isSafeTypeName(String typeName) {
		// Case-sensitive match anywhere in the name, so "ARRAY [0..9] OF SAFEBOOL" counts as safe.
		if (typeName.indexOf("SAFE")!= -1) { 
			return true;
		}
		return false;
	}

	/**
	 * Converts the specified type name to a safety type, of the converted type name
	 * 
	 * @param typeName
	 * @return
	 */
	public static AIfaceDataType createSafeDataType(String typeName) {
		AIfaceDataType dataType =DatatypeUtilities.getDatatypeForString(convertSafeStringToString(typeName));
		dataType.setSafe(true);
		return dataType;
	}

	
	
	
	
	/**
	 * Strips the "SAFE" prefix from the specified type name
	 * 
	 * @param typeName
	 * @return
	 */
	private static  String convertSafeStringToString(String typeName) {
		// Drops the first four characters without checking them, so callers must pass a name
		// starting with "SAFE", e.g. "SAFEBOOL" becomes "BOOL".
		return typeName.substring("SAFE".length());
	}
	
	
	/**
	 * Converts the specified type name to the respective non-safety type
	 * 
	 * @param typeName
	 * @return domain data type
	 */
	public static AIfaceDataType createStandardDataType(String typeName) {
		AIfaceDataType dataType =DatatypeUtilities.getDatatypeForString(typeName);
		dataType.setSafe(false);
		return dataType;
	}

	
	/**
	 * Assumes that the specified type name contains information regarding the
	 * array size and element type.
	 * <p>
	 * E.g. ARRAY [0..9] of SAFEBOOL
	 * 
	 * @param typeName
	 * @return
	 */
	public static AIfaceDataType createFullArrayType(String typeName) {
		
		// create array type by filling in all details
		AIfaceDataType dataType=DatatypeUtilities.getDatatypeForString(DatatypeUtilities.ARRAY_INTERFACE);
		
		// Splitting on whitespace turns "ARRAY [0..9] OF SAFEBOOL" into ["ARRAY", "[0..9]", "OF",
		// "SAFEBOOL"]. Index 1 is the range and index 3 the element type. Fewer than four tokens
		// throws ArrayIndexOutOfBoundsException.
		String[] typeNameComponents = typeName.split("\\s+");

		IfaceDataTypeArray arrayType=(IfaceDataTypeArray)dataType;
		AIfaceDataType internalArrayType=DatatypeUtilities.getDatatypeForString(typeNameComponents[3]);
		// The safety flag comes from the whole name, so "SAFE" anywhere in it marks the element
		// type safe.
		if(isSafeTypeName(typeName)) {
			internalArrayType.setSafe(true);
		} else {
			internalArrayType.setSafe(false);
		}
		
		// set the array type and size
		arrayType.setArrayType(internalArrayType);
		// The range token is stored as it stands, brackets included, e.g. "[0..9]".
		arrayType.getArraySize().add(typeNameComponents[1]);
		
		return dataType;
	} 

	
}
