/*
 * Keeps one LibraryManagerAdapter per project in a single shared factory, creating it on first
 * request. activate and dispose forward to an existing adapter and do nothing for a project never
 * requested. dispose leaves the adapter in the map, so a later getAdapter returns the same
 * instance, which activate can re-register.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import java.util.HashMap;

import org.eclipse.core.resources.IProject;

public class LibraryManagerAdapterFactory {
	private static final LibraryManagerAdapterFactory instance = new LibraryManagerAdapterFactory();

	/**
	 * Not synchronised; a null project key is accepted by HashMap.
	 */
	private HashMap<IProject, LibraryManagerAdapter> adapters = new HashMap<>();

	public static LibraryManagerAdapterFactory getDefault() {
		return instance;
	}

	public LibraryManagerAdapter getAdapter(IProject project) {
		LibraryManagerAdapter libraryManagerAdapter = this.adapters.get(project);
		if (libraryManagerAdapter == null) {
			libraryManagerAdapter = new LibraryManagerAdapter(project);
			this.adapters.put(project, libraryManagerAdapter);
		}
		return libraryManagerAdapter;
	}

	public void activate(IProject project) {
		LibraryManagerAdapter libraryManagerAdapter = this.adapters.get(project);
		if (libraryManagerAdapter != null) {
			libraryManagerAdapter.activate();
		}
	}

	public void dispose(IProject project) {
		LibraryManagerAdapter libraryManagerAdapter = this.adapters.get(project);
		if (libraryManagerAdapter != null)
			libraryManagerAdapter.dispose();
	}
}
