package com.dravera.pas.platform.gmf.runtime.diagram.ui.providers;

import java.util.HashMap;
import java.util.Map;

/**
 * Class will provide the project manager with some helper functions
 * 
 */
public class ProjectManagerUtils {
	
	/**
	 * This function will return the save options. So far only the encoding
	 * will be one of the save options
	 * @return
	 */
	public static Map getSaveOptions() {
		Map saveOptions = new HashMap();
		// Each call returns a new map, so callers may add their own options without affecting
		// others.
		saveOptions.put("ENCODING", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$
		return saveOptions;
	}
	
	

}
