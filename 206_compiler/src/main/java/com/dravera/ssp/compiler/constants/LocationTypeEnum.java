package com.dravera.ssp.compiler.constants;

/**
 * I/O location of a variable; the identifier is the byte stored in descriptors and access information.
 */
public enum LocationTypeEnum implements IAccessInfo
{
	UNSPECIFIED_LOCATION(0),
	INPUT_LOCATION(1),
	OUTPUT_LOCATION(2),
	MEMORY_LOCATION(3);

	private final int identifier;

	LocationTypeEnum(int identifier)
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
