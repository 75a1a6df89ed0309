/*
 * Declares one create method per class of the library management model, reached through a shared
 * instance.
 */
package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.impl.LibraryManagementFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Creates the objects of the library management model.
 */
public interface LibraryManagementFactory extends EFactory {

	/**
	 * Set once, when the interface is initialized, from the implementation's init.
	 */
	LibraryManagementFactory eINSTANCE = LibraryManagementFactoryImpl.init();

	Library createLibrary();

	LibraryElement createLibraryElement();

	AttachPoint createAttachPoint();

	Dependency createDependency();

	Root createRoot();

	ProjectRoot createProjectRoot();
}
