package com.dravera.pas.platform.online.logic.rts.services.syslog;

/**
 * An entry of a folder of the device: a file or a directory, with the path of its folder.
 */
public class DeviceFileItem
{
	public enum Type
	{
		FILE, DIRECTORY
	}

	private final String _name;
	private final Type _type;
	private String _parentPath = "";

	public DeviceFileItem(String name, Type type)
	{
		_name = name;
		_type = type;
	}

	public String getName()
	{
		return _name;
	}

	public Type getType()
	{
		return _type;
	}

	/** @return the path of the folder on the device, empty for the top folder */
	public String getParentPath()
	{
		return _parentPath;
	}

	public void setParentPath(String parentPath)
	{
		_parentPath = parentPath;
	}
}
