/*
 * Holds the entries of one relocation section as a list. It keeps two section header indexes
 * passed in at construction, plus the section's own index and name. print sends everything to the
 * debug log and nothing to standard output.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class ElfRelocationTable<T extends IElfRelEntry> extends ArrayList<T> implements IElfSection {
	private static final long serialVersionUID = 8718316323042378419L;
	private static final Logger logger = Logger.getLogger(ElfRelocationTable.class);
	
	/**
	 * Both are set only by the constructor here, and are protected so subclasses can reach them
	 * directly.
	 */
	protected int symbolTableSectionHeaderIndex;
	protected int targetSectionHeaderIndex;
	
	/**
	 * These stay 0 and null until the setters are called, for example by the lookup by name in
	 * AElfFile.
	 */
	private	int	sectionIndex;
	private String sectionName;
	
	public ElfRelocationTable(int symbolTableSectionHeaderIndex, int targetSectionHeaderIndex)
	{
		super();
		this.symbolTableSectionHeaderIndex = symbolTableSectionHeaderIndex;
		this.targetSectionHeaderIndex = targetSectionHeaderIndex;
	}
	
	public int getSymbolTableSectionHeaderIndex() {
		return symbolTableSectionHeaderIndex;
	}
	
	public int getTargetSectionHeaderIndex() {
		return targetSectionHeaderIndex;
	}
	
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
		// Output is produced only when debug logging is enabled; each entry is rendered through
		// its own toString.
		logger.debug("Relocation table of "+this.sectionName+"["+this.sectionIndex+"]");

		for (IElfRelEntry entry : this) {
			
			logger.debug(entry);
			
		}
	}

}
