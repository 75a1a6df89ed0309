/*
 * Wraps a section header type code and maps it to its short ELF name for listings. AElfFile reads
 * the code through getType to choose a section reader.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

/**
 * A class to handle section type indexes
 *
 */
public class ElfSectionType {
	
	public static final int NULL	   = 0x00000000;
	public static final int PROGBITS   = 0x00000001;
	public static final int SYMTAB     = 0x00000002;
	public static final int STRTAB     = 0x00000003;
	public static final int RELA       = 0x00000004;
	public static final int HASH       = 0x00000005;
	public static final int DYNAMIC    = 0x00000006;
	public static final int NOTE       = 0x00000007;
	public static final int NOBITS     = 0x00000008;
	public static final int REL		   = 0x00000009;
	public static final int SHLIB      = 0x0000000a;
	public static final int DYNSYM     = 0x0000000b;
	/**
	 * The processor range is all positive, from 0x70000000 through the largest int.
	 */
	public static final int PROC_LO    = 0x70000000;
	public static final int PROC_HI    = 0x7fffffff;
	/**
	 * As signed ints, USER_LO is the smallest int and USER_HI is -1, so the user range test in
	 * toString accepts every negative type code.
	 */
	public static final int USER_LO    = 0x80000000;
	public static final int USER_HI    = 0xffffffff;

	private int		type;
	
	public ElfSectionType(int type) {
		super();
		this.type = type;
	}
	
	public int getType() {
		return type;
	}

	@Override
	public String toString()
	{
		String toReturn = null;
		
		// Example: 0x0c has no case and falls in neither range, so it prints RESERVED, while
		// 0x90000000 is negative as an int and prints USER.
		switch (type)
		{
		case NULL:
			toReturn = "NULL";
			break;
		case PROGBITS:
			toReturn = "PROGBITS";
			break;
		case SYMTAB:
			toReturn = "SYMTAB";
			break;
		case STRTAB:
			toReturn = "STRTAB";
			break;
		case RELA:
			toReturn = "RELA";
			break;
		case HASH:
			toReturn = "HASH";
			break;
		case DYNAMIC:
			toReturn = "DYNAMIC";
			break;
		case NOTE:
			toReturn = "NOTE";
			break;
		case NOBITS:
			toReturn = "NOBITS";
			break;
		case REL:
			toReturn = "REL";
			break;
		case SHLIB:
			toReturn = "SHLIB";
			break;
		case DYNSYM:
			toReturn = "DYNSYM";
			break;
		default:
			// Types in the processor or user ranges print as PROC or USER; any other type without its own case prints as RESERVED.
			if (type >= PROC_LO && type <= PROC_HI)
				toReturn = "PROC";
			else if (type >= USER_LO && type <= USER_HI)
				toReturn = "USER";
			else
				toReturn = "RESERVED";
		}
		
		return toReturn;
	}
}
