/*
 * Tells whether an object belongs to a multi project: an IPasProject is checked directly and an
 * IResource is first resolved through the project manager. Anything else, or a resource without a
 * PAS project, yields false.
 */
package com.dravera.pas.pmulti.logic.utils;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.services.core.logic.interfaces.IMultiProjectService;

import org.eclipse.core.resources.IResource;

public class MultiProjectServiceProvider implements IMultiProjectService {

	@Override
	public boolean isMultiProject(Object projectObject) {
		if(projectObject instanceof IPasProject) {
			return isMultiProject((IPasProject)projectObject);
		}
		
		if(projectObject instanceof IResource) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource((IResource)projectObject);
			if(pasProject != null) {
				return isMultiProject(pasProject);
			}
		}
		
		return false;
	}
	
	
	
	private boolean isMultiProject(IPasProject project) {
		PasMultiProgram multiProgramm = MultiUtils.getMultiProgram(project);
		// One program or one component block type is enough for the project to count as multi.
		if(multiProgramm.getProgramsContainer().getChildren().size() > 0 || multiProgramm.getComponentBlockTypesContainer().getChildren().size() > 0) {
			return true;
		}
		
		return false;
	}
	
}
