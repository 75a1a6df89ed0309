/*
 * Holds the raw contents of one section as a list of integer values, tagged with the section's
 * index and name. print dumps every value to standard output.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class ElfBinaryData extends ArrayList<Integer> implements IElfSection {
	private static final long serialVersionUID = 4718554049964407044L;
	private static final Logger logger = Logger.getLogger(ElfBinaryData.class);

	int sectionIndex;
	String sectionName;

	public ElfBinaryData(int sectionIndex, String sectionName) {
		this.sectionIndex = sectionIndex;
		this.sectionName = sectionName;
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
		System.out.printf("Binary data of Section %s [%d]", sectionName,
				sectionIndex);

		// Values are printed back to back with no separator. A value above 0xff prints with more
		// than two hex digits, and each value also logs a debug line.
		for (int i = 0; i < this.size(); i++) {
			logger.debug("print()");
			System.out.printf("0x%02x", this.get(i));
		}
	}
}
