package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.services.core.logic.beans.info.ICodeMap;

import java.util.List;

/**
 * An instance path is split into a domain instance name and a nested path by the two methods
 * below.
 */
public interface IProjectCodeMapping {

	/**
	 * Returns the {@link ICodeMap} for the passed instance path
	 */
	List<ICodeMap> getCodeMapsForInstance(String instancePath);
	
	/**
	 * Splits the passed instance path up and returns the instance name
	 */
	String getDomainInstanceName(String instancePath);
	
	/**
	 * Splits the passed instance path up and returns the nested path
	 */
	String getNestedPath(String instancePath);

	/**
	 * Takes a path to a map, unlike the methods above, which take an instance path.
	 */
	String getDomainType(String pathToMap);
	
}
