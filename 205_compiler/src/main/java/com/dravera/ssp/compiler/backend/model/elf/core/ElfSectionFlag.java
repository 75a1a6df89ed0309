/*
 * Wraps a section flags word and shows its write, alloc and execute bits as a three-character
 * string.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

/**
 * A class to wrap Section Flags
 *
 */
public class ElfSectionFlag {
	
	public static final int WRITE	= 0x01;
	public static final int ALLOC	= 0x02;
	public static final int EXEC	= 0x04;
	public static final int PROC_MASK = 0xf0000000;
	
	private int		flag;
	
	public int getFlag() {
		return flag;
	}

	public ElfSectionFlag(int flag) {
		super();
		this.flag = flag;
	}

	@Override
	public String toString()
	{
		// Each position shows its letter when the bit is set and a dash when it is not, so flag
		// 0x6 gives "-AX". Bits other than these three, the processor mask included, are not
		// shown.
		String toReturn = null;
		
		if ((flag & WRITE) == WRITE)
		{
			toReturn = "W";
		}
		else
		{
			toReturn = "-";
		}

		if ((flag & ALLOC) == ALLOC)
		{
			toReturn += "A";
		}
		else
		{
			toReturn += "-";
		}

		if ((flag & EXEC) == EXEC)
		{
			toReturn += "X";
		}
		else
		{
			toReturn += "-";
		}
		
		return toReturn;
	}
}
