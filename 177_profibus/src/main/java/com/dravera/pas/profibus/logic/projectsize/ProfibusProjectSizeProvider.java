/*
 * Creates Profibus project-size information for a PAS project by wrapping the project's model. A
 * new ProfibusProjectSizeInfo is built on every call. Nothing is counted here, because counting
 * only happens when getData is called.
 */
package com.dravera.pas.profibus.logic.projectsize;

import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Provider for the profibus project size info.
 *
 */
public class ProfibusProjectSizeProvider implements IProjectSizeProvider {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider#getProjectSizeInformation
	 * (com.dravera.pas.platform.logic.resources.IPasProject)
	 */
	@Override
	public IProjectSizeInformation getProjectSizeInformation(IPasProject pasProject) {
		return new ProfibusProjectSizeInfo(pasProject.getModel());
	}
}
