/*
 * Maps each function name to the list of its code values, and carries a section index and name
 * like the other section types. It is a TreeMap, so print lists the functions in sorted name
 * order. Each function is followed by its values in hex.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * A section containing all function names and its Binary Code. 
 *
 */
public class ElfFunctionMap extends TreeMap<String, ArrayList<Integer>> implements IElfSection {

	private static final long serialVersionUID = -844937472266468270L;
	private static final Logger logger = Logger.getLogger(ElfFunctionMap.class);

	/**
	 * There is no constructor, so the index stays 0 and the name null until the setters are
	 * called.
	 */
	private int		sectionIndex;
	private String sectionName;

	@Override
	public int getSectionIndex() {
		return this.sectionIndex;
	}

	@Override
	public String getSectionName() {
		return this.sectionName;
	}

	@Override
	public void setSectionIndex(int index) {
		this.sectionIndex = index;
	}

	@Override
	public void setSectionName(String name) {
		this.sectionName = name;
	}

	@Override
	public void print() {
		System.out.printf("Function Map of Section %s [%d]",
				sectionName, sectionIndex);

				Set<Map.Entry<String, ArrayList<Integer>>> set = entrySet();
				Iterator<Map.Entry<String, ArrayList<Integer>>> it = set.iterator();

				if (it != null) {

					while (it.hasNext()) {
						Map.Entry<String, ArrayList<Integer>> entry = it.next();
						System.out.printf("\n\nBinary data of %s:", entry.getKey());

						ArrayList<Integer> dataArray = entry.getValue();
						// The values follow the heading with no separator between them, each
						// printed as at least two hex digits.
						for (int i = 0; i < dataArray.size(); i++) {
							logger.debug("print()");
							System.out.printf("0x%02x", dataArray.get(i));
						}
					}
				}
	}

}
