/*
 * Holds one entry of a 32-bit ELF section header table, decoded in the constructor from raw bytes
 * in the byte order it is given. The ten fields are all 4-byte words at offsets 0 to 36, so 40
 * bytes are read. The name starts empty and is set later through setName, because only the name
 * offset is stored in the entry itself. Elf32File reads the offset, size, link, info and type
 * fields to locate and interpret the section's contents.
 */
package com.dravera.ssp.compiler.backend.model.elf.arch32;

import com.dravera.ssp.compiler.backend.model.elf.core.ElfSectionFlag;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfSectionType;
import com.dravera.ssp.compiler.backend.model.elf.core.IElfSectionHeader;
import com.dravera.ssp.compiler.backend.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend.model.elf.util.EndianessType;

/**
 * This class represents a section header of an ELF32 file.
 * 
 * 
 *
 */
public class Elf32SectionHeader implements IElfSectionHeader {

	private int nameOffset;
    private ElfSectionType type;
    private ElfSectionFlag flags;
    private int addr;
    /**
     * This is the section's position in the file, which Elf32File skips to before reading the
     * contents; addr is kept but no reader in Elf32File uses it.
     */
    private int offset;
    private int size;
    /**
     * The meaning of link and info depends on the section type: Elf32File treats link as the
     * string table index for symbol tables, and as the symbol table index, with info as the target
     * section, for relocation tables.
     */
    private int link;
    private int info;
    private int adralign;
    private int entsize;
    private EndianessType endianess;
    private String name;
	
    /**
     * Creates a new section header for ELF32 with given byte data and endianess.
     * 
     * @param data
     * 					data of section header entry
     * @param endianess
     * 					endianess of the data
     */
	public Elf32SectionHeader( byte[] data, EndianessType endianess ) {
		// The byte order must be stored before parse runs, because parse decodes every field with
		// it.
		this.endianess = endianess;
		// Starts empty rather than null until Elf32File resolves the name, so toString and name
		// comparisons do not see null in the meantime.
		name = "";
		this.parse( data );
	}

	public int getNameOffset() {
		return nameOffset;
	}

	public void setNameOffset( int nameOffset ) {
		this.nameOffset = nameOffset;
	}

	@Override
	public ElfSectionType getType() {
		return type;
	}

	public void setType( ElfSectionType type ) {
		this.type = type;
	}

	public ElfSectionFlag getFlags() {
		return flags;
	}

	public void setFlags( ElfSectionFlag flags ) {
		this.flags = flags;
	}
	
	public int getAddr() {
		return addr;
	}

	public void setAddr( int addr ) {
		this.addr = addr;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset( int offset ) {
		this.offset = offset;
	}

	public int getSize() {
		return size;
	}

	public void setSize( int size ) {
		this.size = size;
	}
	
	public int getLink() {
		return link;
	}

	public void setLink( int link ) {
		this.link = link;
	}

	public int getInfo() {
		return info;
	}

	public void setInfo( int info ) {
		this.info = info;
	}

	public int getAdralign() {
		return adralign;
	}

	public void setAdralign( int adralign ) {
		this.adralign = adralign;
	}

	public int getEntsize() {
		return entsize;
	}

	public void setEntsize( int entsize ) {
		this.entsize = entsize;
	}
	
	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName( String name ) {
		this.name = name;
	}
	
	@Override
	public String toString() {
		// Prints the name offset and name first, then addresses and sizes as zero-padded hex, and
		// link, info and alignment in decimal.
		String s = null;
		s = nameOffset + " ";
		s += name + " ";
		s += type + " ";
		s += String.format( " 0x%08x ", addr );
		s += String.format( " 0x%08x ", offset );
		s += String.format( " 0x%08x ", size );
		s += String.format( " 0x%02x ", entsize );
		s += String.format( " %s ", flags );		
		s += String.format( " %d ", link );
		s += String.format( " %d", info );
		s += String.format( " %d", adralign );
		
		return s;
	}
	
	/**
	 * Fields sit at offsets 0, 4, 8 and so on up to 36, in the order name offset, type, flags,
	 * address, file offset, size, link, info, alignment and entry size.
	 */
	private void parse( byte[] data ) {
		int offset = 0;
		
		this.nameOffset = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		// The raw type number is wrapped in an ElfSectionType, and Elf32File compares its
		// getType() with 2 for symbol tables and 9 for relocations without addend.
		int t = Endianess.toInteger( data, offset, endianess );
		type = new ElfSectionType( t );
		offset += 4;
		int f = Endianess.toInteger( data, offset, endianess );
		flags = new ElfSectionFlag( f );
		offset += 4;
		addr = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		this.offset = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		size = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		link = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		info = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		adralign = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		// Entry size is the last word, at byte 36, so the decoded fields span 40 bytes.
		entsize = Endianess.toInteger( data, offset, endianess );				
	}
}
