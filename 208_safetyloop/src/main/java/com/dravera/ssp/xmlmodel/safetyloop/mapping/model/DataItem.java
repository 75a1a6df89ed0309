package com.dravera.ssp.xmlmodel.safetyloop.mapping.model;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

/**
 * The data a consumption and a production share: SSP ID, its name and algorithm, the time
 * (grace time of a consumption, default valid time of a production), the length in bytes and the
 * fsst mark. All are kept as text. The readers name some of them differently; those setters fill
 * the same field.
 */
public class DataItem
{
	private String id;
	private String name;
	private String algorithm;
	private String time;
	private String length;
	private String fsst;

	public String getID()
	{
		return id;
	}

	public void setID(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setIdName(String name)
	{
		this.name = name;
	}

	public void setSspIdName(String name)
	{
		this.name = name;
	}

	public void setAlgorithm(String algorithm)
	{
		this.algorithm = algorithm;
	}

	public void setIdAlgorithm(String algorithm)
	{
		this.algorithm = algorithm;
	}

	public void setSspIdAlgorithm(String algorithm)
	{
		this.algorithm = algorithm;
	}

	public String getTimeValue()
	{
		return time;
	}

	public void setTimeValue(String time)
	{
		this.time = time;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public void setGraceTime(String time)
	{
		this.time = time;
	}

	public void setDefaultValidTime(String time)
	{
		this.time = time;
	}

	public void setLength(String length)
	{
		this.length = length;
	}

	public void setTotalSize(String length)
	{
		this.length = length;
	}

	public void setFsst(String fsst)
	{
		this.fsst = fsst;
	}

	/**
	 * Name and ID, for messages.
	 */
	public String getDescription()
	{
		return name + " (" + id + ")";
	}

	/**
	 * ID, algorithm, time, length and fsst must be equal as text (a missing one only to a missing
	 * one). Returns 0 or throws naming the first field that differs.
	 */
	protected int compareItemData(DataItem other) throws SafetyloopException
	{
		compareField("ID", id, other.id, other);
		compareField("algorithm", algorithm, other.algorithm, other);
		compareField("time", time, other.time, other);
		compareField("length", length, other.length, other);
		compareField("fsst", fsst, other.fsst, other);
		return 0;
	}

	private void compareField(String field, String mine, String theirs, DataItem other) throws SafetyloopException
	{
		boolean equal = (mine == null) ? theirs == null : mine.equals(theirs);
		if (!equal)
		{
			throw new SafetyloopException(field + " is unequal for:\n" + getDescription() + ": " + mine + "\nand\n" + other.getDescription() + ": " + theirs);
		}
	}
}
