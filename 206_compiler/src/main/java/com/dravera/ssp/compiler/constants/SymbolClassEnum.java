package com.dravera.ssp.compiler.constants;

/**
 * Declaration section of a variable; the identifier is the byte stored in descriptors and access information.
 */
public enum SymbolClassEnum implements IAccessInfo
{
	UNDEFINED(0),
	LOCAL(1),
	TEMPORARY(2),
	INPUT(3),
	OUTPUT(4),
	IN_OUT(5),
	EXTERNAL(6),
	GLOBAL(7),
	GLOBAL_POU(8),
	GLOBAL_RES(9),
	RETURN_VALUE(10),
	SYSTEM(11),
	CONFIG(12),
	ACCESS(13);

	private final int identifier;

	SymbolClassEnum(int identifier)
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
