package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.ILibraryManagementListener;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.jface.viewers.AbstractTableViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for libraries and library elements.
 */
public class LibraryManagementContentProvider 
	extends AdapterImpl 
	implements IStructuredContentProvider, ILibraryManagementListener {

	/**
	 * The libraries this provider is registered on as adapter.
	 */
	private ArrayList<Library>librariesWithListeners = new ArrayList<Library>();
	private Viewer viewer;

	/**
	 * Creates a new library management content provider.
	 */
	public LibraryManagementContentProvider() {
		super();
	}

	/**
	 * Register on a library.
	 * @param library The library to register on.
	 */
	private void registerOn(Library library) {
		// The list records each library so that unregister detaches this adapter from exactly
		// these libraries.
		librariesWithListeners.add(library);
		library.eAdapters().add(this);
	}

	/**
	 * Check if a change is visible on the library.
	 * @param notification The notification.
	 * @return True if a change is visible on the library.
	 */
	private boolean isVisibleChange(Notification notification) {
		// Only feature IDs 3 and 8 of Library count as visible. Changes to any other feature do
		// not refresh the viewer.
		int featureID = notification.getFeatureID(Library.class);
		switch (featureID) {
		case 3:
		case 8:
			return true;
		}
		return false;
	}

	/**
	 * Unregister all listeners.
	 */
	private void unregister() {
		if (librariesWithListeners.size() == 0) {
			return;
		}
		for (Library library : librariesWithListeners) {
			library.eAdapters().remove(this);
		}
		librariesWithListeners.clear();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		unregister();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// Adapters from an earlier call are removed first. Without this, every refresh would
		// attach the provider again to the same libraries.
		unregister();
		ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
		List<Library> libraries = manager.getLibraries();
		for (Library library : libraries) {
			registerOn(library);
		}
		// The array keeps the library manager's order, which the table selection index relies on.
		return libraries.toArray(new Library[libraries.size()]);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Only the viewer is kept. The input is ignored because getElements always reads the
		// library manager.
		this.viewer = viewer;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.librarymanagement.ILibraryManagementListener#libraryAdded(com.dravera.pas.librarymanagement.Library)
	 */
	public void libraryAdded(Library library) {
		// A new library is tracked and shown only when the viewer is a table viewer. Otherwise the
		// event has no effect.
		if (viewer instanceof AbstractTableViewer) {
			registerOn(library);
			((AbstractTableViewer)viewer).add(library);
		}
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.librarymanagement.ILibraryManagementListener#libraryRemoved(com.dravera.pas.librarymanagement.Library)
	 */
	public void libraryRemoved(Library library) {
	}

	/**
	 * Passing null properties makes the viewer refresh the whole item for the library that sent
	 * the notification.
	 */
	@Override
	public void notifyChanged(Notification msg) {
		// update the table item when a visible feature of the library changes
		if (msg.getNotifier() instanceof Library && isVisibleChange(msg)) {
			if (viewer instanceof StructuredViewer) {
				((StructuredViewer)viewer).update(msg.getNotifier(), null);
			}
		}
	}

	public void elementAdded(Library library, LibraryElement libraryElement) {
	}

	public void elementRemoved(Library library, LibraryElement libraryElement) {
	}

	public void projectLibraryCreated(IProject project, Library library) {
	}

	public void projectReferencedLibraryChanged(IProject project, Library library) {
	}

	public void elementReplaced(Library library,
			LibraryElement oldLibraryElement, LibraryElement newLibraryElement) {
	}

	@Override
	public boolean initElementReplaced(Library library,
			LibraryElement oldLibraryElement, LibraryElement newLibraryElement) {
		return false;
	}

}
