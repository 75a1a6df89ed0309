/*
 * Reads a 32-bit ELF file from disk: the constructor loads the 52-byte file header and then the
 * section headers with their names, and each reader method reopens the file and skips to a
 * section's offset. Section header fields (offset, size, link, info, type) drive every reader, and
 * the header's byte order decodes each multi-byte field. Symbol tables are resolved against the
 * string table named by their link. The relocation and function readers build on readSymbolTable,
 * so one symbol table may be parsed several times. Short reads and failed skips are mostly only
 * logged, while readSectionBytes throws instead.
 */
package com.dravera.ssp.compiler.backend2.model.elf.arch32;

import com.dravera.ssp.compiler.backend2.model.elf.core.AElfFile;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfFunctionMap;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfRelocationTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfSectionType;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfStringTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.ElfSymbolTable;
import com.dravera.ssp.compiler.backend2.model.elf.core.IElfSectionHeader;
import com.dravera.ssp.compiler.backend2.model.elf.util.Endianess;
import com.dravera.ssp.compiler.backend2.model.elf.util.EndianessType;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;

import org.apache.log4j.Logger;

public class Elf32File extends AElfFile {

	private static final Logger LOG = Logger.getLogger(Elf32File.class);
	/**
	 * Set by readHeader; readSectionHeaders reads its fields, so the constructor must call
	 * readHeader first.
	 */
	private Elf32Header header;
	private final String filePath;
	/**
	 * Ordered like the file's section header table, so section indices from link fields, info
	 * fields and symbols can be looked up here directly.
	 */
	private Elf32SectionHeaderTable sectionHeaderTable;

	public Elf32File(String filePath) throws IOException {
		this.filePath = filePath;
		readHeader();
		readSectionHeaders();
	}

	public String getFilename() {
		return filePath;
	}

	/** {@inheritDoc} */
	@Override
	public Elf32Header getHeader() {
		return header;
	}

	/** {@inheritDoc} */
	@Override
	public Elf32SectionHeaderTable getSectionHeaderTable() {
		return sectionHeaderTable;
	}

	/** {@inheritDoc} */
	@Override
	public boolean hasSection(int sectionIndex) {
		// Compares the index only against the table size.
		if (sectionIndex < sectionHeaderTable.size()) {
			return true;
		} else {
			return false;
		}
	}

	/** {@inheritDoc} */
	@Override
	public boolean hasSection(String sectionName) {

		for (Elf32SectionHeader sectionHeader : sectionHeaderTable) {
			// Exact, case-sensitive match against the names read from the section name string
			// table; returns at the first match.
			if (sectionHeader.getName().equals(sectionName)) {
				return true;
			}
		}
		return false;
	}

	private void readHeader() throws IOException {

		InputStream in = null;
		Elf32Header header = null;

		// 52 bytes is the size of the ELF32 file header.
		final int elfHeaderLength = 52;
		byte[] headerBytes = new byte[elfHeaderLength];

		try {
			in = new BufferedInputStream(new FileInputStream(filePath));
			int nrBytesRead = in.read(headerBytes, 0, elfHeaderLength);
			// A short read is only logged; the unread tail of headerBytes stays zero and is parsed
			// that way.
			if (nrBytesRead != elfHeaderLength) {
				LOG.warn(getClass().getSimpleName() + ": Elf header has not the expected size!");
			}
		} finally {
			if (in != null) {
                in.close();
			}
		}
		header = new Elf32Header(headerBytes);
		this.header = header;
	}

	private void readSectionHeaders() throws IOException {

		sectionHeaderTable = new Elf32SectionHeaderTable();

		// Entry size, entry count and table offset all come from the file header, so each entry is
		// read with the size the file declares.
		int sectionHeaderSize = header.getSectionHeaderTableEntrySize();
		int numOfSectionHeaders = header.getSectionHeaderTableEntryCount();
		int sectionHeaderTableOffset = header.getSectionHeaderTableOffset();
		EndianessType endianess = header.getEndianess();

		byte[] sectionHeaderBuffer = new byte[sectionHeaderSize];
		InputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(filePath));
			long skipped = in.skip(sectionHeaderTableOffset);
			if (skipped != sectionHeaderTableOffset) {
				LOG.warn(getClass().getSimpleName() + ": cannot find the beginning of the section header table");
			}

			// Read the section headers
			for (int ii = 0; ii < numOfSectionHeaders; ii++) {
				int bytesRead = in.read(sectionHeaderBuffer, 0, sectionHeaderSize);
				if (bytesRead != sectionHeaderSize) {
					LOG.warn(getClass().getSimpleName()
							+ ": an entry of the section header table has not the expected size!");
				}
				Elf32SectionHeader sectionHeader = new Elf32SectionHeader(sectionHeaderBuffer, endianess);

				// Add section header to list
				sectionHeaderTable.add(sectionHeader);

			}

		} finally {
			if (in != null)
				in.close();
		}

		// Determine the sh_names of the section headers
		// Get section name string table and sh_name offset
		// and store it in section headers.

		RandomAccessFile inputFile = null;
		// Names need a second pass, because the name string table is itself one of the headers
		// just read; the file header's string table index locates it.
		try {

			inputFile = new RandomAccessFile(filePath, "r");

			int stringTableSectionIndex = this.header.getSectionHeaderTableIndexOfSectionNameStringTable();
			Elf32SectionHeader sectionNameStringTable = sectionHeaderTable.get(stringTableSectionIndex);

			StringBuilder sb = new StringBuilder();
			for (Elf32SectionHeader sHeader : sectionHeaderTable) {
				sb.delete(0, sb.length());

				// Each name starts at the name table's file offset plus the header's name offset
				// and runs to the next NUL byte; if the file ends first, readByte throws
				// EOFException.
				inputFile.seek(sectionNameStringTable.getOffset() + sHeader.getNameOffset());
				char c;
				while ((c = (char) inputFile.readByte()) != '\0') {
					sb.append(c);
				}
				sHeader.setName(sb.toString());
			}

		} finally {
			if (inputFile != null) {
				inputFile.close();
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	protected ElfStringTable readStringTable(IElfSectionHeader iSectionHeader) throws IOException {
		// Maps each string's start offset within the table to the string. Example: the bytes \0 f
		// o o \0 b a r \0 give 0 to "", 1 to "foo" and 5 to "bar"; at the NUL at index 4, ii -
		// length = 4 - 3 = 1.
		ElfStringTable stringTable = new ElfStringTable();

		Elf32SectionHeader sectionHeader = (Elf32SectionHeader) iSectionHeader;
		int stringTableSize = sectionHeader.getSize();
		int offset = sectionHeader.getOffset();
		String temp = "";

		InputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(filePath));
			long skipped = in.skip(offset);
			if (skipped != offset) {
				LOG.warn(getClass().getSimpleName() + ": cannot find the beginning of the string table");
			}
			// Bytes after the last NUL are never stored.
			for (int ii = 0; ii < stringTableSize; ii++) {
				char c;
				if ((c = (char) in.read()) == '\0') {
					stringTable.put(ii - temp.length(), temp);
					temp = "";
				} else {
					temp += c;
				}
			}
		} finally {
			if (in != null)
				in.close();
		}
		return stringTable;
	}

	/** {@inheritDoc} */
	@Override
	protected ElfSymbolTable<?> readSymbolTable(IElfSectionHeader iSectionHeader) throws IOException {
		Elf32SectionHeader sectionHeader = (Elf32SectionHeader) iSectionHeader;
		Elf32SymbolTable symbolTable = new Elf32SymbolTable();

		// A symbol table's link field holds the section index of its string table.
		int link = sectionHeader.getLink();
		Elf32SectionHeader symbolNameSection = sectionHeaderTable.get(link); // ===> Section Header of string table

		ElfStringTable symbolNameTable = readStringTable(symbolNameSection);

		int offset = sectionHeader.getOffset();
		int symbolTableLength = sectionHeader.getSize();
		// Each ELF32 symbol entry is 16 bytes: name offset, value and size as 4-byte fields, one
		// info byte, one other byte and a 2-byte section index, matching the decode offsets below.
		int entrySize = 16;
		int numberOfEntries = symbolTableLength / entrySize;

		InputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(filePath));
			long skipped = in.skip(offset);
			if (skipped != offset) {
				LOG.warn(getClass().getSimpleName() + ": cannot find the beginning of the symbol table");
			}

			EndianessType endianess = header.getEndianess();
			byte[] buffer = new byte[entrySize];
			for (int i = 0; i < numberOfEntries; i++) {
				int bytesRead = in.read(buffer, 0, entrySize);
				if (bytesRead != entrySize) {
					LOG.warn(getClass().getSimpleName() + ": An entry of the symbol table has not the expected size!");
				}

				Elf32SymbolTableEntry symbolEntry = new Elf32SymbolTableEntry();

				symbolEntry.setNameOffset(Endianess.toInteger(buffer, 0, endianess));
				symbolEntry.setValue(Endianess.toInteger(buffer, 4, endianess));
				symbolEntry.setSize(Endianess.toInteger(buffer, 8, endianess));
				symbolEntry.setInfo(buffer[12]);
				symbolEntry.setOther(buffer[13]);
				symbolEntry.setSectionTableHeaderIndex(Endianess.toShort(buffer, 14, endianess));

				// Type 3 marks a section symbol (SECTION in Elf32SymbolTableEntry.toString); such
				// a symbol takes the name of the section its index points at, not a string table
				// entry.
				if (symbolEntry.getType() != 0x03) {
					symbolEntry.setName(symbolNameTable.get(symbolEntry.getNameOffset()));
					// A name offset that lands inside a stored string, not at its start, has no
					// exact key, so the suffix is recovered instead.
					if(symbolEntry.getName() == null) {
						symbolEntry.setName(lookupSymbolName(symbolNameTable, symbolEntry.getNameOffset()));
					}
				} else {
					Elf32SectionHeader sHeader = sectionHeaderTable.get(symbolEntry.getSectionTableHeaderIndex());
					symbolEntry.setName(sHeader.getName());
				}

				symbolTable.add(symbolEntry);

			}
		} finally {
			if (in != null)
				in.close();
		}

		return symbolTable;
	}

	/**
	 * Finds the largest key not above nameOffset, relying on the table's keys iterating in
	 * ascending order, and returns that string from the remaining position. Example: "foobar"
	 * stored at 1 with nameOffset 4 gives "foobar".substring(3), which is "bar".
	 */
	private String lookupSymbolName(ElfStringTable stringTable, int nameOffset) {
		int offset = 0;
		for(Number el : stringTable.keySet()) {
			if(el.intValue() <= nameOffset) {
				offset = el.intValue();
			} else {
				break;
			}
		}
		return stringTable.get(offset).substring(nameOffset - offset);
	}

	protected Elf32RelocationTable readRelocationTable(IElfSectionHeader iSectionHeader) throws IOException {
		Elf32SectionHeader sectionHeader = (Elf32SectionHeader) iSectionHeader;
		// The link field names the symbol table that the entries refer to; the info field names
		// the section the relocations apply to.
		int symbolTableSectionIndex = sectionHeader.getLink();
		int appliesToSectionIndex = sectionHeader.getInfo();
		Elf32RelocationTable relocationTable = new Elf32RelocationTable(symbolTableSectionIndex, appliesToSectionIndex);

		ElfSectionType sectionType = sectionHeader.getType();

		EndianessType endianess = header.getEndianess();

		// ----- symbol table ------------------------------------------------------------------------------
		int symbolTableSectionHeaderIndex = relocationTable.getSymbolTableSectionHeaderIndex();
		Elf32SectionHeader symbolTableSectionHeader = sectionHeaderTable.get(symbolTableSectionHeaderIndex);
		// The linked symbol table is parsed in full for each relocation section, so that every
		// entry can carry its symbol's name and value.
		Elf32SymbolTable symbolTable = (Elf32SymbolTable) readSymbolTable(symbolTableSectionHeader);

		int offset = sectionHeader.getOffset();
		// By default an entry is 12 bytes: offset, info and addend, each 4 bytes.
		int entrySize = 12;

		// section type 9: relocation entries without addend
		if (sectionType.getType() == 9) {
			entrySize = 8;
		}

		// Example: a 96-byte section gives 8 entries at 12 bytes each, or 12 entries at 8 bytes
		// each.
		int numOfEntries = sectionHeader.getSize() / entrySize;

		byte[] buffer = new byte[entrySize];

		InputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(filePath));
			long skipped = in.skip(offset);
			if (skipped != offset) {
				LOG.warn(
						getClass().getSimpleName() + ": Cannot find the beginning of the relocation table!");
			}
			for (int i = 0; i < numOfEntries; i++) {
				int bytesRead = in.read(buffer, 0, entrySize);
				if (bytesRead != entrySize) {
					LOG.warn(getClass().getSimpleName()
							+ ": An entry of the relocation table has not the expected size!");
				}
				// create new relocation entry with data of buffer given

				int offsetValue = Endianess.toInteger(buffer, 0, endianess);
				int info = Endianess.toInteger(buffer, 4, endianess);

				Elf32RelEntry relocationEntry = null;

				if (sectionType.getType() == 9) {
					relocationEntry = new Elf32RelEntry(offsetValue, info);
				} else {
					int addend = Endianess.toInteger(buffer, 8, endianess);
					relocationEntry = new Elf32RelaEntry(offsetValue, info, addend);
				}

				// The symbol index decoded from info selects the entry in the linked symbol table.
				Elf32SymbolTableEntry symtabEntry = symbolTable.get(relocationEntry.getSymbolTableIndex());
				relocationEntry.setSymbolName(symtabEntry.getName());
				relocationEntry.setSymbolValue(symtabEntry.getValue());
				
				relocationTable.add(relocationEntry);
			}
		} finally {
			if (in != null) {
				in.close();
			}
		}

		return relocationTable;
	}

	/** {@inheritDoc} */
	@Override
	protected ElfFunctionMap readFunctionMap(IElfSectionHeader iSectionHeader) throws IOException {
		// Collects every function symbol of this section from all symbol tables as a byte slice of
		// this section. Each symbol's value is used as its start offset within the section.
		Elf32SectionHeader textSectionHeader = (Elf32SectionHeader) iSectionHeader;
		ElfFunctionMap functionMap = new ElfFunctionMap();

		// indexOf finds the section's position, which is then compared with each symbol's section
		// index.
		int textSectionIndex = sectionHeaderTable.indexOf(textSectionHeader);

		// bytes of the given section
		ArrayList<Integer> sectionBytes = readSectionBytes(textSectionHeader);

		for (int i = 0; i < sectionHeaderTable.size(); i++) {
			Elf32SectionHeader sectionHeader = sectionHeaderTable.get(i);
			// section type 2: symbol table
			if (sectionHeader.getType().getType() == 2) {
				Elf32SymbolTable symbolTable = (Elf32SymbolTable) readSymbolTable(sectionHeader);
				for (Elf32SymbolTableEntry entry : symbolTable) {
					// Type 0x02 is a function symbol. The short section index is masked to
					// 0..65535, so indices above 32767 still match.
					if (entry.getType() == 0x02 && (entry.getSectionTableHeaderIndex() & 0xffff) == textSectionIndex) {
						String functionName = entry.getName();
						int functionStart = entry.getValue();
						int functionWidth = entry.getSize();
						// Symbols whose range falls outside the section are skipped. The sum is
						// computed as a long so that a large start plus a width cannot wrap
						// negative, as 0x7FFFFFF0 + 0x20 would in int.
						if (functionStart < 0 || functionWidth < 0
								|| (long) functionStart + functionWidth > sectionBytes.size()) {
							continue;
						}
						// Copying the sublist gives each body its own list, independent of
						// sectionBytes.
						ArrayList<Integer> functionBody = new ArrayList<Integer>(
								sectionBytes.subList(functionStart, functionStart + functionWidth));
						functionMap.put(functionName, functionBody);
					}
				}
			}
		}

		return functionMap;
	}

	/** {@inheritDoc} */
	@Override
	protected ElfBinaryData readBinaryData(IElfSectionHeader iSectionHeader) throws IOException {
		Elf32SectionHeader sectionHeader = (Elf32SectionHeader) iSectionHeader;

		// --- Step 1: Initialize Elf Binary Data with important values
		int appliesToSectionIndex = sectionHeader.getLink();
		String sectionName = sectionHeader.getName();
		// ElfBinaryData is built from the section's link field and name; its bytes are the whole
		// section as returned by readSectionBytes.
		ElfBinaryData binaryData = new ElfBinaryData(appliesToSectionIndex, sectionName);

		// --- Step 2: Add all data
		binaryData.addAll(readSectionBytes(iSectionHeader));

		return binaryData;
	}

	private ArrayList<Integer> readSectionBytes(IElfSectionHeader iSectionHeader) throws IOException {

		Elf32SectionHeader sectionHeader = (Elf32SectionHeader) iSectionHeader;

		// --- Step 1: Determine offset and length of data section
		int sectionOffset = sectionHeader.getOffset();
		int sectionLength = sectionHeader.getSize();
		// Capacity is set to the section size, since the list holds one unsigned value per byte.
		ArrayList<Integer> binaryData = new ArrayList<>(sectionLength);

		InputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(filePath));
			long skipped = in.skip(sectionOffset);
			// Unlike the table readers, this method throws on a failed skip or a short read
			// instead of only logging.
			if (skipped != sectionOffset) {
				in.close();
				throw new IOException("Elf32 File: Skip failed!");
			}

			byte[] inputBuffer = new byte[sectionLength];
			int bytesRead = in.read(inputBuffer, 0, sectionLength);
			if (bytesRead != sectionLength) {
				throw new IOException("Elf32 File: not everything was read!");
			}
			for (int ii = 0; ii < sectionLength; ii++) {
				// Masking with 0xff turns signed bytes into 0..255, so byte -1 becomes 255.
				binaryData.add(inputBuffer[ii] & 0xff);
			}
		} finally {
			if (in != null)
				in.close();
		}

		return binaryData;
	}

	@Override
	protected ElfRelocationTable readRelocations(IElfSectionHeader sectionHeader) throws IOException {
		// Relocation sections are read through readRelocationTable, which also resolves symbol
		// names and values.
		return readRelocationTable(sectionHeader);
	}

}
