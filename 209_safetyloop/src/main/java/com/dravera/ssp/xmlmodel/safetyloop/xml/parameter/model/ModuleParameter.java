/*
 * Plain holder for one module parameter: an integer ID, a numeric value and its data type; the
 * reader stores a BigInteger value tagged INT64U.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.parameter.model;

import com.dravera.ssp.xmlmodel.safetyloop.common.value.DataType;

public class ModuleParameter
{
	private int ID;
	private Number value;
	private DataType dataType;
	
	public int getID()
	{
		return ID;
	}
	
	public void setID(int id)
	{
		this.ID = id;
	}
	
	public Number getValue()
	{
		return value;
	}
	
	public void setValue(Number value)
	{
		this.value = value;
	}
		
	public DataType getDataType()
	{
		return dataType;
	}

	public void setDataType(DataType dataType)
	{
		this.dataType = dataType;
	}	
}
