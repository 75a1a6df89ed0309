/*
 * Contract for an ELF file that exposes its header, its section header table and section lookup by
 * index or by name.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

import java.io.IOException;

public interface IElfFile  {
	IElfHeader getHeader();
	ElfSectionHeaderTable<?> getSectionHeaderTable();
	
	IElfSection getSection(int index) throws IOException;
	IElfSection getSection(String sectionName) throws IOException;
	
	boolean hasSection(int i);
	boolean hasSection(String sectionHeaderName);
}
