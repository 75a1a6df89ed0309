package com.dravera.pas.hal.internal.semantics.typelibs;

import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;

import org.eclipse.core.resources.IProject;

/**
 * Marks the owner's cache as stale when a library changes. The maps are rebuilt on the next query,
 * not here.
 */
class LibraryManagerAdapter$1 extends ILibraryManagementListener.Stub {
	final LibraryManagerAdapter owner;

	LibraryManagerAdapter$1(LibraryManagerAdapter adapter) {
		this.owner = adapter;
	}

	private void flushCacheIfUpdateInRelevantLibrary(Library lib) {
		// Libraries are compared by identity. getProjectLibrary is refetched here, so a replaced
		// project library still matches.
		if (this.owner.getProjectLibrary() == lib || this.owner.getProjectReferencedLibrary() == lib) {
			this.owner.cacheInitialized = false;
		}
	}

	public void elementAdded(Library library, LibraryElement element) {
		flushCacheIfUpdateInRelevantLibrary(library);
	}

	public void elementRemoved(Library library, LibraryElement element) {
		flushCacheIfUpdateInRelevantLibrary(library);
	}

	public void elementReplaced(Library library, LibraryElement oldElement,
			LibraryElement newElement) {
		flushCacheIfUpdateInRelevantLibrary(library);
	}

	/**
	 * Projects are compared by identity too, and events for other projects are ignored.
	 */
	public void projectLibraryCreated(IProject project, Library library) {
		if (this.owner.adaptedProject == project) {

			this.owner.cacheInitialized = false;
		}
	}

	public void projectReferencedLibraryChanged(IProject project, Library library) {
		if (this.owner.adaptedProject == project) {
			this.owner.cacheInitialized = false;
		}
	}
}
