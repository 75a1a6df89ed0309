/*
 * Holds the data type and info text shared by every Value implementation; subclasses add the
 * payload and the matching rule.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common.value;

public abstract class BaseValue implements Value
{
	private DataType type;
	private String info;

	public BaseValue( DataType type, String info )
	{
		this.type = type;
		this.info = info;
	}

	@Override
	public DataType getType()
	{
		return type;
	}

	@Override
	public String getInfo()
	{
		return info;
	}

}
