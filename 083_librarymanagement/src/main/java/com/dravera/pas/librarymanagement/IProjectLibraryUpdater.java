package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.model.Project;

/**
 * Contributed to the extension point com.dravera.pas.platform.library.projectLibraryUpdater: told
 * when an element of a project's library is replaced by another version, to update what the
 * project built on the old one.
 */
public interface IProjectLibraryUpdater {

	/**
	 * @param project the project whose library changed
	 * @param oldElement the element that was replaced
	 * @param newElement the element that replaced it
	 */
	void onLibraryElementReplaced(Project project, LibraryElement oldElement, LibraryElement newElement);
}
