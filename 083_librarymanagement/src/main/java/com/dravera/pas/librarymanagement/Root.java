package com.dravera.pas.librarymanagement;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The list of the platform libraries, stored in the library management state file.
 */
public interface Root extends EObject {

	EList<Library> getLibraries();
}
