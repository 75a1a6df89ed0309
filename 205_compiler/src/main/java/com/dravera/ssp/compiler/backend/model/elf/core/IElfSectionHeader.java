/*
 * Contract for a section header exposing its name and the type used to choose a reader.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

public interface IElfSectionHeader {
	
	String	getName();
	void	setName(String sourceName);
	
	ElfSectionType getType();
}
