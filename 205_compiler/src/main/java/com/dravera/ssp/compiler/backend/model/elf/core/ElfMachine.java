/*
 * Wraps an ELF machine code and turns it into a readable architecture name followed by the code in
 * hex. Codes without a case fall back to Unknown machine.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

/**
 * A class to choose a Machine Code type.
 *
 */
public class ElfMachine {

	/**
	 * These are instance fields, not static ones, but as final ints with constant values they can
	 * still be used as case labels below.
	 */
	public final int NONE		= 0x00;
	public final int M32		= 0x01;
	public final int SPARC		= 0x02;
	public final int I386		= 0x03;
	public final int M68K		= 0x04;
	public final int M88K		= 0x05;
	public final int I860		= 0x07;
	public final int MIPS		= 0x08;
	public final int MIPS_RS4_BE= 0x0a;
	public final int POWERPC	= 0x14;

	//MACHINE
	private int						machine;

	/**
	 * Any int is accepted; the value is only interpreted in toString.
	 */
	public ElfMachine(int machine)
	{
		super();
		this.machine = machine;
	}

	public int getMachine() {
		return machine;
	}

	@Override
	public String toString()
	{
		String toReturn = null;

		switch(machine)
		{
		case -5:
			toReturn = "Reserved for future use";
			break;
		case NONE:
			toReturn = "No machine";
			break;
		case M32:
			toReturn = "AT&T WE 32100";
			break;
		case SPARC:
			toReturn = "SPARC";
			break;
		case I386:
			toReturn = "Intel 80386";
			break;
		case M68K:
			toReturn = "Motorola 68000";
			break;
		case M88K:
			toReturn = "Motorola 88000";
			break;
		case I860:
			toReturn = "Intel 80860";
			break;
		case MIPS:
			toReturn = "MIPS RS3000 Big-Endian";
			break;
		case MIPS_RS4_BE:
			toReturn = "MIPS RS4000 Big-Endian";
			break;
		case POWERPC:
			toReturn = "PowerPC";
			break;
		default:
			toReturn = "Unknown machine";
		}

		// The code is always appended, so 3 gives "Intel 80386 (0x03)".
		toReturn += String.format(" (0x%02x)", machine);

		return toReturn;
	}
}
