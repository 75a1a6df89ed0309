/*
 * Holds an ordered, duplicate-free list of Library references, created on first use, and exposes
 * it to reflective EMF access through eGet, eSet, eUnset and eIsSet under ROOT__LIBRARIES; every
 * other feature id goes to the superclass.
 */
package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.Root;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Root</b></em>'. The libraries are references,
 * each library staying in its own library.xml.
 */
public class RootImpl extends EObjectImpl implements Root {

	protected EList<Library> libraries;

	protected RootImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LibraryManagementPackage.Literals.ROOT;
	}

	@Override
	public EList<Library> getLibraries() {
		if (libraries == null) {
			// The list is created with this object as owner and ROOT__LIBRARIES as feature id, so
			// changes notify listeners and proxies are resolved when entries are read.
			libraries = new EObjectResolvingEList<Library>(Library.class, this, LibraryManagementPackage.ROOT__LIBRARIES);
		}
		return libraries;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LibraryManagementPackage.ROOT__LIBRARIES:
				return getLibraries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LibraryManagementPackage.ROOT__LIBRARIES:
				// eSet replaces the content by clearing the list and adding all of the new
				// collection; a value that is not a Collection throws ClassCastException.
				getLibraries().clear();
				getLibraries().addAll((Collection<? extends Library>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LibraryManagementPackage.ROOT__LIBRARIES:
				getLibraries().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LibraryManagementPackage.ROOT__LIBRARIES:
				// Reads the field rather than the getter, so no list is created just for this
				// check; an empty list counts as unset, the same state that eUnset leaves.
				return libraries != null && !libraries.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //RootImpl
