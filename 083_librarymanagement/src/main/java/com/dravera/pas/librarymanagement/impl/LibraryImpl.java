package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.internal.LibraryStructureManagement;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>Library</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.librarymanagement.impl.LibraryImpl#getElements
 * <em>Elements</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class LibraryImpl extends PVersionObjectImpl implements Library {
	private static final long serialVersionUID = 1L;
	private Map<String, List<LibraryElement>> lookupCache;

	// Builds a case-insensitive index of the elements by their id
	private void buildLookupCache() {
		lookupCache = new HashMap<String, List<LibraryElement>>();

		for (LibraryElement element : getElements()) {
			String elementId = element.getId().toLowerCase();
			List<LibraryElement> elementsForId = lookupCache.get(elementId);

			if (elementsForId == null) {
				elementsForId = new ArrayList<LibraryElement>();
				lookupCache.put(elementId, elementsForId);
			}

			elementsForId.add(element);
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected LibraryImpl() {
		super();
	}

	@Override
	public void addElementCopy(LibraryElement element) {
		LibraryStructureManagement.copyLibraryElement(element, this);
	}

	/**
	 * Remove the given LibraryElement from this library.
	 * 
	 * @param element
	 *            the LibraryElement to be removed.
	 */
	public void removeElement(LibraryElement element) {
		LibraryStructureManagement.removeLibraryElement(element, this);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LibraryManagementPackage.Literals.LIBRARY;
	}

	@Override
	public List<LibraryElement> getElementById(String id) {
		buildLookupCache();
		return this.lookupCache.get(id.toLowerCase());
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 *            not
	 */
	public EList<LibraryElement> getElements() {
		if (elements == null) {
			elements = new EObjectResolvingEList<LibraryElement>(
					LibraryElement.class, this,
					LibraryManagementPackage.LIBRARY__ELEMENTS);
		}
		return elements;
	}

	/**
	 * The cached value of the '{@link #getElements() <em>Elements</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getElements()
	 * @generated
	 * @ordered
	 */
	protected EList<LibraryElement> elements;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case LibraryManagementPackage.LIBRARY__ELEMENTS:
			return getElements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case LibraryManagementPackage.LIBRARY__ELEMENTS:
			getElements().clear();
			getElements().addAll((Collection<? extends LibraryElement>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case LibraryManagementPackage.LIBRARY__ELEMENTS:
			getElements().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case LibraryManagementPackage.LIBRARY__ELEMENTS:
			return elements != null && !elements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // LibraryImpl
