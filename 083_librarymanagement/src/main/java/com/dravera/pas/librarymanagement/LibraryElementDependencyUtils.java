package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IProject;

/**
 * The library elements a project uses and the elements they depend on.
 */
public class LibraryElementDependencyUtils {

	private LibraryElementDependencyUtils() {
	}

	/**
	 * Adds the elements of the project's referenced library with the given ids, and the elements
	 * they depend on, to the library of the project. An element the project library already holds
	 * is left as it is.
	 *
	 * @param project the project that uses the elements
	 * @param elementIds the ids of the used elements (the names of their blocks)
	 */
	public static void addLibraryElementsToProject(Project project, List<String> elementIds) {
		IProject eclipseProject = PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject();
		ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
		Library projectLibrary = manager.getProjectLibrary(eclipseProject);
		Library referencedLibrary = manager.getProjectReferencedLibrary(eclipseProject);
		if (projectLibrary == null || referencedLibrary == null) {
			return;
		}
		for (String id : elementIds) {
			addElement(manager, projectLibrary, referencedLibrary, id);
		}
	}

	private static void addElement(ILibraryManager manager, Library projectLibrary, Library referencedLibrary, String id) {
		List<LibraryElement> inProject = projectLibrary.getElementById(id);
		List<LibraryElement> available = referencedLibrary.getElementById(id);
		if ((inProject != null && !inProject.isEmpty()) || available == null || available.isEmpty()) {
			return;
		}
		LibraryElement element = available.get(0);
		manager.addLibraryElement(projectLibrary, element);
		for (Dependency dependency : element.getDependencies()) {
			addElement(manager, projectLibrary, referencedLibrary, dependency.getName());
		}
	}

	/** Whether the dependencies of library elements are met by a project's library. */
	public enum DependencyStatus {
		Good, Unresolved, ChecksumMismatch
	}

	/**
	 * Checks that the project library holds each dependency, with the checksum the dependency
	 * names. Dependencies the library lacks go into unresolvedDeps, those whose elements have
	 * another checksum into checksumMismatchDeps.
	 *
	 * @return Good when both stay empty, else Unresolved when something is missing, else
	 *         ChecksumMismatch
	 */
	public static DependencyStatus areDependenciesSatisfied(Project project, Collection<? extends Dependency> dependencies,
			Collection<Dependency> unresolvedDeps, Collection<Dependency> checksumMismatchDeps) {
		IProject eclipseProject = PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject();
		Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(eclipseProject);
		for (Dependency dependency : dependencies) {
			List<LibraryElement> elements = projectLibrary == null ? null : projectLibrary.getElementById(dependency.getName());
			if (elements == null || elements.isEmpty()) {
				unresolvedDeps.add(dependency);
			} else if (dependency.getFsChecksum() != null) {
				boolean matched = false;
				for (LibraryElement element : elements) {
					matched |= dependency.getFsChecksum().equals(element.getFsChecksum());
				}
				if (!matched) {
					checksumMismatchDeps.add(dependency);
				}
			}
		}
		if (!unresolvedDeps.isEmpty()) {
			return DependencyStatus.Unresolved;
		}
		return checksumMismatchDeps.isEmpty() ? DependencyStatus.Good : DependencyStatus.ChecksumMismatch;
	}
}
