/*
 * Opens a 32-bit ELF file through Elf32File and hands out its header, its section header table and
 * its .shstrtab, .strtab, .symtab, relocation and .text sections, each cast to the 32-bit or core
 * type the caller expects. The constructor checks once which of these sections exist and caches
 * the answers in flags. Each section getter asks the ELF file for its section again on every call
 * and can throw IOException.
 */
package com.dravera.ssp.compiler.backend2.model.elf.arm32;

import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32File;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32Header;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32RelocationTable;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32SectionHeaderTable;
import com.dravera.ssp.compiler.backend.model.elf.arch32.Elf32SymbolTable;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfBinaryData;
import com.dravera.ssp.compiler.backend.model.elf.core.ElfStringTable;
import com.dravera.ssp.compiler.backend.model.elf.core.IElfFile;

import java.io.IOException;

/**
 * A 32-bit ARM object file: the code of its .text section and the relocations that apply to it.
 */
public class ARM_32File {

	private IElfFile						elfFile;

	/**
	 * Set once by the constructor; the has methods return these flags without querying the ELF
	 * file again.
	 */
	private boolean							stringHeaderTablePresent;
	private boolean							stringTablePresent;
	private boolean							symbolTablePresent;
	private boolean							relocationTablePresent;
	private boolean							binaryDataPresent;

	/**
	 * Constructor
	 * 
	 * @param filename
	 * @throws IOException
	 */
	public ARM_32File(String filename) throws IOException {
		this.elfFile = new Elf32File(filename);
		this.stringHeaderTablePresent = this.elfFile.hasSection(".shstrtab");
		this.stringTablePresent = this.elfFile.hasSection(".strtab");
		this.symbolTablePresent = this.elfFile.hasSection(".symtab");
		// True when either the REL form (.rel.text) or the RELA form (.rela.text) of the
		// relocations for .text exists.
		this.relocationTablePresent = this.elfFile.hasSection(".rel.text")
				|| this.elfFile.hasSection(".rela.text");
		this.binaryDataPresent = this.elfFile.hasSection(".text");
	}

	public Elf32Header getHeader() {
		return (Elf32Header) this.elfFile.getHeader();
	}

	public Elf32SectionHeaderTable getSectionHeaderTable() {
		return (Elf32SectionHeaderTable) this.elfFile.getSectionHeaderTable();
	}

	public ElfStringTable getStringHeaderTable() throws IOException {
		return (ElfStringTable) this.elfFile.getSection(".shstrtab");
	}

	public ElfStringTable getStringTable() throws IOException {
		return (ElfStringTable) this.elfFile.getSection(".strtab");
	}

	public Elf32SymbolTable getSymbolTable() throws IOException {
		return (Elf32SymbolTable) this.elfFile.getSection(".symtab");
	}

	public Elf32RelocationTable getRelocationTable() throws IOException {
		// When both forms exist, .rel.text is returned and .rela.text is ignored; both are cast to
		// the same Elf32RelocationTable type.
		if (this.elfFile.hasSection(".rel.text")) {
			return (Elf32RelocationTable) this.elfFile.getSection(".rel.text");
		}
		else if (this.elfFile.hasSection(".rela.text")) {
			return (Elf32RelocationTable) this.elfFile.getSection(".rela.text");
		}
		// Reached only when neither relocation section exists, so callers that skip
		// hasRelocationTable must handle null here.
		return null;
	}

	public ElfBinaryData getBinaryData() throws IOException {
		return (ElfBinaryData) this.elfFile.getSection(".text");
	}

	public boolean hasStringHeaderTable() {
		return this.stringHeaderTablePresent;
	}

	public boolean hasStringTable() {
		return this.stringTablePresent;
	}

	public boolean hasSymbolTable() {
		return this.symbolTablePresent;
	}

	public boolean hasRelocationTable() {
		return this.relocationTablePresent;
	}

	public boolean hasBinaryData() {
		return this.binaryDataPresent;
	}
}
