package com.dravera.ssp.compiler.common.tools;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.math.BigInteger;

/**
 * This class converts a given string value to a number type object.
 *
 */
public class StringValueHandler {

	/**
	 * Converts a string value to an object value. The string contains a number
	 * object.
	 * 
	 * @param type
	 *            Get the type enumeration.
	 * @param value
	 *            Get the string value which should be converted to an object.
	 * 
	 * @return Returns the object value.
	 */
	public static Number stringToNumber(final ETypeData type, String value) {
		Number retValue = null;

		// A null type throws NullPointerException here.
		switch (type) {
		case BOOL:
		case BYTE:
		case WORD:
		case DWORD:
		case LWORD:
		case SINT:
		case USINT:
		case INT:
		case UINT:
		case DINT:
		case UDINT:
		case LINT:
		case ULINT:
		case ENUM:
		case PTR:
		case POU:
		case ACCUMULATOR:
		case FB_PTR:
		case FCT_PTR: {
			// BOOL and the other integer-like kinds need a decimal integer string within long
			// range, e.g. "1" rather than "TRUE". Anything else throws NumberFormatException.
			retValue = new Long(value);
			break;
		}

		case REAL:
		case LREAL: {
			retValue = new Double(value);
			break;
		}
		
		case DATE:
		case TIME:
		case TIME_OF_DAY:
		case DATE_AND_TIME:{
			retValue = new BigInteger(value);
			break;
		}
		
		case STRUCT:
		case ARRAY:
		case DIAG_ITEM:
			// These kinds return null. Unlisted kinds throw.
			break;
		
		default:
			throw new InternalCompilerException("Unable to generate a value object from type enum " + type.name());
		}
		
		return retValue;
	}
}
