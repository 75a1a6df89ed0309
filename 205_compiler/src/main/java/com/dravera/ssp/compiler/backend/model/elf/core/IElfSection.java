/*
 * Shared contract for every section kind: a print method and an index and name pair.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

public interface IElfSection {
	void print();
	
	String	getSectionName();
	void	setSectionName(String name);
	
	int		getSectionIndex();
	void	setSectionIndex(int index);
}
