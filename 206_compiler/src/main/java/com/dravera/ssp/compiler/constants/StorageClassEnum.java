package com.dravera.ssp.compiler.constants;

/**
 * Storage class of a variable; the identifier is the byte stored in descriptors and access information.
 */
public enum StorageClassEnum implements IAccessInfo
{
	UNDEFINED(0),
	RAM(1),
	NON_RETAIN(2),
	RETAIN(3),
	PERSISTENT(4),
	RETAIN_PERSISTENT(5),
	CONSTANT(6);

	private final int identifier;

	StorageClassEnum(int identifier)
	{
		this.identifier = identifier;
	}

	@Override
	public int getIdentifier()
	{
		return identifier;
	}

	@Override
	public String getName()
	{
		return name();
	}
}
