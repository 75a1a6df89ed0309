/*
 * Ordered list of section headers, where a header's position in the list serves as its section
 * index.
 */
package com.dravera.ssp.compiler.backend.model.elf.core;

import java.util.ArrayList;

import org.apache.log4j.Logger;

public class ElfSectionHeaderTable<T extends IElfSectionHeader>  extends ArrayList<T>{
	private static final long serialVersionUID = -8017582887131716593L;
	private static final Logger logger = Logger.getLogger(ElfSectionHeaderTable.class);
    
    public void print() {
    	
		if (logger.isDebugEnabled()) {
			logger.debug("print() - Section Headers:");
		}

		// Each header is passed to the logger, so nothing appears unless debug logging is enabled.
		for (IElfSectionHeader sh : this) {
			logger.debug(sh);
		}
    }
}
