package com.dravera.pas.platform.runtime.xmleng.interfaces;

import com.dravera.pas.platform.model.Project;

import java.util.List;

/**
 * Builds projects from an XML engineering file: the file is loaded first, then parsed.
 */
public interface IXML2EngModel {

	/**
	 * Loads the engineering file. Must be called before {@link #parse()}.
	 * 
	 * @param fileLocation
	 *            Path of the engineering file.
	 */
	void loadFromFile(String fileLocation);

	/**
	 * Creates a project for each project the loaded file holds and fills it from the file.
	 * 
	 * @return The projects created, in file order.
	 */
	List<Project> parse();
}
