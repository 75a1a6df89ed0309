package com.dravera.pas.iec1131.logic.icm.complexvarsupport;

import com.dravera.pas.hal.libraryaccess.AccessLibraryStructElements;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;

import java.util.List;

/**
 * Detects if a type represents a complex variable. 
 */
public class ComplexVariableDetector
{
	/**
	 * checks if complex variable is present. 
	 * @param datatype_p
	 * @return true if complex variable, false otherwise
	 */
	public static boolean checkIsComplex(AIfaceDataType datatype_p)
	{
		// A user-defined type counts as complex only if its name matches one of the predefined
		// library structs. The match ignores case.
		if(datatype_p instanceof IfaceDataTypeUserDefined)
		{
			AccessLibraryStructElements predefinedStructGetter = new AccessLibraryStructElements();
			List<String> predefStructs = predefinedStructGetter.getAllPredefinedStructs();
			for(String predefStruct : predefStructs)
			{
				if(predefStruct.toUpperCase().equalsIgnoreCase(((IfaceDataTypeUserDefined)datatype_p).getName()))
					return true;
			}
		}
		// Every array is complex, whatever its element type.
		if(datatype_p instanceof IfaceDataTypeArray)
			return true;
		return false;
	}
}
