package com.dravera.ssp.compiler.constants;

import java.nio.ByteOrder;

/**
 * CPU architecture of one channel of a target device; the name keys its binary code in a
 * binary code listing. The PowerPC and ColdFire cores are big-endian, ARM and x86 little-endian.
 */
public enum ECpuArchitecture
{
	ppc5200B_elf(ByteOrder.BIG_ENDIAN),
	cf5480_elf(ByteOrder.BIG_ENDIAN),
	arm_32_elf(ByteOrder.LITTLE_ENDIAN),
	x86_32_elf(ByteOrder.LITTLE_ENDIAN);

	private final ByteOrder byteOrder;

	ECpuArchitecture(ByteOrder byteOrder)
	{
		this.byteOrder = byteOrder;
	}

	public ByteOrder getByteOrder()
	{
		return byteOrder;
	}
}
