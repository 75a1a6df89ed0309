package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

/**
 * The data a consumption element and a production element share: index, type, name, byte offset,
 * bit offset, size and fsst mark, all kept as text.
 */
public class DataElement
{
	private String index;
	private String type;
	private String name;
	private String offset;
	private String bitOffset;
	private String size;
	private String fsst;

	public String getIndex()
	{
		return index;
	}

	public void setIndex(String index)
	{
		this.index = index;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getOffset()
	{
		return offset;
	}

	public void setOffset(String offset)
	{
		this.offset = offset;
	}

	public String getBitOffset()
	{
		return bitOffset;
	}

	public void setBitOffset(String bitOffset)
	{
		this.bitOffset = bitOffset;
	}

	public String getSize()
	{
		return size;
	}

	public void setSize(String size)
	{
		this.size = size;
	}

	public void setFsst(String fsst)
	{
		this.fsst = fsst;
	}

	/**
	 * Type, offset, bit offset, size and fsst must be equal as text (a missing one only to a
	 * missing one). Returns 0 or throws naming the first field that differs.
	 */
	protected int compareElementData(DataElement other) throws SafetyloopException
	{
		compareField("type", type, other.type, other);
		compareField("offset", offset, other.offset, other);
		compareField("bit offset", bitOffset, other.bitOffset, other);
		compareField("size", size, other.size, other);
		compareField("fsst", fsst, other.fsst, other);
		return 0;
	}

	private void compareField(String field, String mine, String theirs, DataElement other) throws SafetyloopException
	{
		boolean equal = (mine == null) ? theirs == null : mine.equals(theirs);
		if (!equal)
		{
			throw new SafetyloopException(field + " is unequal for element:\n" + name + ": " + mine + "\nand\n" + other.name + ": " + theirs);
		}
	}
}
