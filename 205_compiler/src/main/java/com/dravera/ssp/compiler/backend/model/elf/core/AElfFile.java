/*
 * Builds section objects on demand from a subclass's section header table. Lookup is by position
 * or by the first header whose name matches. A shared dispatch on the header's type then picks the
 * subclass reader that parses that kind of section. STRTAB, SYMTAB, PROGBITS, REL and RELA get a
 * reader; NOBITS and every other type give null.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

import java.io.IOException;

public abstract class AElfFile implements IElfFile {

	// ELF Section Interface --------------------------------------------------
	@Override
	public IElfSection getSection(int index) throws IOException {
		IElfSection toReturn = null;

		// The table is an ArrayList, so an index outside it throws IndexOutOfBoundsException.
		// Unlike the lookup by name, this path does not set the index or name on the section it
		// returns.
		toReturn = createSection(getSectionHeaderTable().get(index), index);

		return toReturn;
	}

	@Override
	public IElfSection getSection(String sectionName)
			throws IOException
	{
		IElfSection toReturn = null;

		IElfSection section = null;
		ElfSectionHeaderTable<?> sectionHeaderTable = getSectionHeaderTable();
		int size = sectionHeaderTable.size();
		IElfSectionHeader sectionHeader = null;

		// A linear scan where the first header whose name matches wins. It returns null if no name
		// matches, or if the matching type has no reader.
		for (int i = 0; i < size; i++) {
			sectionHeader = sectionHeaderTable.get(i);
			if (sectionHeader.getName().equals(sectionName)) {

				section = createSection(sectionHeader, i);

				// The index and name are set only on a section that was built, because NOBITS and
				// unhandled types yield null.
				if (section != null) {
					section.setSectionIndex(i);
					section.setSectionName(sectionName);
				}

				toReturn = section;
				break;
			}
		}

		return toReturn;
	}

	//PRIVATE -----------------------------------------------------------------
	private IElfSection createSection(IElfSectionHeader sectionHeader,
			int sectionIndex) throws IOException {
		IElfSection resultSection = null;

		// REL and RELA share one reader.
		switch (sectionHeader.getType().getType()) {
		case ElfSectionType.STRTAB:
			resultSection = readStringTable(sectionHeader);
			break;
		case ElfSectionType.SYMTAB:
			resultSection = readSymbolTable(sectionHeader);
			break;
		case ElfSectionType.PROGBITS:
			resultSection = readBinaryData(sectionHeader);
			break;
		case ElfSectionType.REL:
		case ElfSectionType.RELA:
			resultSection = readRelocationTable(sectionHeader);
			break;
		case ElfSectionType.NOBITS:
			break;

		}

		return resultSection;
	}

	//ABSTRACT FUNCTIONS FOR PARSING A FILE
	abstract protected ElfStringTable readStringTable(
			IElfSectionHeader sectionHeader) throws IOException;
	abstract protected ElfSymbolTable<?> readSymbolTable(IElfSectionHeader sectionHeader) throws IOException;
	abstract protected ElfRelocationTable<?> readRelocationTable(
			IElfSectionHeader sectionHeader) throws IOException;
	abstract protected ElfFunctionMap readFunctionMap(IElfSectionHeader sectionHeader) throws IOException;
	abstract protected ElfBinaryData readBinaryData(IElfSectionHeader sectionHeader) throws IOException;
}
