/*
 * Wraps an ELF object file type code and prints it as a description with the code in four-digit
 * hex.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

/**
 * A wrapper class to format the object file type of ELF Files
 *
 */
public class ElfObjectFileType {

	public final int NONE			= 0x00;
	public final int RELOCATABLE	= 0x01;
	public final int EXECUTABLE		= 0x02;
	public final int SHARED_OBJECT	= 0x03;
	public final int CORE			= 0x04;
	public final int LOPROC			= 0xff00;
	public final int HIRESERVED		= 0xffff;
	
	private int							type;
	
	public ElfObjectFileType (int type)
	{
		this.type = type;
	}
	
	@Override
	public String toString()
	{
		// The switch has no default, so codes without a case, HIRESERVED among them, keep the text
		// Unknown.
		String toReturn = "Unknown";
		
		switch(type)
		{
		case
			NONE: toReturn = "No file type";
			break;
		case
			RELOCATABLE: toReturn = "Relocatable file";
			break;
		case
			EXECUTABLE: toReturn = "Executable file";
			break;
		case
			SHARED_OBJECT: toReturn = "Shared object file";
			break;
		case
			CORE: toReturn = "Core file";
			break;
		case 
			LOPROC: toReturn = "Processor-specific file";
			break;
		}
		
		// For example, type 1 gives "Relocatable file (0x0001)".
		toReturn += String.format(" (0x%04x)", type);
		
		return toReturn;
	}

}
