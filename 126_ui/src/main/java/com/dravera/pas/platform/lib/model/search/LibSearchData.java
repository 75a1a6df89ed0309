package com.dravera.pas.platform.lib.model.search;

/**
 * One search criterion: a library element matches when it has a property with this property id
 * whose data are these bytes.
 */
public class LibSearchData
{
	private final int _propertyId;
	private final byte[] _data;

	public LibSearchData(int propertyId, byte[] data)
	{
		_propertyId = propertyId;
		_data = data;
	}

	public int getPropertyId()
	{
		return _propertyId;
	}

	public byte[] getData()
	{
		return _data;
	}
}
