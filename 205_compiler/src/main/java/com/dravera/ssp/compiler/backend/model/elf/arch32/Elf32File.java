/*
 * Parses a 32-bit ELF file, opening the file by name again for every read rather than keeping a
 * stream open. The constructor reads the fixed-size header first, because the section header
 * table's offset, entry size, entry count, string table index and byte order all come from it. It
 * then decodes every section header and gives each one its name from the section-name string
 * table. The protected readers each take one section header, skip to that section's file offset
 * and decode it as a string table, symbol table, relocation table, function map or raw bytes.
 * Short reads and short skips are only logged as warnings, except in readSectionBytes, which
 * throws.
 */
package com.dravera.ssp.compiler.backend.model.elf.arch32;

import com.dravera.ssp.compiler.backend.model.elf.core.AElfFile;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfFunctionMap;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfSectionType;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfStringTable;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfSymbolTable;
import com.dravera.ssp.compiler.backend.model.elf.core.IElfSectionHeader;
import com.dravera.ssp.compiler.backend.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend.model.elf.util.EndianessType;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * This class represents an ELF file for 32 bit machines. It provides information contained in
 * the ELF file, i.e. header, section header table, etc.. Technical details which are
 * only needed to parse the ELF file are hidden.
 * 
 *
 */ 
public class Elf32File extends AElfFile {

	private static final Logger logger = Logger.getLogger(Elf32File.class);
	
	/** The header of the ELF file. */
	private Elf32Header header;
	
	/** file name of ELF file */
	private final String filename;
	
	/** The section header table of the ELF file. */
	private Elf32SectionHeaderTable sectionHeaderTable;
	
	/**
	 * Creates an Elf32File object for a given file.
	 * 
	 * @param filename
	 * 					the file name
	 * @throws IOException
	 */
	public Elf32File( String filename ) throws IOException {
		// The filename must be set first because both readers open the file by name, and
		// readHeader must run before readSectionHeaderTable, which reads its offsets and sizes
		// from the header.
		this.filename = filename;
		this.readHeader();
		this.readSectionHeaderTable();
	}
	
	/**
	 * Returns the file name of the represented Elf file. 
	 * @return
	 * 				the file name of the represented Elf file.
	 */
	public String getFilename() {
		return filename;
	}
	
	/** 
	 * Returns the Elf file header.
	 * 
	 * @return
	 * 					this elf file's header.
	 *  
	 */
	@Override
	public Elf32Header getHeader() {
		return header;
	}
	
	/** 
	 * Returns the section header table of this Elf file.
	 * 
	 */
	@Override
	public Elf32SectionHeaderTable getSectionHeaderTable() {
		return sectionHeaderTable;
	}
	
	/** 
	 * Checks if the Elf File have section with given number.
	 * 
	 * @param index
	 * 					number of section
	 * @return
	 * 					true if section present otherwise false
	 * 
	 */
	@Override
	public boolean hasSection( int index ) {
		// True exactly when the index is below the number of entries read; with 10 entries, index
		// 9 gives true and index 10 gives false.
		if( index < this.sectionHeaderTable.size() ) {
			return true;
		}
		else {
			return false;			
		}
	}
	
	/** 
	 * Checks if Elf File contains section with given name.
	 *
	 * @param name
	 * 					name of section
	 * @return
	 * 					true if section present otherwise false
	 */
	@Override
	public boolean hasSection( String name ) {
		// Compares against the names filled in by readSectionHeaderTable and returns on the first
		// match, so duplicate names make no difference.
		for( Elf32SectionHeader header : this.sectionHeaderTable ) {
			if( header.getName().equals( name ) ) {
				return true;
			}
		}
		return false;
	}

	/** 
	 * Reads the header of an Elf32File from the filestream into a local header object.
	 * 
	 * @throws IOException
	 */
	private void readHeader() throws IOException {
		// A new array starts zeroed, so after a short read the missing bytes are still parsed as
		// zeros; the short read itself is only logged.
		byte[ ] buffer = new byte[ Elf32Header.SIZE ];
		FileInputStream fis = new FileInputStream( filename );
		int count = fis.read( buffer, 0, Elf32Header.SIZE );
		if( count != Elf32Header.SIZE ) {
			logger.warn( this.getClass().getSimpleName() + ": Elf header has not the expected size!" );
		}
		fis.close();
		this.header = new Elf32Header( buffer );
	}
	
	/** 
	 * Reads the section header table of an Elf32File from the filestream into a local header object.
	 * 
	 * @throws IOException
	 */
	private void readSectionHeaderTable() throws IOException {
		this.sectionHeaderTable = new Elf32SectionHeaderTable();
		short shteSize = this.header.getSectionHeaderTableEntrySize();
		short shteCount = this.header.getSectionHeaderTableEntryCount();
		int shtePos = this.header.getSectionHeaderTableOffset();
		EndianessType endianess = this.header.getEndianess();
		// One buffer is reused for every entry; this works because each Elf32SectionHeader decodes
		// its fields in its constructor and keeps no reference to the array.
		byte[] buffer = new byte[shteSize];
		FileInputStream fis = new FileInputStream( this.filename );
		// Skips from the start of the file to the table, so an offset of 0x1000 skips 4096 bytes;
		// a shorter skip is only logged, and reading continues from wherever the stream stands.
		long skipLen = fis.skip( shtePos );
		if( skipLen != shtePos ) {
			logger.warn( this.getClass().getSimpleName() + ": cannot find the beginning of the section header table" );
		}
		for( int i = 0; i < shteCount; i++ ) {
			int count = fis.read( buffer, 0, shteSize );
			if( count != shteSize ) {
				logger.warn( this.getClass().getSimpleName() + ": an entry of the section header table has not the expected size!" );
			}
			Elf32SectionHeader elf32Shte = new Elf32SectionHeader( buffer, endianess );
			this.sectionHeaderTable.add( elf32Shte );
		}
		fis.close();
		// Read section names
		RandomAccessFile raf = new RandomAccessFile( this.filename, "r" );
		int shStrTabIndex = this.header.getSectionHeaderTableIndexOfSectionNameStringTable();
		// The header gives the index of the section that holds all section names; every name
		// offset is relative to that section's file offset.
		Elf32SectionHeader shStrTab = this.sectionHeaderTable.get( shStrTabIndex );
		StringBuffer nameBuffer = new StringBuffer();
		char nameChar;
		for( Elf32SectionHeader shte : this.sectionHeaderTable ) {
			// Clears the shared buffer so a name does not carry characters left over from the
			// previous entry.
			nameBuffer.delete( 0, nameBuffer.length() );
			int start = shStrTab.getOffset();
			int offset = shte.getNameOffset();
			// With the string section at file offset 0x500 and a name offset of 0x0b, this seeks
			// to 0x50b and collects bytes up to the next zero byte.
			raf.seek( start + offset );
			// Each byte is cast straight to char, so names are read as one character per byte.
			while( ( nameChar = ( char ) raf.readByte() ) != '\0' ) {
				nameBuffer.append( nameChar );
			}
			shte.setName( nameBuffer.toString() );
		}
		raf.close();		
	}

	@Override
	protected ElfStringTable readStringTable( IElfSectionHeader elfSectionHeader ) throws IOException {
		// Maps the starting offset of each zero-terminated string within the section to its text,
		// which is the same offset that symbol entries store as their name offset.
		ElfStringTable strtab = new ElfStringTable();
		Elf32SectionHeader shte = (Elf32SectionHeader)elfSectionHeader;
		int len = shte.getSize();
		int pos = shte.getOffset();
		FileInputStream fis = new FileInputStream( filename );
		long skipLen = fis.skip( pos );
		if( skipLen != pos ) {
			logger.warn( this.getClass().getSimpleName() +": cannot find the beginning of the string table" );
		}
		String s = "";
		char c;
		for( int i = 0; i < len; i++ ) {
			c = (char)fis.read();
			if( c == '\0' ) {
				// The start is the current position minus the length collected so far: for the
				// bytes "\0.text\0", the first zero stores "" at 0, and the zero at i = 6 stores
				// ".text" at 6 - 5 = 1. Characters after the last zero byte are never stored.
				int index = i - s.length();
				strtab.put( index, s );
				s = "";
			}
			else {
				s += c;
			}
		}
		fis.close();
		return strtab;
	}

	@Override
	protected ElfSymbolTable<?> readSymbolTable( IElfSectionHeader elfSectionHeader ) throws IOException {
		Elf32SectionHeader shte = (Elf32SectionHeader)elfSectionHeader;
		Elf32SymbolTable symTab = new Elf32SymbolTable();
		// For a symbol table section, the link field holds the index of the string table that
		// contains the symbol names, so that table is read first.
		Elf32SectionHeader symTabShte = this.sectionHeaderTable.get( shte.getLink() );
		ElfStringTable strTab = readStringTable( symTabShte );
		int pos = shte.getOffset();
		// each symbol table entry is 16 bytes long
		int n = shte.getSize() / 16;
		FileInputStream fis = new FileInputStream( this.filename );
		long skipLen = fis.skip( pos );
		if( skipLen != pos ) {
			logger.warn( this.getClass().getSimpleName() +": cannot find the beginning of the symbol table" );
		}
		EndianessType endianess = this.header.getEndianess();
		byte[] buffer = new byte[16];
		for( int i = 0; i < n; i++ ) {
			int count = fis.read( buffer, 0, 16 );
			if( count != 16 ) {
				logger.warn( this.getClass().getSimpleName() +": An entry of the symbol table has not the expected size!" );
			}
			Elf32SymbolTableEntry s = new Elf32SymbolTableEntry();
			int offset = 0;
			// Entry layout: name offset, value and size as 4-byte words at offsets 0, 4 and 8,
			// then single bytes for info at 12 and other at 13, and a 2-byte section index at 14.
			s.setNameOffset( Endianess.toInteger( buffer, offset, endianess ) );
			offset += 4;
			s.setValue( Endianess.toInteger( buffer, offset, endianess ) );
			offset += 4;
			s.setSize(  Endianess.toInteger( buffer, offset, endianess ) );
			offset += 4;
			s.setInfo( (char)buffer[ offset++ ] );
			s.setOther( (char)buffer[ offset++ ] );
			s.setSectionTableHeaderIndex( Endianess.toShort( buffer, offset, endianess ) );
			
			// The name is found by the exact starting offset, matching the keys that
			// readStringTable stores.
			s.setName( strTab.get( s.getNameOffset() ) );
			symTab.add( s );
		}
		fis.close();
		return symTab;
	}

	@Override
	protected Elf32RelocationTable readRelocationTable( IElfSectionHeader elfSectionHeader ) throws IOException {
		Elf32SectionHeader shte = (Elf32SectionHeader)elfSectionHeader;
		// The link field is passed as the index of the symbol table section and the info field as
		// the index of the target section.
		Elf32RelocationTable rt = new Elf32RelocationTable( shte.getLink(), shte.getInfo() );
		ElfSectionType type = shte.getType();
		EndianessType endianess = this.header.getEndianess();
		int index = rt.getSymbolTableSectionHeaderIndex();
		// The whole symbol table, including its string table, is read again here so that each
		// relocation can carry its symbol's name and value.
		Elf32SymbolTable symbolTable = (Elf32SymbolTable)this.readSymbolTable( sectionHeaderTable.get( index ) );
		
		int pos = shte.getOffset();
		byte[] buffer = null;
		// section type 9 holds relocation entries without addend (8 bytes), otherwise with addend (12 bytes)
		int size = (type.getType() == 9 ) ? 8 : 12;
		// A 96-byte section gives 12 entries of type 9, or 8 entries of any other type.
		int n = shte.getSize() / size;
		buffer = new byte[size];
				
		FileInputStream fis = new FileInputStream( this.filename );
		long skipLen = fis.skip( pos );

		if( skipLen != pos ) {
			logger.warn( this.getClass().getSimpleName() +": Cannot find the beginning of the relocation table!" );
		}
		
		for( int i = 0; i < n; i++ ) {
			int count = fis.read( buffer, 0, size );
			if( count != size ) {
				logger.warn( this.getClass().getSimpleName() +": An entry of the relocation table has not the expected size!" );
			}
			int offset = 0;
			int relOffset = Endianess.toInteger( buffer, offset, endianess );
			offset += 4;
			int info = Endianess.toInteger( buffer, offset, endianess );
			offset += 4;
			Elf32RelEntry elf32Rel = null;
			if( type.getType() == 9 ) {
				elf32Rel = new Elf32RelEntry( relOffset, info );
			}
			else {
				// Only entries with an addend have this third word at byte 8.
				int addend = Endianess.toInteger( buffer, offset, endianess );
				elf32Rel = new Elf32RelaEntry( relOffset, info, addend );
			}
			// The symbol index is the info word shifted right by 8, so an info of 0x00000502
			// refers to symbol 5 with relocation type 2.
			Elf32SymbolTableEntry elfSymbolTableEntries = symbolTable.get( elf32Rel.getSymbolTableIndex() );
			elf32Rel.setSymbolName( elfSymbolTableEntries.getName() );
			elf32Rel.setSymbolValue( elfSymbolTableEntries.getValue() );
			rt.add( elf32Rel );
		}
		
		fis.close();
		
		return rt;
	}

	@Override
	protected ElfFunctionMap readFunctionMap( IElfSectionHeader elfSectionHeader ) throws IOException {
		// Collects, for every function whose symbol points into this section, a copy of that
		// function's code bytes, keyed by the symbol name.
		Elf32SectionHeader functionHeader = (Elf32SectionHeader)elfSectionHeader;
		ElfFunctionMap functionMap = new ElfFunctionMap();
		ArrayList<Integer> sectionData = readSectionBytes( functionHeader );
		// Symbols store the index of the section header they belong to, so the position of this
		// header in the table is what they are compared against.
		int functionIndex = this.sectionHeaderTable.indexOf( functionHeader );
		
		// Every symbol table section in the file is scanned, not just one, so symbols from all of
		// them can add functions.
		for( int i = 0; i < this.sectionHeaderTable.size(); i++ ) {
			Elf32SectionHeader elfSectiontableEntry = sectionHeaderTable.get( i );
			// section type 2 is a symbol table
			if( elfSectiontableEntry.getType().getType() == 2 ) {
				Elf32SymbolTable symtab = (Elf32SymbolTable) readSymbolTable( elfSectiontableEntry );
				for( Elf32SymbolTableEntry sym : symtab ) {
					if( sym.getType() == 2 && sym.getSectionTableHeaderIndex() == functionIndex ) {
	                    String name = sym.getName();
	                    int pos = sym.getValue();
	                    int size = sym.getSize();
	                    ArrayList<Integer> code = new ArrayList<Integer>();
	                    // The symbol value is used as an offset into the section's bytes: a value
	                    // of 0x10 with a size of 8 copies bytes 16 to 23, that is, subList(16,
	                    // 24).
	                    code.addAll( sectionData.subList( pos, pos + size ) );
	                    functionMap.put( name, code );
	                }
				}
			}
		}
		return functionMap;
	}

	@Override
	protected ElfBinaryData readBinaryData( IElfSectionHeader elfSectionHeader ) throws IOException {
		Elf32SectionHeader binarySectionHeader = (Elf32SectionHeader)elfSectionHeader;
		// The result carries the section's link field and name along with a copy of every byte of
		// the section.
		ElfBinaryData binaryData = new ElfBinaryData( binarySectionHeader.getLink(), binarySectionHeader.getName() );
		// Read binary
		ArrayList<Integer> sectionData = this.readSectionBytes( elfSectionHeader );
		for( Integer i : sectionData ) {
			binaryData.add( i );
		}
		return binaryData;
	}
	
	/**
	 * Returns each byte of the section as an int from 0 to 255, or -1 once the end of the file is
	 * reached. Unlike the other readers, a short skip here closes the stream and throws.
	 */
	private ArrayList<Integer> readSectionBytes( IElfSectionHeader elfSectionHeader ) throws IOException {
		ArrayList<Integer> data = new ArrayList<Integer>();
		int start = ((Elf32SectionHeader)elfSectionHeader).getOffset();
		int size = ((Elf32SectionHeader)elfSectionHeader).getSize();
		FileInputStream fis = new FileInputStream( filename );
		long skipped = fis.skip( start );
		if( skipped != start ) {
			fis.close();
			throw new IOException( "Skip failed!" );
		}
		for( int i = 0; i < size; i++ ) {
			data.add( fis.read() );
		}
		fis.close();
		return data;
	}
}
