package com.dravera.pas.platform.logic.compatibility;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * This class manages the compatibility versions of projects.
 */
public class ProjectCompatibilityManager {

	public static final int COMPATIBILITY_VERSION_1 = 1;
	public static final int COMPATIBILITY_VERSION_2 = 2;

	/**
	 * Arrays.asList gives a fixed-size list, and getAllVersions hands out this same instance, so
	 * callers cannot add or remove versions through it.
	 */
	public static final List<Integer> COMPATIBILITY_VERSIONS = Arrays.asList(
			COMPATIBILITY_VERSION_1, COMPATIBILITY_VERSION_2);

	public static List<Integer> getAllVersions() {
		return COMPATIBILITY_VERSIONS;
	}
	
	public static Integer getLatestVersion(){		
		// The latest version is the last entry, so COMPATIBILITY_VERSIONS must stay in ascending
		// order with new versions appended at the end.
		return COMPATIBILITY_VERSIONS.get(COMPATIBILITY_VERSIONS.size()-1);
	}

	/**
	 * Method to get the current compatibility version.
	 * 
	 * @param pasProject
	 *            The project whose compatibility version is required.
	 * @return The compatibility version.
	 */
	public static Integer getCurrentVersion(IPasProject pasProject) {
		Integer retValue = null;
		String version = pasProject
				.getProperty(IPasProject.Prop.PAS_COMPATIBILITY_VERSION);
		// A project without the property counts as version 1. A non-numeric value makes
		// Integer.valueOf throw NumberFormatException.
		if (version == null || version.isEmpty()) {
			// Default to version 1 if no version property present.
			retValue = COMPATIBILITY_VERSION_1;
		} else {
			retValue = Integer
					.valueOf(pasProject
							.getProperty(IPasProject.Prop.PAS_COMPATIBILITY_VERSION));
		}
		return retValue;
	}

	/**
	 * This method is used to change the current compatibility version. DO NOT
	 * USE THIS METHOD UNLESS YOU REALLY KNOW WHAT YOU'RE DOING!!!
	 * 
	 * @param pasProject
	 *            The project whose compatibility version is being changed.
	 * @param newVersion
	 *            The new version. This must be an allowed version from the list
	 *            of compatibility versions.
	 */
	public static void setCurrentVersion(IPasProject pasProject,
			Integer newVersion) {
		// Versions not in the list, null included, are ignored without any error.
		if (COMPATIBILITY_VERSIONS.contains(newVersion)) {
			pasProject.setProperty(IPasProject.Prop.PAS_COMPATIBILITY_VERSION,
					newVersion.toString());
			// Stamps the current time in milliseconds as the rebuild-required date. This is the
			// only difference from setCurrentVersionWithoutRebuild.
			pasProject.setProperty(
					IPasProject.Prop.REBUILD_REQ_PROJ_PROP_MOD_DATE,
					Long.toString(new Date().getTime()));
		}
	}
	
	/**
	 * This method is used to change the current compatibility version without
	 * updating the modified date to force a rebuild. 
	 * DO NOT USE THIS METHOD UNLESS YOU REALLY KNOW WHAT YOU'RE DOING!!!
	 * 
	 * @param pasProject
	 *            The project whose compatibility version is being changed.
	 * @param newVersion
	 *            The new version. This must be an allowed version from the list
	 *            of compatibility versions.
	 */
	public static void setCurrentVersionWithoutRebuild(IPasProject pasProject,
			Integer newVersion) {
		// Same check as setCurrentVersion, but REBUILD_REQ_PROJ_PROP_MOD_DATE is left untouched.
		if (COMPATIBILITY_VERSIONS.contains(newVersion)) {
			pasProject.setProperty(IPasProject.Prop.PAS_COMPATIBILITY_VERSION,
					newVersion.toString());
		}
	}

}
