/*
 * Produces an IPOUCodeContainer for a project from build data, and declares postBuild, which takes
 * and returns nothing.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.model.Project;

public interface IPOUCodeProvider {

	public IPOUCodeContainer generatePOUsForProject(BuildContext builddata, Project proj);

	public void postBuild();
	
}
