package com.dravera.pas.services.core.logic.interfaces;

/**
 * 
 *  This service depends on an {@link IPasProjectLogicService}.
 *  
 */
public interface IPasProjectService {

	/**
	 * Returns true if the passed object represent an active project.
	 * Returns false if <ul>
	 * <li> the passed object is not convertible to a {@link IPasProject} i.e. {@link IPasProjectLogicService#isAdaptableTo(IPasProject, Class)} return false
	 * for the passed object and the class {@link IPasProject}.
	 * <li> this object is not convertible to an {@link IPasProject}
	 * <li> is a page of a multi project
	 */
	boolean isProjectActive(Object resource);

}
