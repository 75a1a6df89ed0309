package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The library elements a project uses and the elements they depend on.
 */
public class LibraryElementDependencyUtils {

	/** Extension point of the domains' dependency providers (class: IDependencyProvider). */
	public static final String DEPENDENCY_PROVIDER_EXTENSION_POINT = "com.dravera.pas.platform.library.dependencyProvider"; //$NON-NLS-1$

	private static final Logger LOGGER = Logger.getLogger(LibraryElementDependencyUtils.class);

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

	/**
	 * @return the dependency providers the domains contribute
	 */
	private static List<IDependencyProvider> getDependencyProviders() {
		List<IDependencyProvider> providers = new ArrayList<IDependencyProvider>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return providers;
		}
		for (IConfigurationElement element : registry.getConfigurationElementsFor(DEPENDENCY_PROVIDER_EXTENSION_POINT)) {
			try {
				providers.add((IDependencyProvider) element.createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e) {
				LOGGER.error("Cannot create dependency provider", e); //$NON-NLS-1$
			}
		}
		return providers;
	}

	/**
	 * @return the first status other than OK a dependency provider gives for the POU, else OK
	 */
	public static IDependencyProvider.ExportStatus areExportConditionsMet(PVersionObject pou) {
		for (IDependencyProvider provider : getDependencyProviders()) {
			IDependencyProvider.ExportStatus status = provider.areExportConditionsMet(pou);
			if (status != null && status != IDependencyProvider.ExportStatus.OK) {
				return status;
			}
		}
		return IDependencyProvider.ExportStatus.OK;
	}

	/**
	 * @return the library elements the POU of the project depends on, as the providers find them
	 */
	public static List<Dependency> findDependenciesForPOU(Project project, String pouName) {
		List<Dependency> dependencies = new ArrayList<Dependency>();
		for (IDependencyProvider provider : getDependencyProviders()) {
			List<Dependency> found = provider.getDependenciesForPOU(project, pouName);
			if (found != null) {
				dependencies.addAll(found);
			}
		}
		return dependencies;
	}

	/**
	 * @return the interface signature of the POU from the first provider that knows it, else null
	 */
	public static String getPOUInterfaceSignature(Project project, String pouName) {
		for (IDependencyProvider provider : getDependencyProviders()) {
			String signature = provider.getPOUInterfaceSignature(project, pouName);
			if (signature != null) {
				return signature;
			}
		}
		return null;
	}

	/**
	 * A project without a project library still uses the old (R1) library.
	 */
	public static boolean isR1ProjectLibrary(Project project) {
		IProject eclipseProject = PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject();
		return LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(eclipseProject) == null;
	}

	/**
	 * @return the elements of the project's library that depend on the dependency's element
	 */
	public static List<LibraryElement> getLibraryElementDependees(Project project, Dependency dependency) {
		List<LibraryElement> dependees = new ArrayList<LibraryElement>();
		IProject eclipseProject = PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject();
		Library projectLibrary = LibraryManagement.getDefault().getLibraryManager().getProjectLibrary(eclipseProject);
		if (projectLibrary == null) {
			return dependees;
		}
		for (LibraryElement element : projectLibrary.getElements()) {
			for (Dependency d : element.getDependencies()) {
				if (d.getName() != null && d.getName().equalsIgnoreCase(dependency.getName())) {
					dependees.add(element);
					break;
				}
			}
		}
		return dependees;
	}

	/**
	 * The element and, recursively, the library's elements it depends on (the first of each id).
	 * Dependencies the library does not hold go into missingDeps.
	 */
	public static Set<LibraryElement> getLibraryElementAndAllDependencies(Library library, LibraryElement element, Set<Dependency> missingDeps) {
		Set<LibraryElement> elements = new LinkedHashSet<LibraryElement>();
		collect(library, element, elements, missingDeps);
		return elements;
	}

	private static void collect(Library library, LibraryElement element, Set<LibraryElement> elements, Set<Dependency> missingDeps) {
		if (!elements.add(element)) {
			return;
		}
		for (Dependency dependency : element.getDependencies()) {
			List<LibraryElement> found = library.getElementById(dependency.getName());
			if (found == null || found.isEmpty()) {
				missingDeps.add(dependency);
			} else {
				collect(library, found.get(0), elements, missingDeps);
			}
		}
	}

	/**
	 * @return true when each dependency is met by one of the elements: same type name and, where
	 *         the dependency names them, the same checksum and interface signature
	 */
	public static boolean areDependenciesSatifiedByElements(List<Dependency> dependencies, List<LibraryElement> elements) {
		for (Dependency dependency : dependencies) {
			boolean satisfied = false;
			for (LibraryElement element : elements) {
				if (isSatisfiedBy(dependency, element)) {
					satisfied = true;
					break;
				}
			}
			if (!satisfied) {
				return false;
			}
		}
		return true;
	}

	private static boolean isSatisfiedBy(Dependency dependency, LibraryElement element) {
		return element.getType() != null && element.getType().equals(dependency.getName())
				&& (dependency.getFsChecksum() == null || dependency.getFsChecksum().equals(element.getFsChecksum()))
				&& (dependency.getSignature() == null || dependency.getSignature().equals(element.getSignature()));
	}

	/**
	 * Orders the elements so that each comes after the elements of the list it depends on; the
	 * order of the list is kept otherwise. Circular dependencies keep the list order.
	 */
	public static List<LibraryElement> sortLibraryElementsToResolveDependencies(List<LibraryElement> elements) {
		Set<LibraryElement> sorted = new LinkedHashSet<LibraryElement>();
		for (LibraryElement element : elements) {
			addAfterDependencies(element, elements, sorted, new LinkedHashSet<LibraryElement>());
		}
		return new ArrayList<LibraryElement>(sorted);
	}

	private static void addAfterDependencies(LibraryElement element, List<LibraryElement> elements, Set<LibraryElement> sorted, Set<LibraryElement> visiting) {
		if (sorted.contains(element) || !visiting.add(element)) {
			return;
		}
		for (Dependency dependency : element.getDependencies()) {
			for (LibraryElement other : elements) {
				if (other != element && other.getType() != null && other.getType().equals(dependency.getName())) {
					addAfterDependencies(other, elements, sorted, visiting);
				}
			}
		}
		sorted.add(element);
	}
}
