package com.dravera.pas.pmulti.integration.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;

public class ProjectUtils {

	/**
	 * @return the active PLC Logic Project
	 */
	public static Project getActiveProject() {
		return PlatformLogicPlugin.getProjectManager().getActiveProject();
	}

	/**
	 * @return the PMulti Program.
	 */
	public static PasMultiProgram getMultiProgram() {
		// The program is the active project's child named after the class's simple name,
		// "PasMultiProgram".
		return (PasMultiProgram) getActiveProject().getChild(PasMultiProgram.class.getSimpleName());
	}
	
	/**
	 * @return active PAS Plc Logic project
	 */
	public static IPasProject getActivePasProject() {
		return PlatformLogicPlugin.getProjectManager().getActivePasProject();
	}
}
