package com.dravera.pas.sspbuildsystem.logic.pasconnect;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

/**
 * The PASconnect export of one PASconnect version, contributed to the PASconnectProvider
 * extension point.
 */
public interface IPASconnectProviderInterface {

	/**
	 * Exports the project to a PASconnect file.
	 * 
	 * @param project the project
	 * @param options export options, empty for the defaults
	 * @return the path of the file written
	 * @throws RuntimeException when the export fails, with the reason as its message
	 */
	String export(IPasProject project, Map<String, Object> options);
}
