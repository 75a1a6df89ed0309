package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.ecore.EObject;

/**
 * Utility methods to retrieves informations about the currently loaded
 * Project
 * 
 */
public class ProjectUtils {

	/**
	 * 
	 * @param pVersion
	 *            the PBaseObject which has to be checked
	 * @return true if the PBaseObject belongs to the active project
	 */
	public static boolean isInActiveProject(PBaseObject pVersion) {
		// A null object yields false without the project manager being asked.
		final IProjectManager man = PlatformLogicPlugin.getProjectManager();
		if (pVersion != null && man.isObjectInActiveProject(pVersion)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * @param pVersion
	 *            the EObject which has to be checked
	 * @return true if the EObject belongs to the active project
	 */
	public static boolean isInActiveProject(EObject pVersion) {
		// Same rule as the PBaseObject overload, applied to EMF objects.
		final IProjectManager man = PlatformLogicPlugin.getProjectManager();
		if (pVersion != null && man.isObjectInActiveProject(pVersion)) {
			return true;
		} else {
			return false;
		}
	}
}
