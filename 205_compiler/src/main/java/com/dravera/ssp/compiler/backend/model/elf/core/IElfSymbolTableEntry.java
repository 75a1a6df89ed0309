/*
 * Contract for a symbol entry whose name can be read and set.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

public interface IElfSymbolTableEntry {
	
	String getName();
	void setName(String name);
}
