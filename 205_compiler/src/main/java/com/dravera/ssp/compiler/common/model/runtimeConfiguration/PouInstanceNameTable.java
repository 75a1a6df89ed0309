/*
 * Holds a list of POU instance names, which is created the first time it is accessed.
 */
package com.dravera.ssp.compiler.common.model.runtimeConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IPouInstanceName;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IPouInstanceNameTable;

import java.util.ArrayList;
import java.util.List;

public class PouInstanceNameTable implements IPouInstanceNameTable {
	private static final long serialVersionUID = -4619483722233816685L;
	private ArrayList<IPouInstanceName> pouInstanceNames;
	
	public PouInstanceNameTable() {
	}
	/**
	 * Creates the list lazily and then returns the stored list itself, so callers add entries by
	 * changing the returned list; repeated calls return the same object.
	 */
	@Override
	public List<IPouInstanceName> getPouInstanceNames() {
		if (this.pouInstanceNames == null) {
			this.pouInstanceNames = new ArrayList<IPouInstanceName>();
		}
		return pouInstanceNames;
	}
}
