package com.dravera.pas.platform.report.core;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

/**
 * Contributes named values about a project (for example its network settings) to the project report.
 */
public interface IProjectInfoContributor {

	/**
	 * Returns the values for the given project; each key is the property name the report receives.
	 */
	Map<String, Object> contribute(IPasProject project);
}
