/*
 * Locates the IEC 1131 Hibernate mapping XML under the plugins folder of the process working
 * directory.
 */
package com.dravera.pas.iec1131.model.extension.impl;

import java.io.File;

public class HibernateMappingReaderProvider {

	private static final String MAPPING_FILE_LOCATION = "plugins"+ File.separator
			+"com.dravera.pas.peristence.mappings"+ File.separator + "iec1131"+ File.separator + "hibernate-mapping.xml";

	public File getHibernateMappingFile()throws Exception {
		// Only builds the path; existence is not checked.
		File mappingFile = new File(System.getProperty("user.dir")
				+ File.separator + MAPPING_FILE_LOCATION);
		return mappingFile;

	}

}
