/*
 * Lists the element types a value can carry; ValueFactory maps each one to a string, long or
 * BigInteger holder.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.value;

public enum DataType {
	BYTE_ARR, 
	CODE, 
	INT16S, 
	INT16U, 
	INT32S, 
	INT32U,
	INT64S, 
	INT64U, 
	INT8S, 
	INT8U,
	IPv4address,
	SSP_ID,
	SSP_TTIMES,
	STRING,
	STRING0,
	TBOOL,
	U32OFFSET;
	
	public String getName()
	{
		return name();
	}
}
