/*
 * Each call creates a new Ethip size-information object bound to the model of the given project,
 * and that object computes the Ethip device count.
 */
package com.dravera.pas.ethip.projectsize;

import com.dravera.pas.platform.logic.projectsizes.IProjectSizeInformation;
import com.dravera.pas.platform.logic.projectsizes.IProjectSizeProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;

public class EthipProjectSizeProvider implements IProjectSizeProvider {

	@Override
	public IProjectSizeInformation getProjectSizeInformation(IPasProject pasProject) {
		return new EthipProjectSizeInfo(pasProject.getModel());
	}

}
