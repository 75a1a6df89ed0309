package com.dravera.ssp.xmlmodel.safetyloop.common;

/**
 * One compared item as the readers produce it: type, value and info, kept as given.
 */
public class ConfigEntry implements ValueEntry
{
	private String type;
	private String value;
	private String info;

	public ConfigEntry(String type, String value, String info)
	{
		this.type = type;
		this.value = value;
		this.info = info;
	}

	@Override
	public String getType()
	{
		return type;
	}

	@Override
	public String getValue()
	{
		return value;
	}

	@Override
	public String getInfo()
	{
		return info;
	}

	@Override
	public String toString()
	{
		return type + "," + value + "; //" + info;
	}
}
