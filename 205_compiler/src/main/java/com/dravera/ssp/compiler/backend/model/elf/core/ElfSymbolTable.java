/*
 * Ordered list of symbol entries for one section, with the section's index and name. print writes
 * a header line and then one line per entry to standard output.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

import java.util.ArrayList;

public class ElfSymbolTable<T extends IElfSymbolTableEntry> extends ArrayList<T> implements IElfSection {
	private static final long serialVersionUID = 3345504082509117296L;
	/**
	 * There is no constructor, so these stay 0 and null until the setters are called.
	 */
	private	int	sectionIndex;
	private String sectionName;

	@Override
	public int getSectionIndex() {
		return this.sectionIndex;
	}

	@Override
	public String getSectionName() {
		return this.sectionName;
	}

	@Override
	public void setSectionIndex(int index) {
		this.sectionIndex = index;
	}

	@Override
	public void setSectionName(String name) {
		this.sectionName = name;
	}

	@Override
	public void print() {

		System.out.print("Symbol table of "+this.sectionName+"["+this.sectionIndex+"]");

		for (IElfSymbolTableEntry entry : this) {
			// Each entry supplies its own row text; for 32-bit entries that is the fixed-width row
			// built by Elf32SymbolTableEntry.
			System.out.print("\n" + entry.toString());
		}
	}

}
