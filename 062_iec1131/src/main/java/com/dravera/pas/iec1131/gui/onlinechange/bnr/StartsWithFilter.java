/*
 * Accepts a file name only when it starts with the given prefix, compared case-sensitively; the
 * directory argument is ignored.
 */
package com.dravera.pas.iec1131.gui.onlinechange.bnr;

import java.io.File;
import java.io.FilenameFilter;

public class StartsWithFilter implements FilenameFilter {
	private String _prefix;
	
	public StartsWithFilter(String prefix){
		_prefix = prefix;
	}
	
	@Override
	public boolean accept(File dir, String name) {
		return(name.startsWith(_prefix));
	}
}
