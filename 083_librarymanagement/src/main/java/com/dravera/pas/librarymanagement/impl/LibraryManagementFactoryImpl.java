/*
 * Builds objects of the library management model and turns data values from text. init() takes the
 * factory registered under the package nsURI and constructs a new one only when the lookup finds
 * nothing or throws. create(EClass) dispatches on the classifier id to the six typed create
 * methods, each of which returns a new object. createFromString defers to the superclass, then
 * swaps an enum literal for its Java enum.
 */
package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.ProjectRoot;
import com.dravera.pas.librarymanagement.Root;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Creates the objects of the library management model. The enums are read and written by
 * their literals; a literal read back gives the model's Java enum.
 */
public class LibraryManagementFactoryImpl extends EFactoryImpl implements LibraryManagementFactory {

	/**
	 * Returns the factory registered for the package namespace, or a new instance if none is
	 * registered.
	 */
	public static LibraryManagementFactory init() {
		try {
			// The cast expects the entry under the nsURI to implement LibraryManagementFactory;
			// any other type throws ClassCastException, which the catch below handles.
			LibraryManagementFactory theLibraryManagementFactory = (LibraryManagementFactory)EPackage.Registry.INSTANCE.getEFactory(LibraryManagementPackage.eNS_URI);
			if (theLibraryManagementFactory != null) {
				return theLibraryManagementFactory;
			}
		}
		catch (Exception exception) {
			// The failure is logged, not rethrown, so the caller still gets a factory from the
			// line below.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new LibraryManagementFactoryImpl();
	}

	public LibraryManagementFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only the classifier id is compared, not the package that owns the EClass; an id outside
		// the six cases throws.
		switch (eClass.getClassifierID()) {
			case LibraryManagementPackage.LIBRARY: return createLibrary();
			case LibraryManagementPackage.LIBRARY_ELEMENT: return createLibraryElement();
			case LibraryManagementPackage.ATTACH_POINT: return createAttachPoint();
			case LibraryManagementPackage.DEPENDENCY: return createDependency();
			case LibraryManagementPackage.ROOT: return createRoot();
			case LibraryManagementPackage.PROJECT_ROOT: return createProjectRoot();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		Object value = super.createFromString(eDataType, initialValue);
		// The package's initEnum registers each Java enum constant as the literal's instance, so
		// the text "Undefined" for ElementLocationType comes back as that enum's constant rather
		// than an EEnumLiteral; values of other data types pass through unchanged.
		return value instanceof EEnumLiteral ? ((EEnumLiteral) value).getInstance() : value;
	}

	@Override
	public Library createLibrary() {
		return new LibraryImpl();
	}

	@Override
	public LibraryElement createLibraryElement() {
		return new LibraryElementImpl();
	}

	@Override
	public AttachPoint createAttachPoint() {
		return new AttachPointImpl();
	}

	@Override
	public Dependency createDependency() {
		return new DependencyImpl();
	}

	@Override
	public Root createRoot() {
		return new RootImpl();
	}

	@Override
	public ProjectRoot createProjectRoot() {
		return new ProjectRootImpl();
	}

} //LibraryManagementFactoryImpl
