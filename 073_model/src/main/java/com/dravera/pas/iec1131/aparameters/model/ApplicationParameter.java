package com.dravera.pas.iec1131.aparameters.model;

import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * A variable of the program whose value the application parameter users set: its link (a global
 * variable, <code>1131:-/VAR_GLOBAL:VAR_GLOBAL/name</code>, or a variable in the instance path of
 * a program, <code>1131:-/Prog:Prog/fb1:FB/name</code>), its data type and its value as the
 * IEC 61131-3 literal that goes into the configuration (typed where the compiler wants it, e.g.
 * <code>INT#5</code>).
 */
public class ApplicationParameter
{
	private final Link link;
	private final String dataType;
	private final String value;

	public ApplicationParameter(Link link, String dataType, String value)
	{
		this.link = link;
		this.dataType = dataType;
		this.value = value;
	}

	public Link getLink()
	{
		return link;
	}

	public String getDataType()
	{
		return dataType;
	}

	public String getValue()
	{
		return value;
	}

	public boolean isGlobal()
	{
		return link.isGlobalVariable();
	}
}
