package com.dravera.ssp.compiler.backend.model.elf.arch32;

/**
 * This class represents a relocatable entry with addend for a 32 bit
 * machine. 
 * 
 *
 */
public class Elf32RelaEntry extends Elf32RelEntry {

	/**
	 * The third 4-byte field of a 12-byte relocation entry. The reader creates this class for
	 * every relocation section type other than 9.
	 */
	private int addend;

	/**
	 * Creates a new relocatable entry with addend.
	 * 
	 * @param offset
	 * 					offset of relocation entry
	 * @param info
	 * 					info
	 * @param addend
	 * 					addend
	 */
	public Elf32RelaEntry( int offset, int info, int addend ) {
		super( offset, info );
		this.addend = addend;
	}

	/**
	 * Returns the addend of this elf relocation entry.
	 * @return
	 * 					the addend of this elf relocation entry.
	 */
	public int getAddend() {
		return addend;
	}

	@Override
	public String toString() {
		String s = "";
		s += String.format( "%08x", this.getOffset() );
		s += String.format( " %08x", this.getInfo() );
		s += String.format( " %04x", this.getType() );
		// The addend is printed between the type and the symbol value; the rest matches the
		// parent's layout.
		s += String.format( " %08x", this.addend );
		s += String.format( "%8x", this.getSymbolValue() );
		s += String.format( " %s", this.getSymbolName() );
		return s;
	}

}
