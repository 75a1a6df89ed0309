/*
 * Finds the PasMultiProgram in a Project by taking the first child of PasMultiProgramImpl type,
 * and exposes that program's aspect block type container; both lookups return null when the
 * project has no such child.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl;

import java.util.ArrayList;

public class PMultiProjectNavigationService {

	public static AspectBlockTypesContainer getAspectBlockTypesContainer(Project project) {
		PasMultiProgram program = getPasMultiProgram(project);
		return program != null ? program.getAspectBlockTypesContainer() : null;
	}
	
	public static PasMultiProgram getPasMultiProgram(Project project) {
		PasMultiProgram program = null;
		// If several programs exist, only the first in getAllChildren order is used.
		ArrayList<?> list = project.getAllChildren(PasMultiProgramImpl.class);
		if (!list.isEmpty()) {
			program = (PasMultiProgram) list.get(0);
		}
		return program; 
	}
}
