package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * This class represents the provider for project size for IEC 61131 projects
 * 
 *
 */
public class IEC61131ProjectSizeProvider implements IProjectSizeProvider{

	/**
	 * Each call builds a new info object. A null project is passed through unchanged and is
	 * handled by the info constructor, which then gathers no data.
	 */
	public IProjectSizeInformation getProjectSizeInformation(
			IPasProject pasProject) {
		return new IEC6131ProjectSizeInfo(pasProject);
	}

}
