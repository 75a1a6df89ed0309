/*
 * Fans three marker operations out to every ITeamMarkerManager contributed to the
 * teamMarkerManager extension point. Each public call looks up the configuration elements again
 * and calls createExecutableExtension for each one, so this class keeps no manager between calls.
 * Managers are invoked in registry element order. Elements without the class attribute, or whose
 * class cannot be created, are skipped. When there is no extension registry, each call does
 * nothing.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.marker.provider.ITeamMarkerManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class MarkerManagerUtil {


	/* *************************************************************
	 * LOGGING
	 */

	private static Logger logger = null;

	/**
	 * @return static plug-in logger
	 */
	@SuppressWarnings("rawtypes")
	public static Logger getLogger() {
		if (logger == null) {
			// The logger is created on the first call and reused afterwards.
			logger = PlatformCorePlugin.getLogger(MarkerManagerUtil.class);
		}
		return logger;
	}

	/* *************************************************************
	 * General utility methods
	 */

	public static void updateMarkers(PBaseObject pBaseObject) {
		IConfigurationElement[] markerManager = getConfigurationElements();

		// A null array means there is no extension registry, so no manager is called.
		if (markerManager != null) {
			for (int i = 0; i < markerManager.length; i++) {
				ITeamMarkerManager teamMarkerManager = getExtensionImplementation(markerManager[i]);

				// A null manager comes from a missing attribute or a failed creation; skipping it
				// lets the remaining contributions still run.
				if (teamMarkerManager != null) {
					teamMarkerManager.updateMarkers(pBaseObject);
				}
			}
		}
	}

	public static void updateActiveMarkerAttribute(IPasProject activeProject, String newProjectName) {
		IConfigurationElement[] markerManager = getConfigurationElements();

		if (markerManager != null) {
			for (int i = 0; i < markerManager.length; i++) {
				ITeamMarkerManager teamMarkerManager = getExtensionImplementation(markerManager[i]);

				if (teamMarkerManager != null) {
					// Each manager receives the same project and new name; the loop does not check
					// whether any of them succeeded.
					teamMarkerManager.updateActiveMarkerAttribute(activeProject, newProjectName);
				}
			}
		}
	}


	public static void deleteAnyBuildGeneratedMarkers() {
		IConfigurationElement[] markerManager = getConfigurationElements();

		if (markerManager != null) {
			for (int i = 0; i < markerManager.length; i++) {
				ITeamMarkerManager teamMarkerManager = getExtensionImplementation(markerManager[i]);

				if (teamMarkerManager != null) {
					// Every contributed manager is asked to delete its build-generated markers in
					// turn.
					teamMarkerManager.deleteAnyBuildGeneratedMarkers();
				}
			}
		}
	}

	/* *************************************************************
	 * Private methods
	 */

	private static IConfigurationElement[] getConfigurationElements() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return null;
		}

		IExtensionPoint extensionPoint = registry
				.getExtensionPoint("com.dravera.pas.platform.logic.teamMarkerManager");

		return extensionPoint.getConfigurationElements();
	}

	private static ITeamMarkerManager getExtensionImplementation(
			IConfigurationElement element) {
		ITeamMarkerManager teamMarkerManager = null;
		// An element lacking the teamMarkerManagerClass attribute yields null without any logging.
		if (element.getAttribute("teamMarkerManagerClass") != null) {
			try {

				teamMarkerManager = (ITeamMarkerManager) element
						.createExecutableExtension("teamMarkerManagerClass");



			} catch (CoreException e) {
				// A creation failure is logged twice, through ExceptionLogger and through this
				// class's logger. Null is then returned instead of throwing.
				ExceptionLogger.logException(e);
				getLogger().error(
						"Failed to get Team Marker Manager by using Extension Point.", e);
			}
		}

		return teamMarkerManager;
	}
}
