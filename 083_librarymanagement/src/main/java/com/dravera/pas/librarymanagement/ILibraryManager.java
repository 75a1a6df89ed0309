package com.dravera.pas.librarymanagement;

import java.util.List;

import org.eclipse.core.resources.IProject;

/**
 * Access to the library repository: the platform libraries, the library of each project and the
 * library it references, and the events of changing them. Obtained with
 * {@link LibraryManagement#getLibraryManager()}.
 */
public interface ILibraryManager {

	/**
	 * Adds a listener; a listener already added is not added twice.
	 */
	void addListener(ILibraryManagementListener listener);

	void removeListener(ILibraryManagementListener listener);

	/**
	 * @return the platform libraries, never null
	 */
	List<Library> getLibraries();

	/**
	 * @return the platform library with the given id, or null
	 */
	Library getLibraryById(String id);

	/**
	 * @return the project's own library, or null if the project has none
	 */
	Library getProjectLibrary(IProject project);

	/**
	 * @return the platform library the project references, or null
	 */
	Library getProjectReferencedLibrary(IProject project);

	/**
	 * @return the library of the predefined PAS elements
	 */
	Library getDefaultSystemLibrary();

	/**
	 * @return the project library and the referenced library, either may be null; the default
	 *         system library alone when the project has neither
	 */
	List<Library> getAllLibraries(IProject project);

	/**
	 * Creates the project's own library and makes it reference the given library.
	 */
	void createProjectLibraryStructure(IProject project, Library referencedLibrary);

	/**
	 * @return the texts of the library language resources
	 */
	LibraryResourceManager getLibraryResourceManager();

	/**
	 * Adds a copy of the element to the library, replacing an element with the same id.
	 */
	void addLibraryElement(Library library, LibraryElement libraryElement);

	/**
	 * Removes the element with the id of the given one from the library.
	 * 
	 * @return false if the library holds no element with that id
	 */
	boolean removeLibraryElement(Library library, LibraryElement libraryElement);
}
