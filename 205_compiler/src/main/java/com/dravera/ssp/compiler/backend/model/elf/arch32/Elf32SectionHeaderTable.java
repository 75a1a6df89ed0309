package com.dravera.ssp.compiler.backend.model.elf.arch32;

import com.dravera.ssp.compiler.backend.model.elf.core.ElfSectionHeaderTable;

/**
 * This class represent a 32 bit section header table of an ELF file.
 * 
 *
 */
public class Elf32SectionHeaderTable extends ElfSectionHeaderTable<Elf32SectionHeader> {

	/**
	 * Fixed serialization id. Changing it makes previously serialized tables unreadable.
	 */
	private static final long serialVersionUID = 214993248526946152L;

}
