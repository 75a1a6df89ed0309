package com.dravera.pas.platform.gui.util;

import java.io.File;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Proposes names that do not clash with existing ones. A name ending in "_" and a number gets the
 * number counted up ("Project_1", "Project_2", ...); any other name gets "_1" appended first.
 */
public class NamingObjectsUtil {

	private static final Pattern NUMBERED = Pattern.compile("(.*)_(\\d+)"); //$NON-NLS-1$

	/**
	 * @param name the proposed name
	 * @param names the names in use; compared without regard to case
	 * @return the name itself if it is not in use, else the first free numbered form of it
	 */
	public static String getNewNameForConflictingNamedObj(String name, Collection<String> names) {
		String candidate = name;
		while (contains(names, candidate)) {
			candidate = next(candidate);
		}
		return candidate;
	}

	/**
	 * @param proposedName the proposed project name
	 * @param projectDirectory the folder the project is to be created in
	 * @return the proposed name if the folder holds no file or folder of that name, else the first
	 *         free numbered form of it
	 */
	public static String calculateProjectName(String proposedName, String projectDirectory) {
		String candidate = proposedName;
		if (projectDirectory == null || projectDirectory.isEmpty()) {
			return candidate;
		}
		while (new File(projectDirectory, candidate).exists()) {
			candidate = next(candidate);
		}
		return candidate;
	}

	private static boolean contains(Collection<String> names, String name) {
		for (String existing : names) {
			if (existing.equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	private static String next(String name) {
		Matcher matcher = NUMBERED.matcher(name);
		if (matcher.matches()) {
			return matcher.group(1) + "_" + (Long.parseLong(matcher.group(2)) + 1); //$NON-NLS-1$
		}
		return name + "_1"; //$NON-NLS-1$
	}
}
