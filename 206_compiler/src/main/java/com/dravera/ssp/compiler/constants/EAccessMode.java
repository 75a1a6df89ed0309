package com.dravera.ssp.compiler.constants;

/**
 * Services a namespace node offers online; the identifier is the byte stored in its access information.
 */
public enum EAccessMode implements IAccessInfo
{
	INVALID(0),
	READ_ONLY(1),
	CONTROL_ST(2),
	CONTROL_FS(3),
	FORCE_ST(4),
	FORCE_FS(5);

	private final int identifier;

	EAccessMode(int identifier)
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
