/*
 * Enumerates the binary value types. Each type carries the name used in XML files, a size in bytes
 * and a multiplier, and the getters only return these fixed values.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common;

public enum BinaryType 
{
	INT64U("INT64U", 8, 1),	INT64S("INT64S", 8, 1),	
	INT32U("INT32U", 4, 1),	INT32S("INT32S", 4, 1),	
	INT16U("INT16U", 2, 1),	INT16S("INT16S", 2, 1),	
	INT8U("INT8U", 1, 1),	INT8S("INT8S", 1, 1),

	/**
	 * This type has size 1 and multiplier 8. Multiplied out as the field note says, that gives 1 ×
	 * 8 = 8.
	 */
	SSP_ID("SSP_ID", 1, 8),
	SSP_TTIMES("SSP_TTIMES", 4, 1),
	TBOOL("TBOOL", 1, 1);
		
	private BinaryType(final String name, final int size, final int multiplier)
	{
		this.name = name;
		this.size = size;
		this.multiplier = multiplier;
	}
	public String getName()
	{
		return this.name;
	}
	public int getSize()
	{
		return this.size;
	}
	public int getMultiplier()
	{
		return multiplier;
	}
	private String name;// the name for XML files
	private int size;
	private int multiplier;// for arrays the size is this value multiplied
}
