package com.dravera.pas.services.core.logic.interfaces;

/**
 * The {@link IMultiProjectService} interface provides the means to detection of multi projects i.e. projects,
 * that are constructed out of multiple sub projects (pages) aggregated in a project aggregator.
 *
 */
public interface IMultiProjectService {

	/**
	 * Returns true if the passed object is a multi project otherwise false.
	 */
	boolean isMultiProject(Object project);
}
