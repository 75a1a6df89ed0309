package com.dravera.pas.platform.gui.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;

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
	 * @param project the project whose top-level objects' names are in use (may be null)
	 * @param isUnique a further check of a candidate and the object type (may be null)
	 * @return the name itself if no project object has it and the check passes, else the first
	 *         numbered form of it that does
	 */
	public static String getNewNameForConflictingNamedObj(Project project, BiFunction<String, String, Boolean> isUnique,
			String name, String objectType) {
		Collection<String> names = new ArrayList<String>();
		if (project != null) {
			for (PBaseObject child : project.getChildren()) {
				if (child instanceof PObject && ((PObject) child).getName() != null) {
					names.add(((PObject) child).getName());
				}
			}
		}
		String candidate = name;
		while (contains(names, candidate) || (isUnique != null && !isUnique.apply(candidate, objectType))) {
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

	/**
	 * @param object a model object of a project
	 * @param path the path of the object to show
	 * @return the path, followed by the folder of the object's project in brackets when another
	 *         project of the workspace has the same name
	 */
	public static String displaySameNameProjectWithBrackets(EObject object, String path) {
		IPasProject project = object == null ? null : PlatformLogicPlugin.getProjectManager().getPasProject(object);
		return displayTheSameNameProjectInLocationInfo(project, path);
	}

	/**
	 * @param project the project the location information belongs to (may be null)
	 * @param locationInfo the location information to show
	 * @return the location information, followed by the project's folder in brackets when another
	 *         project of the workspace has the same name
	 */
	public static String displayTheSameNameProjectInLocationInfo(IPasProject project, String locationInfo) {
		if (project == null || locationInfo == null || project.getName() == null) {
			return locationInfo;
		}
		int sameName = 0;
		for (IPasProject other : PlatformLogicPlugin.getProjectManager().getProjects(false)) {
			if (project.getName().equalsIgnoreCase(other.getName())) {
				sameName++;
			}
		}
		if (sameName > 1 && project.getProjectParentFolderLocation() != null) {
			return locationInfo + " [" + project.getProjectParentFolderLocation().toOSString() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return locationInfo;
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
