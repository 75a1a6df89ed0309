package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;

/**
 * An Interface to check for constraint conflicts in multi projects
 */
public interface IMultiConstraintValidation {

	/**
	 * Performs a full validity check of the multi project. It iterates over
	 * all pages and checks the validity.
	 * 
	 * @param project The multi project
	 * @return true if all pages are valid, false otherwise
	 */
	public boolean isMultiValid(IPasProject project);
	
	/**
	 * Performs a full validity check of the passed multi project pages. It iterates over
	 * the collection of pages and checks the validity. Will return true if the collection is empty, of course.
	 * 
	 * @param project The project the pages belong to
	 * @param pages The pages of the project that should be checked
	 * @return true if all pages are valid, false otherwise
	 */
	public boolean arePagesVaild(IPasProject project, Collection<Object> pages);
}
