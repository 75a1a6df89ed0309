/*
 * Holds one 32-bit ELF symbol record: a name offset, value, size, the packed info byte, the other
 * byte and a section header index, plus the resolved name string. Plain getters and setters carry
 * each field. getType and toString unpack the info byte, and toString renders the whole record as
 * one fixed-width text row for symbol table listings.
 */
package com.dravera.ssp.compiler.backend.model.elf.arch32;

import com.dravera.ssp.compiler.backend.model.elf.core.IElfSymbolTableEntry;

public class Elf32SymbolTableEntry implements IElfSymbolTableEntry {

	private int			nameOffset;
	private int			value;
	private int			size;
	private char		info;
	private char		other;
	private short		sectionTableHeaderIndex;
	private String		name;

	public int getNameOffset() {
		return nameOffset;
	}

	public void setNameOffset(int nameOffset) {
		this.nameOffset = nameOffset;
	}

	@Override
	public String getName() {
		return this.name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public char getInfo() {
		return info;
	}

	public void setInfo(char info) {
		this.info = info;
	}

	public char getOther() {
		return other;
	}

	public void setOther(char other) {
		this.other = other;
	}

	public short getSectionTableHeaderIndex() {
		return sectionTableHeaderIndex;
	}

	public void setSectionTableHeaderIndex(short sectionTableHeaderIndex) {
		this.sectionTableHeaderIndex = sectionTableHeaderIndex;
	}

	/**
	 * Only the low four bits of info hold the type, so info 0x12 gives 2.
	 */
	public int getType() {
		return this.info & 0x0f;
	}
		
	
	@Override
	public String toString() {
		String output;
		String value_s = String.format("%08x", value);
		output = value_s;
		String size_s = String.format(" %4d", size);
		output += size_s;
		String type;
		// The type column is padded to seven characters, so for info 0x12 it shows FUNC; the codes
		// 13 to 15 share the PROC label.
		switch (this.info & 0x0f) {
		case 0: type = String.format(" %7s", "NOTYPE");
				break;
		case 1: type = String.format(" %7s", "OBJECT");
				break;
		case 2: type = String.format(" %7s", "FUNC");
				break;
		case 3: type = String.format(" %7s", "SECTION");
				break;
		case 4: type = String.format(" %7s", "FILE");
				break;
		case 13:
		case 14:
		case 15: type = String.format(" %7s", "PROC");
				break;
		default: type = String.format(" %7s", "UNKNOWN");
		}
        output += type;
		String bind;
		// info is a 16-bit char, so it is masked to its low byte before the shift, leaving only
		// the high four bits; info 0x12 gives binding 1, GLOBAL.
		switch ((this.info & 0xff) >> 4) {
		case 0: bind = String.format(" %7s", "LOCAL");
				break;
		case 1: bind = String.format(" %7s", "GLOBAL");
				break;
		case 2: bind = String.format(" %7s", "WEAK");
				break;
		case 13:
		case 14:
		case 15: bind= String.format(" %7s", "PROC");
				break;
		default: bind = String.format(" %7s", "UNKNOWN");
		}
		output += bind;
		String index;
		// The index is a signed short, so high 16-bit codes arrive negative and are matched as
		// negatives here; -1 adds no column at all, and any other index prints as a three-wide
		// number.
		switch (sectionTableHeaderIndex) {
		case 0: index = String.format(" %3s", "UND");
				break;
		case -1: index = "";
				break;
		case -15: index = String.format(" %3s", "ABS");
				break;
		case -14: index = String.format(" %3s", "COM");
				break;
		case -31: index = String.format(" %3s", "UND");
				break;
		default: index = String.format(" %3d", sectionTableHeaderIndex);
		}
		output += index;
		String nameOffset_s = String.format(" %-8d", nameOffset);
		output += nameOffset_s;
	    // A name that was never set prints as the text null.
	    String name_s = String.format(" %s", name);
	    output += name_s;
		return output;
	}

}
