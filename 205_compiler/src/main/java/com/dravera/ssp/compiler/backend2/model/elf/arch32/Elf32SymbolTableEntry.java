/*
 * Holds one decoded ELF32 symbol table entry, filled field by field by Elf32File.readSymbolTable,
 * plus its resolved name, and formats it as a one-line listing. The info byte packs the symbol
 * type in its low four bits and the binding in its high four bits.
 */
package com.dravera.ssp.compiler.backend2.model.elf.arch32;

import com.dravera.ssp.compiler.backend2.model.elf.core.IElfSymbolTableEntry;

public class Elf32SymbolTableEntry implements IElfSymbolTableEntry {

	private int nameOffset;
	private int value;
	private int size;
	private byte info;
	private byte other;
	/**
	 * Kept as a raw signed short, so values above 0x7FFF read as negative.
	 */
	private short sectionTableHeaderIndex;
	private String name;

	/**
	 * Offset of the symbol's name in the associated string table.
	 */
	public int getNameOffset() {
		return nameOffset;
	}

	public void setNameOffset(int nameOffset) {
		this.nameOffset = nameOffset;
	}

	/** {@inheritDoc} */
	@Override
	public String getName() {
		return name;
	}

	/** {@inheritDoc} */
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

	public byte getInfo() {
		return info;
	}

	public void setInfo(byte info) {
		this.info = info;
	}

	public byte getOther() {
		return other;
	}

	public void setOther(byte other) {
		this.other = other;
	}

	public short getSectionTableHeaderIndex() {
		return sectionTableHeaderIndex;
	}

	public void setSectionTableHeaderIndex(short sectionTableHeaderIndex) {
		this.sectionTableHeaderIndex = sectionTableHeaderIndex;
	}

	/**
	 * Low nibble of info: info 0x12 gives type 2, shown as FUNC in toString.
	 */
	public int getType() {
		return info & 0x0F;
	}

	@Override
	public String toString() {
		String ret = "";

		// Column order: value in hex, size, type, binding, section, name offset, name.
		ret += String.format("%08x", value);
		ret += String.format(" %4d", size);

		switch (info & 0x0F) {
		case 0x0:
			ret += String.format(" %7s", "NOTYPE");
			break;
		case 0x1:
			ret += String.format(" %7s", "OBJECT");
			break;
		case 0x2:
			ret += String.format(" %7s", "FUNC");
			break;
		case 0x3:
			ret += String.format(" %7s", "SECTION");
			break;
		case 0x4:
			ret += String.format(" %7s", "FILE");
			break;
		case 0xD:
		case 0xE:
		case 0xF:
			ret += String.format(" %7s", "PROC");
			break;
		default:
			ret += String.format(" %7s", "UNKNOWN");
			break;
		}

		// info is a signed byte, so the shift sign-extends: 0x12 gives 1, but 0xE2 is -30 and
		// gives -2, which is why binding 14 is matched as -2.
		switch (info >> 4) {
		case 0x0:
			ret += String.format(" %7s", "LOCAL");
			break;
		case 0x1:
			ret += String.format(" %7s", "GLOBAL");
			break;
		case 0x2:
			ret += String.format(" %7s", "WEAK");
			break;
		case -2:
			ret += String.format(" %7s", "PROC");
			break;
		default:
			ret += String.format(" %7s", "UNKNOWN");
			break;
		}

		// The special indices are cast to short so they match the sign-extended field; index
		// 0xFFFF prints no section column.
		switch (sectionTableHeaderIndex) {
		case 0x0:
			ret += String.format(" %3s", "UND");
			break;
		case (short) 0xFFE1:
			ret += String.format(" %3s", "UND");
			break;
		case (short) 0xFFF1:
			ret += String.format(" %3s", "ABS");
			break;
		case (short) 0xFFF2:
			ret += String.format(" %3s", "COM");
			break;
		case (short) 0xFFFF:
			// no section column for this index
			break;
		default:
			ret += String.format(" %3d", sectionTableHeaderIndex);
			break;
		}

		ret += String.format(" %-8d", nameOffset);
		ret += String.format(" %s", name);
		return ret;
	}

}
