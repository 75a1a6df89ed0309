package com.dravera.pas.services.core.logic.interfaces;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;

/**
 * isTeamProject also returns true when an error occurs. A true result therefore does not prove an
 * SVN connection.
 */
public interface IPasTeamService {

	/**
	 * @param resource a Resource or IProject
	 * @return <code>true</code> If connected to SVN or error occurs.
	 */
	boolean isTeamProject(IResource resource);

	/**
	 * Disable PAS team provider from <code>project</code>.
	 * @param project the project from which the team provider must be removed.
	 */
	void disconnectPas(IProject project);
}
