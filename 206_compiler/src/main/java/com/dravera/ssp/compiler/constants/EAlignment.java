package com.dravera.ssp.compiler.constants;

/**
 * Alignment of data in the instance memory of a backend, in bytes.
 */
public enum EAlignment
{
	FOUR_BYTE_ALIGN(4);

	private final int align;

	EAlignment(int align)
	{
		this.align = align;
	}

	public int getAlign()
	{
		return align;
	}
}
