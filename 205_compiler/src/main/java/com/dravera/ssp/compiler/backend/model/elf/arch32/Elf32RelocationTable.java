package com.dravera.ssp.compiler.backend.model.elf.arch32;

import com.dravera.ssp.compiler.backend.model.elf.core.ElfRelocationTable;

/**
 * This class represents a relocation table contained in an ELF32 file.
 * 
 * 
 *
 */
public class Elf32RelocationTable extends ElfRelocationTable<Elf32RelEntry> {

	/**
	 * Fixed serialization id. Changing it makes previously serialized tables unreadable.
	 */
	private static final long serialVersionUID = 3133312289393479486L;

	/**
	 * Creates a new elf32 relocation table.
	 * 
	 * @param symbolTableSectionHeaderIndex
	 * 					index of the section header of the symbol table associated to this relocation table
	 * @param targetSectionHeaderIndex
	 * 					index of the section header of the target section this relocation table is applied to
	 */
	public Elf32RelocationTable( int symbolTableSectionHeaderIndex, int targetSectionHeaderIndex ) {
		// Elf32File passes the relocation section's own link and info fields as these two indexes.
		super( symbolTableSectionHeaderIndex, targetSectionHeaderIndex );
	}	
}
