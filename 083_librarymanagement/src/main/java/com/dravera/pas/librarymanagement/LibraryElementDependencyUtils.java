package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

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
}
