/*
 * Builds a new PMultiProjectSizeInfo from the project's model for each request, so every call
 * recomputes all size figures from scratch.
 */
package com.dravera.pas.pmulti.logic.projectsize;

import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class PMultiProjectSizeProvider implements IProjectSizeProvider {
  
	@Override
	public IProjectSizeInformation getProjectSizeInformation(
			IPasProject pasProject) {
		return new PMultiProjectSizeInfo(pasProject.getModel());
	}
}
