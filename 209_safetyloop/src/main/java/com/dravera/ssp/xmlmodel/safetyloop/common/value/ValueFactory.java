/*
 * Builds the Value subclass that fits a DataType, parsing the text form for the numeric types.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.value;

import java.math.BigInteger;

public class ValueFactory
{
	public static Value create( DataType aType, String aValue, String anInfo )
	{
		BaseValue createdObject = null;
		switch( aType )
		{
			case BYTE_ARR:
			case CODE:
			case IPv4address:
			case SSP_ID:
			case SSP_TTIMES:
			case STRING:
			case STRING0:
				createdObject = new StringValue( aType, aValue, anInfo );
			break;
			case INT16S:
			case INT16U:
			case INT32S:
			case INT32U:
			case INT8S:
			case INT8U:
			case TBOOL:
			case U32OFFSET:
				// Long.parseLong throws NumberFormatException on non-numeric text, for example
				// "abc" given as INT16U.
				createdObject = new LongValue( aType, Long.parseLong( aValue ), anInfo );
			break;
			case INT64S:
			case INT64U:
				// The 64-bit types use BigInteger so an unsigned value such as
				// 18446744073709551615, above Long.MAX_VALUE, still parses.
				createdObject = new BigIntegerValue( aType, new BigInteger( aValue ), anInfo );
			break;
			// default is not necessary because each DataTypes is handled in a case
		}
		return createdObject;
	}
	
	/**
	 * Wraps the long directly in a LongValue whatever the given type, without going through the
	 * switch.
	 */
	public static Value create( DataType aType, long aV, String anInfo )
	{
		return new LongValue( aType, aV, anInfo );
	}
}
