/*
 * Describes the library management metamodel as numbers. Each classifier gets an id, and each
 * class numbers its structural features from zero or after those it inherits, ending in a feature
 * count. The implementation classes switch on these ids in their reflective eGet, eSet, eUnset and
 * eIsSet, so an id and its getter must stay in step. The getters return the EClass objects that
 * Literals caches for the implementations' eStaticClass.
 */
package com.dravera.pas.librarymanagement;

import com.dravera.pas.librarymanagement.impl.LibraryManagementPackageImpl;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The metamodel of library management: the classes, their feature ids and the enums.
 * Library extends PVersionObject and LibraryElement extends PObject, so their own features are
 * numbered after the inherited ones.
 */
public interface LibraryManagementPackage extends EPackage {

	String eNAME = "librarymanagement"; //$NON-NLS-1$

	String eNS_URI = "http://www.dravera.com/pas/librarymanagement/1.0.0"; //$NON-NLS-1$

	String eNS_PREFIX = "librarymanagement"; //$NON-NLS-1$

	/**
	 * The one package instance; Literals reads its classes from it, so Literals can only be used
	 * once this is set.
	 */
	LibraryManagementPackage eINSTANCE = LibraryManagementPackageImpl.init();

	int LIBRARY = 0;
	/**
	 * Library inherits its first features from PVersionObject, so its own list of elements takes
	 * the first id after them. If that class had 5 features, ELEMENTS would be 5 and the count 6.
	 */
	int LIBRARY__ELEMENTS = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 0;
	int LIBRARY_FEATURE_COUNT = FrameworkPackage.PVERSION_OBJECT_FEATURE_COUNT + 1;

	int LIBRARY_ELEMENT = 1;
	/**
	 * Numbered after the features of PObject, in the order below; inserting a feature shifts every
	 * later id and the feature count by one.
	 */
	int LIBRARY_ELEMENT__ELEMENT_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;
	int LIBRARY_ELEMENT__ELEMENTLOCATION = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;
	int LIBRARY_ELEMENT__ELEMENT_LOCATION_TYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 2;
	int LIBRARY_ELEMENT__SAFETY_STATE = FrameworkPackage.POBJECT_FEATURE_COUNT + 3;
	int LIBRARY_ELEMENT__METADATA = FrameworkPackage.POBJECT_FEATURE_COUNT + 4;
	int LIBRARY_ELEMENT__TOOL_INTERFACE_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 5;
	int LIBRARY_ELEMENT__DESCRIPTION = FrameworkPackage.POBJECT_FEATURE_COUNT + 6;
	int LIBRARY_ELEMENT__MANUFACTURER_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + 7;
	int LIBRARY_ELEMENT__VERSION = FrameworkPackage.POBJECT_FEATURE_COUNT + 8;
	int LIBRARY_ELEMENT__MIN_PAS_VERSION = FrameworkPackage.POBJECT_FEATURE_COUNT + 9;
	int LIBRARY_ELEMENT__MIN_FIRMWARE_VERSION = FrameworkPackage.POBJECT_FEATURE_COUNT + 10;
	int LIBRARY_ELEMENT__CUSTOMER_EXCLUSIVE = FrameworkPackage.POBJECT_FEATURE_COUNT + 11;
	int LIBRARY_ELEMENT__DEPLOYMENT_RESTRICTION = FrameworkPackage.POBJECT_FEATURE_COUNT + 12;
	int LIBRARY_ELEMENT__FS_CHECKSUM = FrameworkPackage.POBJECT_FEATURE_COUNT + 13;
	int LIBRARY_ELEMENT__SIGNATURE = FrameworkPackage.POBJECT_FEATURE_COUNT + 14;
	int LIBRARY_ELEMENT__TYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 15;
	int LIBRARY_ELEMENT__USED_EDITORS = FrameworkPackage.POBJECT_FEATURE_COUNT + 16;
	int LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE = FrameworkPackage.POBJECT_FEATURE_COUNT + 17;
	int LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE_TYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 18;
	int LIBRARY_ELEMENT__SMALL_ICON = FrameworkPackage.POBJECT_FEATURE_COUNT + 19;
	int LIBRARY_ELEMENT__LARGE_ICON = FrameworkPackage.POBJECT_FEATURE_COUNT + 20;
	int LIBRARY_ELEMENT__ELEMENT_TYPE = FrameworkPackage.POBJECT_FEATURE_COUNT + 21;
	int LIBRARY_ELEMENT__PALETTE_VISIBILITY = FrameworkPackage.POBJECT_FEATURE_COUNT + 22;
	int LIBRARY_ELEMENT__VALUE = FrameworkPackage.POBJECT_FEATURE_COUNT + 23;
	int LIBRARY_ELEMENT__COMMENT = FrameworkPackage.POBJECT_FEATURE_COUNT + 24;
	int LIBRARY_ELEMENT__ATTACH_POINTS = FrameworkPackage.POBJECT_FEATURE_COUNT + 25;
	int LIBRARY_ELEMENT__DEPENDENCIES = FrameworkPackage.POBJECT_FEATURE_COUNT + 26;
	int LIBRARY_ELEMENT_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 27;

	/**
	 * AttachPoint, Dependency, Root and ProjectRoot number their features from 0, with no
	 * inherited features before them, and each count equals its last id plus one.
	 */
	int ATTACH_POINT = 2;
	int ATTACH_POINT__VAR_NAME = 0;
	int ATTACH_POINT__VAR_TYPE = 1;
	int ATTACH_POINT__POINT_TYPE = 2;
	int ATTACH_POINT__VISIBLE = 3;
	int ATTACH_POINT__DEFAULT_VALUE = 4;
	int ATTACH_POINT__EXTENSION_OF = 5;
	int ATTACH_POINT__EXTENDED_BY = 6;
	int ATTACH_POINT__SAFETY_TYPE = 7;
	int ATTACH_POINT__ARRAY_BOUNDS = 8;
	int ATTACH_POINT_FEATURE_COUNT = 9;

	int DEPENDENCY = 3;
	int DEPENDENCY__ID = 0;
	int DEPENDENCY__NAME = 1;
	int DEPENDENCY__VERSION = 2;
	int DEPENDENCY__FS_CHECKSUM = 3;
	int DEPENDENCY__SIGNATURE = 4;
	int DEPENDENCY__TYPE = 5;
	int DEPENDENCY_FEATURE_COUNT = 6;

	int ROOT = 4;
	int ROOT__LIBRARIES = 0;
	int ROOT_FEATURE_COUNT = 1;

	int PROJECT_ROOT = 5;
	/**
	 * REFERENCED_LIBRARY at 0 is the String id of the referenced library; LIBRARY at 1 is the
	 * project's own Library object.
	 */
	int PROJECT_ROOT__REFERENCED_LIBRARY = 0;
	int PROJECT_ROOT__LIBRARY = 1;
	int PROJECT_ROOT_FEATURE_COUNT = 2;

	/**
	 * Enum ids follow the six class ids without a gap, 6 to 10.
	 */
	int POINT_TYPE = 6;
	int ELEMENT_LOCATION_TYPE = 7;
	int PALETTE_VISIBILITY = 8;
	int ELEMENT_TYPE = 9;
	int PROGRAMMING_LANGUAGE_TYPE = 10;

	EClass getLibrary();

	/**
	 * @return the feature whose changes a library reports when elements are added or removed
	 */
	EReference getLibrary_Elements();

	EClass getLibraryElement();

	EClass getAttachPoint();

	EClass getDependency();

	EClass getRoot();

	EClass getProjectRoot();

	/**
	 * The classes, for the eStaticClass of the implementations.
	 */
	interface Literals {
		/**
		 * Read from eINSTANCE when Literals is first used; DependencyImpl's eStaticClass returns
		 * DEPENDENCY from here.
		 */
		EClass LIBRARY = eINSTANCE.getLibrary();
		EClass LIBRARY_ELEMENT = eINSTANCE.getLibraryElement();
		EClass ATTACH_POINT = eINSTANCE.getAttachPoint();
		EClass DEPENDENCY = eINSTANCE.getDependency();
		EClass ROOT = eINSTANCE.getRoot();
		EClass PROJECT_ROOT = eINSTANCE.getProjectRoot();
	}
}
