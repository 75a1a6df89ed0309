package com.dravera.pas.librarymanagement;

import org.eclipse.core.resources.IProject;

/**
 * Told by the {@link ILibraryManager} about libraries and library elements being added,
 * removed and replaced. Extend {@link Stub} to handle only some of the events.
 */
public interface ILibraryManagementListener {

	void libraryAdded(Library library);

	void elementAdded(Library library, LibraryElement element);

	void elementRemoved(Library library, LibraryElement element);

	/**
	 * Sent to every listener after an element was replaced by a new version.
	 */
	void elementReplaced(Library library, LibraryElement oldVersion, LibraryElement newVersion);

	/**
	 * Sent before {@link #elementReplaced}, to the listeners in order until one returns true.
	 * 
	 * @return true if this listener handled the replacement
	 */
	boolean initElementReplaced(Library library, LibraryElement oldVersion, LibraryElement newVersion);

	void projectLibraryCreated(IProject project, Library library);

	void projectReferencedLibraryChanged(IProject project, Library library);

	/**
	 * A listener that does nothing on every event and handles no replacement.
	 */
	class Stub implements ILibraryManagementListener {

		@Override
		public void libraryAdded(Library library) {
		}

		@Override
		public void elementAdded(Library library, LibraryElement element) {
		}

		@Override
		public void elementRemoved(Library library, LibraryElement element) {
		}

		@Override
		public void elementReplaced(Library library, LibraryElement oldVersion, LibraryElement newVersion) {
		}

		@Override
		public boolean initElementReplaced(Library library, LibraryElement oldVersion, LibraryElement newVersion) {
			return false;
		}

		@Override
		public void projectLibraryCreated(IProject project, Library library) {
		}

		@Override
		public void projectReferencedLibraryChanged(IProject project, Library library) {
		}
	}
}
