/*
 * Contract for an ELF header: its identification block and a print method.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

public interface IElfHeader {
	
	ElfIdentification getElfIdentification();
	
	void print();
}
