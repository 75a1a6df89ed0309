package com.dravera.pas.librarymanagement;

import org.eclipse.emf.ecore.EObject;

/**
 * The library state of a project: its own library and the id of the library it references.
 */
public interface ProjectRoot extends EObject {

	String getReferencedLibrary();

	void setReferencedLibrary(String value);

	Library getLibrary();

	void setLibrary(Library value);
}
