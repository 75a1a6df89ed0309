package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;
import java.util.Map;

/**
 * Implemented by each aspect whose variables can be mapped to PASconnect partners.
 */
public interface IPASconnectDataProvider
{
	/**
	 * @param pasProject the project
	 * @return the mappable variables of the project, keyed by the name of the device they are
	 *         deployed to
	 */
	Map<String, List<IPASconnectVar>> getMappableVariables(IPasProject pasProject);
}
