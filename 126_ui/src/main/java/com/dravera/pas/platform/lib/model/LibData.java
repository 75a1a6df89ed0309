package com.dravera.pas.platform.lib.model;

import com.dravera.pas.platform.model.PBaseObject;

/**
 * A property of a library element: its name, its property id and its value as the bytes of the
 * serialized object.
 * @generated
 */
public interface LibData extends PBaseObject
{
	String getName();

	void setName(String value);

	byte[] getData();

	void setData(byte[] value);

	int getPropertyId();

	void setPropertyId(int value);
}
