/*
 * Maps offsets to symbol strings in a sorted TreeMap, tagged with a section index and name. print
 * sends each offset and string pair to the debug log in ascending key order.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * A section containing all Symbol strings. 
 *
 */
public class ElfStringTable extends TreeMap<Number, String> implements IElfSection{

	private static final long serialVersionUID = -8285451910405993954L;
	private static final Logger logger = Logger.getLogger(ElfStringTable.class);
	private	int					sectionIndex;
	private String				sectionName;

	public ElfStringTable() {
		// A table built this way reports index 0 and an empty name until the setters are used.
		this(0, "");
	}

	public ElfStringTable(int sectionIndex, String sectionName) {
		this.sectionIndex = sectionIndex;
		this.sectionName = sectionName;
	}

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

		// Name and index are joined with no separator, so a table named .strtab at index 3 logs as
		// ".strtab3".
		logger.debug("String table of "+this.sectionName+this.sectionIndex);

		Set<Number> set = keySet();
		Iterator<Number>	it		= set.iterator();

		if (it != null) {

			while (it.hasNext()) {
				// Keys are read back through intValue and looked up again as an Integer, so print
				// expects Integer keys. Keys of another Number class could not be compared with
				// it.
				int keyIndex = ((Number) it.next()).intValue();
				String strValue = this.get(keyIndex);

				logger.debug("\nindex: " + keyIndex + " value: " + strValue);
				
			}
		}
	}

}
