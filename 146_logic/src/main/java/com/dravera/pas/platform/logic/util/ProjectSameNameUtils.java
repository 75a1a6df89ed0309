package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class to provide common functionality dealing with renaming projects having the same name.
 */
public class ProjectSameNameUtils {
	/**
	 * The argument to use to test project with same name
	 */
	public static final String PROJECT_WITH_SAME_NAME_TEST_ARG = "ProjectWithSameNameTest"; //$NON-NLS-1$

	/**
	 * String to separate a number suffix of the project name when there are several projects with the same name in
	 * workspace
	 */
	public static final String PROJECT_SAME_NAME_LEFT_STR = "(";//$NON-NLS-1$

	/**
	 * String to separate a number suffix of the project name when there are several projects with the same name in
	 * workspace
	 */
	public static final String PROJECT_SAME_NAME_RIGHT_STR = ")";//$NON-NLS-1$

	/**
	 * String to separate a number suffix of the project name when there are several projects with the same name in
	 * workspace (This is a special value to be used when Project with same name test is enabled).
	 */
	public static final String PROJECT_TEST_SAME_NAME_STR = "__";//$NON-NLS-1$

	/**
	 * String to suffix the project name when there are several projects with the same name in workspace (This is a
	 * special value to be used when Project with same name test is enabled).
	 */
	public static final String PROJECT_TEST_SAME_NAME_SUFFIX = PROJECT_TEST_SAME_NAME_STR + "1"; //$NON-NLS-1$

	/**
	 * String to separate a number suffix of the project name when there are several projects with the same name in
	 * workspace
	 */
	public static final String PROJECT_SAME_NAME_START_OF_SUFFIX = (isTestingProjectWithSameName())
			? PROJECT_TEST_SAME_NAME_STR
			: PROJECT_SAME_NAME_LEFT_STR;

	/**
	 * Retrieve the project name and strip off any bracketed text e.g. ...(1) or ...(xyz)...
	 * 
	 * @param project
	 *            IPasProject
	 * @return project name without bracketed text
	 */
	public static String getProjectNameWOutBrackets(IPasProject project) {
		// Project name is expected to be non-null.
		String projectName = project.getName();
		// Always cuts at the first "(", even in test mode. "Plant(1)" gives "Plant", and
		// "A(x)B(2)" gives "A".
		if (projectName.indexOf(PROJECT_SAME_NAME_LEFT_STR) > -1) {
			projectName = projectName.substring(0, projectName.indexOf(PROJECT_SAME_NAME_LEFT_STR));
		}
		return projectName;
	}

	/**
	 * Stores the last eclipse commands so they can be restored when switching on/off the testing of the PLC Engineering
	 * Framework project with the same name.
	 */
	private static String _lastEclipseArgs = null;

	/**
	 * Enable/Disable the testing of the PLC Engineering Framework project with the same name. Manages the arguments that
	 * are used at the startup of the PLC Engineering Framework (Warning: Use this method only for test purposes and not
	 * in production code).
	 * 
	 * @param enable
	 *            <code>true</code> to test PLC Engineering Framework project with the same name, <code>false</code>
	 *            otherwise.
	 */
	public static void setTestingProjectWithSameName(boolean enable) {
		// Backup properties.
		boolean wasEnabled = false;
		// Reads the system property on every call rather than caching it.
		String eclipseArgs =  System.getProperty("eclipse.commands"); //$NON-NLS-1$
		// Case-insensitive substring match, so any argument containing the test text counts as
		// enabled.
		if (eclipseArgs.toUpperCase().indexOf(PROJECT_WITH_SAME_NAME_TEST_ARG.toUpperCase()) != -1) {
			wasEnabled = true;
		} else {
			// Remembered only while disabled, so disabling later restores the arguments seen
			// before the test argument was added.
			_lastEclipseArgs = eclipseArgs;
		}
		// Enabling when already enabled, or disabling when already disabled, leaves the property
		// unchanged.
		if (enable && !wasEnabled) {
			// Append the test argument to the eclipse commands
			System.setProperty(
					"eclipse.commands", //$NON-NLS-1$
					_lastEclipseArgs + " -" + PROJECT_WITH_SAME_NAME_TEST_ARG); //$NON-NLS-1$
		} else if (!enable && wasEnabled) {
			// Restore the previous eclipse commands, or strip the test argument if none were recorded
			String restoredArgs = (_lastEclipseArgs != null)
					? _lastEclipseArgs
					: eclipseArgs.replaceAll("(?i)\\s*-" + Pattern.quote(PROJECT_WITH_SAME_NAME_TEST_ARG), ""); //$NON-NLS-1$ //$NON-NLS-2$
			System.setProperty("eclipse.commands", restoredArgs); //$NON-NLS-1$
		}
	}

	/**
	 * Answers whether the PLC Engineering Framework project with same name is in test mode or not. When the testing mode
	 * is on, it is expected that some specificity of the code must be run
	 * 
	 * @return <code>true</code> if the testing mode for PLC Engineering Framework project with same name is on,
	 *         <code>false</code> otherwise.
	 */
	public static boolean isTestingProjectWithSameName() {
		// PROJECT_SAME_NAME_START_OF_SUFFIX calls this once at class load, so toggling later does
		// not change that constant.
		String eclipseArgs =  System.getProperty("eclipse.commands"); //$NON-NLS-1$
		if (eclipseArgs.toUpperCase().indexOf(PROJECT_WITH_SAME_NAME_TEST_ARG.toUpperCase()) != -1) {
			return true;
		} else {
			// The test argument is not present
			return false;
		}
	}

	/**
	 * Gets the name of the project model as the model name could be different than the project name. The difference
	 * occurs in the case a previous project has the same model name as the new one (added project).
	 * 
	 * e.g. MyColdProject and MyColdProject(1) are the 2 names of projects in the workspace, both with the model name
	 * MyColdProject.
	 * 
	 * If the model is not loaded, the "__" (or "(") suffix is stripped from the project name.
	 * 
	 * @param pasProject
	 *            the project.
	 * @return the model name of the project.
	 */
	public static String getProjectModelName(IPasProject pasProject) {
		// A null project fails this assertion instead of throwing NullPointerException further
		// down.
		Assert.isNotNull(pasProject);
		String projectModelName;
		// First try to retrieve the name from the model
		if (pasProject.isModelLoaded()) {
			// The loaded model keeps the shared name, so "MyColdProject(1)" yields "MyColdProject"
			// here.
			projectModelName = pasProject.getModel().getName();
		} else {
			// Cuts at the separator fixed at class load. "MyColdProject(1)" gives "MyColdProject",
			// or "MyColdProject__1" in test mode.
			projectModelName = pasProject.getName();

			// Retrieve the start index
			int startindex = projectModelName.indexOf(PROJECT_SAME_NAME_START_OF_SUFFIX);

			// If there is a suffix, remove it.
			if (startindex > -1) {
				projectModelName = projectModelName.substring(0, startindex);
			}
		}
		return projectModelName;
	}
}
