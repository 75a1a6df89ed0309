/*
 * Decodes the 52-byte header of a 32-bit ELF file. The raw bytes go to the superclass constructor
 * first, and then parseIdentification chooses the byte order from the identification's data
 * encoding value and reads every later field at a fixed offset, starting from byte 16. Elf32File
 * builds its whole reading plan from this object: the section header table's offset, entry size
 * and count, the index of the section-name string table, and the byte order that it passes on to
 * each section header.
 */
package com.dravera.ssp.compiler.backend.model.elf.arch32;

import com.dravera.ssp.compiler.backend.model.elf.core.AElfHeader;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfMachine;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfObjectFileType;
import com.dravera.ssp.compiler.backend.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend.model.elf.util.EndianessType;

/**
 * This class represents the header of an Elf32 file.
 * 
 *
 */
public class Elf32Header extends AElfHeader {

	/**
	 * Equals the end of the last field decoded: offsets 16 to 51 hold 36 bytes of fields after the
	 * 16 identification bytes. Elf32File reads exactly this many bytes before constructing the
	 * header.
	 */
	public static final int SIZE = 52;
	
	private ElfObjectFileType type;	// e_type
	private ElfMachine machine;	// e_machine
	/**
	 * Version, entry, both table offsets and flags are 4-byte words; every field from
	 * elfHeaderSize on is 2 bytes, and parseIdentification advances its offset by these widths.
	 */
	private int version;
	private int entry;
	private int programHeaderTableOffset;
	private int sectionHeaderTableOffset;
	private int flags;
	private short elfHeaderSize;
	private short programHeaderTableEntrySize;
	private short programHeaderTableEntryCount;
	private short sectionHeaderTableEntrySize;
	private short sectionHeaderTableEntryCount;
	private short sectionHeaderTableIndexOfSectionNameStringTable;
	
	/**
	 * Decides how every multi-byte field here is decoded, and Elf32File also uses it for section
	 * headers, symbols and relocations.
	 */
	private EndianessType endianess;
	
	public Elf32Header( byte[] data ) {
		super( data );
		// Runs after the superclass constructor because it reads the inherited identification to
		// choose the byte order.
		this.parseIdentification( data );
	}
	
	public ElfObjectFileType getType() {
		return type;
	}

	public ElfMachine getMachine() {
		return machine;
	}

	public int getVersion() {
		return version;
	}

	public int getEntry() {
		return entry;
	}

	public int getProgrammHeaderTableOffset() {
		return programHeaderTableOffset;
	}

	public int getSectionHeaderTableOffset() {
		return sectionHeaderTableOffset;
	}

	public int getFlags() {
		return flags;
	}

	public short getElfHeaderSize() {
		return elfHeaderSize;
	}

	public short getProgramHeaderTableEntrySize() {
		return programHeaderTableEntrySize;
	}

	public short getProgramHeaderTableEntryCount() {
		return programHeaderTableEntryCount;
	}

	public short getSectionHeaderTableEntrySize() {
		return sectionHeaderTableEntrySize;
	}

	public short getSectionHeaderTableEntryCount() {
		return sectionHeaderTableEntryCount;
	}

	public short getSectionHeaderTableIndexOfSectionNameStringTable() {
		return sectionHeaderTableIndexOfSectionNameStringTable;
	}
	
	public EndianessType getEndianess() {
		return endianess;
	}

	@Override
	public String toString() {
		// Lists the identification first, followed by one line per decoded field; offsets and
		// sizes are printed in decimal, and the entry point and flags in hex.
		String s = "";
		
		s += identification + "\n";
		s += "Type: " + this.type + "\n";
		s += "Machine: " + this.machine + "\n";
		s += String.format( "Version: 0x%02x\n", version );
		s += String.format( "Entry point adress: 0x%x\n", entry );
		s += String.format( "Start of program headers %d (bytes into file)\n", programHeaderTableOffset );
		s += String.format( "Start of section headers: %d (bytes into file)\n", sectionHeaderTableOffset );
		s += String.format( "Flags: 0x%x\n", flags );
		s += String.format( "Size of this header: %d (bytes)\n", elfHeaderSize );
		s += String.format( "Size of program headers: %d (bytes)\n", programHeaderTableEntrySize );
		s += "Number of program headers: " + programHeaderTableEntryCount + "\n";
		s += String.format( "Size of section headers: %d (bytes)\n", sectionHeaderTableEntrySize );
		s += "Number of section headers: " + sectionHeaderTableEntryCount + "\n";
		s += "Section header string table index: " + sectionHeaderTableIndexOfSectionNameStringTable;
		return s;
	}
	
	private void parseIdentification(byte[] data) {
		// data encoding: 1 = little endian, 2 = big endian
		switch ( identification.getData() ) {
            case 1: 	
            	endianess = EndianessType.LittleEndian; 
            	break;                                   	
            case 2: 	
            	endianess = EndianessType.BigEndian; 	
            	break;                               
            // Any other encoding value falls back to little endian, so the remaining fields are
            // still decoded.
            default: 
            	endianess = EndianessType.LittleEndian; 
            	break;
        }
		
		// Fields begin after the 16 identification bytes: type at 16, machine at 18, version at
		// 20, entry at 24 and the program header table offset at 28.
		int offset = 16;
		short s = Endianess.toShort( data, offset, endianess );
		type = new ElfObjectFileType( s );
		offset += 2;
		s = Endianess.toShort( data, offset, endianess );
		machine = new ElfMachine( s );
		offset += 2;
		version = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		entry = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		programHeaderTableOffset = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		// The section header table offset is read from byte 32 and the flags from byte 36.
		sectionHeaderTableOffset = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		flags = Endianess.toInteger( data, offset, endianess );
		offset += 4;
		// The 2-byte fields follow at 40, 42, 44, 46 and 48: header size, program header entry
		// size and count, then section header entry size and count.
		elfHeaderSize = Endianess.toShort( data, offset, endianess );
		offset += 2;
		programHeaderTableEntrySize = Endianess.toShort( data, offset, endianess );
		offset += 2;
		programHeaderTableEntryCount = Endianess.toShort( data, offset, endianess );
		offset += 2;
		sectionHeaderTableEntrySize = Endianess.toShort( data, offset, endianess );
		offset += 2;
		sectionHeaderTableEntryCount = Endianess.toShort( data, offset, endianess );
		offset += 2;
		// The last field is at byte 50, so the decoded fields end exactly at SIZE.
		sectionHeaderTableIndexOfSectionNameStringTable = Endianess.toShort( data, offset, endianess );
	}
}
