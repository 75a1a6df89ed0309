/*
 * Each backend target pairs a byte order with an alignment, which are fixed at construction and
 * read through getters. The two x86 entries are little-endian, the rest are big-endian, and all
 * five use four-byte alignment.
 */
package com.dravera.ssp.compiler.constants;

import java.nio.ByteOrder;

public enum EBackendTypes
{
	x86_32(ByteOrder.LITTLE_ENDIAN,EAlignment.FOUR_BYTE_ALIGN),
	ppc(ByteOrder.BIG_ENDIAN,EAlignment.FOUR_BYTE_ALIGN),
	x86_32_elf(ByteOrder.LITTLE_ENDIAN,EAlignment.FOUR_BYTE_ALIGN),
	cf5480_elf(ByteOrder.BIG_ENDIAN,EAlignment.FOUR_BYTE_ALIGN),
	ppc5200B_elf(ByteOrder.BIG_ENDIAN,EAlignment.FOUR_BYTE_ALIGN),
	;

	private ByteOrder byteOrder;
	private EAlignment alignment;

	EBackendTypes(ByteOrder byteOrder,EAlignment alignment)
	{
		this.byteOrder=byteOrder;
		this.alignment = alignment;
	}

	public ByteOrder getByteOrder()
	{
		return byteOrder;
	}

	public EAlignment getAlignment()
	{
		return alignment;
	}
}
