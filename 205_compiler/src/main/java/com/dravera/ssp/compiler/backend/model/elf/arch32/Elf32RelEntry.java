package com.dravera.ssp.compiler.backend.model.elf.arch32;

import com.dravera.ssp.compiler.backend.model.elf.core.IElfRelEntry;

/**
 * This class represents a relocation entry for a 32 bit machine.
 * 
 * 
 *
 */
public class Elf32RelEntry implements IElfRelEntry {

	/**
	 * offset and info are the raw on-disk fields. symbolName and symbolValue stay empty until the
	 * reader fills them from the symbol table.
	 */
	private int offset;
	private int info;
	private String symbolName;
	private int symbolValue;
	
	/**
	 * Creates a new relocation entry.
	 * 
	 * @param offset
	 * 					offset of relocation entry
	 * @param info
	 * 					info
	 */
	public Elf32RelEntry( int offset, int info ) {
		this.offset = offset;
		this.info = info;
		symbolName = null;
		symbolValue = 0;
	}

	public int getOffset() {
		return offset;
	}

	public int getInfo() {
		return info;
	}

	/**
	 * Returns the relocation type, stored in the low byte of the info field.
	 */
	public int getType() {
		return info & 0xff;
	}

	/**
	 * Returns the symbol table index, stored above the low byte of the info field.
	 */
	public int getSymbolTableIndex() {
		// Arithmetic shift; e.g. info 0x00000A01 gives index 10, and getType gives 1.
		return info >> 8;
	}

	public String getSymbolName() {
		return symbolName;
	}

	public void setSymbolName( String symbolName ) {
		this.symbolName = symbolName;
	}

	public int getSymbolValue() {
		return symbolValue;
	}

	public void setSymbolValue( int symbolValue ) {
		this.symbolValue = symbolValue;
	}

	@Override
	public String toString() {
		String s = "";
		s += String.format( "%08x", this.offset );
		s += String.format( " %08x", this.info );
		s += String.format( " %04x", this.getType() );
		// No separator precedes the symbol value; it is right-aligned in eight columns.
		s += String.format( "%8x", this.symbolValue );
		s += String.format( " %s", this.symbolName );
		return s;
	}
	
}
