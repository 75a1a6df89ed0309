package com.dravera.ssp.compiler.backend.model.elf.arch32;

import com.dravera.ssp.compiler.backend.model.elf.core.ElfSymbolTable;

/**
 * This class represents a symbol table contained in an ELF32 file.
 * 
 *
 */
public class Elf32SymbolTable extends ElfSymbolTable<Elf32SymbolTableEntry> {

	/**
	 * Fixed serialization id. Changing it makes previously serialized tables unreadable.
	 */
	private static final long serialVersionUID = 663336491658478008L;

}
