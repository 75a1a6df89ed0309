/*
 * Defines the Ecore metadata of the library management model: six classes, their attributes and
 * references, and five enums backed by Java enums. init() runs the build in a fixed order. It
 * reuses or constructs the package instance and makes sure FrameworkPackage is built. It then
 * calls createPackageContents, which makes empty classes and features, and
 * initializePackageContents, which names, types and links them, before freezing and registering
 * the package. Features are read back by their position within their own class, so the creation
 * order and the get(n) indexes below must agree.
 */
package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.PointType;
import com.dravera.pas.librarymanagement.ProgrammingLanguageType;
import com.dravera.pas.librarymanagement.ProjectRoot;
import com.dravera.pas.librarymanagement.Root;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * The metamodel of library management, built once by init() and then frozen and registered
 * under its nsURI. The feature ids given to createEAttribute and createEReference count the
 * inherited features, so they equal the constants of LibraryManagementPackage.
 */
public class LibraryManagementPackageImpl extends EPackageImpl implements LibraryManagementPackage {

	/**
	 * Set by createPackageContents and read by getLibrary() and by the index lookups in
	 * initializePackageContents; it stays null until the build has run.
	 */
	private EClass libraryEClass = null;

	private EClass libraryElementEClass = null;

	private EClass attachPointEClass = null;

	private EClass dependencyEClass = null;

	private EClass rootEClass = null;

	private EClass projectRootEClass = null;

	/**
	 * The enum classifiers are created empty; initEnum gives them their Java classes and literals
	 * during initialization.
	 */
	private EEnum pointTypeEEnum = null;

	private EEnum elementLocationTypeEEnum = null;

	private EEnum paletteVisibilityEEnum = null;

	private EEnum elementTypeEEnum = null;

	private EEnum programmingLanguageTypeEEnum = null;

	/**
	 * Shared by every call of init(); once true, init() never builds again and only consults the
	 * registry.
	 */
	private static boolean isInited = false;

	/**
	 * Per-instance guard so that createPackageContents runs its body only once.
	 */
	private boolean isCreated = false;

	/**
	 * Per-instance guard for initializePackageContents, separate from isCreated, so callers must
	 * still run creation before initialization.
	 */
	private boolean isInitialized = false;

	/**
	 * Private, so instances come only from init(); the nsURI and the factory instance go to the
	 * EPackageImpl superclass.
	 */
	private LibraryManagementPackageImpl() {
		super(eNS_URI, LibraryManagementFactory.eINSTANCE);
	}

	/**
	 * Only the first call builds the package. Later calls return whatever the registry holds for
	 * the nsURI.
	 */
	public static LibraryManagementPackage init() {
		// After the first build, this returns the package put into the registry below. A nested
		// call made while that build is still running also takes this path and gets whatever the
		// registry holds at that moment.
		if (isInited) return (LibraryManagementPackage)EPackage.Registry.INSTANCE.getEPackage(LibraryManagementPackage.eNS_URI);

		// Obtain or create and register package
		Object registeredPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// An entry that is already an instance of this class is reused. Any other entry, such as a
		// descriptor, or no entry at all leads to a new instance, which the put at the end stores
		// over it.
		LibraryManagementPackageImpl theLibraryManagementPackage = registeredPackage instanceof LibraryManagementPackageImpl ? (LibraryManagementPackageImpl)registeredPackage : new LibraryManagementPackageImpl();

		// The flag is set before building, so an init() call triggered by the steps below takes
		// the early return instead of starting a second build.
		isInited = true;

		// The supertypes of Library and LibraryElement live in the platform model
		FrameworkPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theLibraryManagementPackage.createPackageContents();

		// Initialize created meta-data
		theLibraryManagementPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theLibraryManagementPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(LibraryManagementPackage.eNS_URI, theLibraryManagementPackage);
		// The instance returned is the same one now held by the registry.
		return theLibraryManagementPackage;
	}

	@Override
	public EClass getLibrary() {
		return libraryEClass;
	}

	@Override
	public EReference getLibrary_Elements() {
		// Index 0 is the elements reference because it is the only feature created for Library;
		// getEStructuralFeatures() holds only a class's own features, not the ones inherited from
		// PVERSION_OBJECT.
		return (EReference)libraryEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLibraryElement() {
		return libraryElementEClass;
	}

	@Override
	public EClass getAttachPoint() {
		return attachPointEClass;
	}

	@Override
	public EClass getDependency() {
		return dependencyEClass;
	}

	@Override
	public EClass getRoot() {
		return rootEClass;
	}

	@Override
	public EClass getProjectRoot() {
		return projectRootEClass;
	}

	/**
	 * Creates the classes and their features. Guarded, so a second call changes nothing.
	 */
	public void createPackageContents() {
		// A repeat call returns at once and keeps the classifier fields and feature lists from the
		// first call.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		libraryEClass = createEClass(LIBRARY);
		// The order of the create calls sets each feature's position in its class's
		// getEStructuralFeatures() list, and initializePackageContents reads those positions back
		// by index.
		createEReference(libraryEClass, LIBRARY__ELEMENTS);

		libraryElementEClass = createEClass(LIBRARY_ELEMENT);
		// The 25 attributes take positions 0 to 24 in call order: elementName is position 0 and
		// comment is position 24, matching get(0) and get(24) below.
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__ELEMENT_NAME);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__ELEMENTLOCATION);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__ELEMENT_LOCATION_TYPE);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__SAFETY_STATE);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__METADATA);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__TOOL_INTERFACE_NAME);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__DESCRIPTION);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__MANUFACTURER_NAME);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__VERSION);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__MIN_PAS_VERSION);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__MIN_FIRMWARE_VERSION);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__CUSTOMER_EXCLUSIVE);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__DEPLOYMENT_RESTRICTION);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__FS_CHECKSUM);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__SIGNATURE);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__TYPE);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__USED_EDITORS);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE_TYPE);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__SMALL_ICON);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__LARGE_ICON);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__ELEMENT_TYPE);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__PALETTE_VISIBILITY);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__VALUE);
		createEAttribute(libraryElementEClass, LIBRARY_ELEMENT__COMMENT);
		// The two references follow the attributes, at positions 25 and 26.
		createEReference(libraryElementEClass, LIBRARY_ELEMENT__ATTACH_POINTS);
		createEReference(libraryElementEClass, LIBRARY_ELEMENT__DEPENDENCIES);

		// AttachPoint has nine attributes, at positions 0 to 8.
		attachPointEClass = createEClass(ATTACH_POINT);
		createEAttribute(attachPointEClass, ATTACH_POINT__VAR_NAME);
		createEAttribute(attachPointEClass, ATTACH_POINT__VAR_TYPE);
		createEAttribute(attachPointEClass, ATTACH_POINT__POINT_TYPE);
		createEAttribute(attachPointEClass, ATTACH_POINT__VISIBLE);
		createEAttribute(attachPointEClass, ATTACH_POINT__DEFAULT_VALUE);
		createEAttribute(attachPointEClass, ATTACH_POINT__EXTENSION_OF);
		createEAttribute(attachPointEClass, ATTACH_POINT__EXTENDED_BY);
		createEAttribute(attachPointEClass, ATTACH_POINT__SAFETY_TYPE);
		createEAttribute(attachPointEClass, ATTACH_POINT__ARRAY_BOUNDS);

		// Dependency has six attributes, at positions 0 to 5.
		dependencyEClass = createEClass(DEPENDENCY);
		createEAttribute(dependencyEClass, DEPENDENCY__ID);
		createEAttribute(dependencyEClass, DEPENDENCY__NAME);
		createEAttribute(dependencyEClass, DEPENDENCY__VERSION);
		createEAttribute(dependencyEClass, DEPENDENCY__FS_CHECKSUM);
		createEAttribute(dependencyEClass, DEPENDENCY__SIGNATURE);
		createEAttribute(dependencyEClass, DEPENDENCY__TYPE);

		// Root's only feature, read back as get(0).
		rootEClass = createEClass(ROOT);
		createEReference(rootEClass, ROOT__LIBRARIES);

		// ProjectRoot has the string attribute at position 0 and the reference at position 1.
		projectRootEClass = createEClass(PROJECT_ROOT);
		createEAttribute(projectRootEClass, PROJECT_ROOT__REFERENCED_LIBRARY);
		createEReference(projectRootEClass, PROJECT_ROOT__LIBRARY);

		// Create enums
		pointTypeEEnum = createEEnum(POINT_TYPE);
		// The enums get their instance classes and literals only through initEnum at the end of
		// initializePackageContents.
		elementLocationTypeEEnum = createEEnum(ELEMENT_LOCATION_TYPE);
		paletteVisibilityEEnum = createEEnum(PALETTE_VISIBILITY);
		elementTypeEEnum = createEEnum(ELEMENT_TYPE);
		programmingLanguageTypeEEnum = createEEnum(PROGRAMMING_LANGUAGE_TYPE);
	}

	/**
	 * Names, types and supertypes of the created classes. Guarded, so a second call changes
	 * nothing.
	 */
	public void initializePackageContents() {
		// This relies on createPackageContents having filled the fields; otherwise the first
		// dereference below throws NullPointerException.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		// Name, prefix and nsURI all come from the LibraryManagementPackage constants.
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Add supertypes to classes
		libraryEClass.getESuperTypes().add(FrameworkPackage.Literals.PVERSION_OBJECT);
		// The supertypes come from FrameworkPackage, which init() builds first. Library extends
		// PVERSION_OBJECT and LibraryElement extends POBJECT, so each inherits the features of
		// that platform class ahead of its own.
		libraryElementEClass.getESuperTypes().add(FrameworkPackage.Literals.POBJECT);

		// Initialize classes and features
		initEClass(libraryEClass, Library.class, "Library", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The elements stay in their own element.xml files: references, not containment
		initEReference(getLibrary_Elements(), this.getLibraryElement(), null, "elements", null, 0, -1, Library.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Every initEAttribute call for LibraryElement passes lower bound 0, upper bound 1 and the
		// same flags; only the type, name and default literal differ.
		initEClass(libraryElementEClass, LibraryElement.class, "LibraryElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(0), ecorePackage.getEString(), "elementName", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(1), ecorePackage.getEString(), "elementlocation", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default "Undefined" is a literal of ElementLocationType. It becomes the enum value
		// through the factory's createFromString, which unwraps the EEnumLiteral.
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(2), elementLocationTypeEEnum, "elementLocationType", "Undefined", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(3), ecorePackage.getEString(), "safetyState", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(4), ecorePackage.getEString(), "metadata", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(5), ecorePackage.getEString(), "toolInterfaceName", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(6), ecorePackage.getEString(), "description", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(7), ecorePackage.getEString(), "manufacturerName", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(8), ecorePackage.getEString(), "version", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(9), ecorePackage.getEString(), "minPASVersion", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(10), ecorePackage.getEString(), "minFirmwareVersion", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(11), ecorePackage.getEString(), "customerExclusive", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(12), ecorePackage.getEString(), "deploymentRestriction", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(13), ecorePackage.getEString(), "fsChecksum", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(14), ecorePackage.getEString(), "signature", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(15), ecorePackage.getEString(), "type", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(16), ecorePackage.getEString(), "usedEditors", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(17), ecorePackage.getEString(), "usedProgrammingLanguage", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An untouched element reports IL as usedProgrammingLanguageType, while the free-text
		// usedProgrammingLanguage above has no default and reads null.
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(18), programmingLanguageTypeEEnum, "usedProgrammingLanguageType", "IL", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(19), ecorePackage.getEString(), "smallIcon", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(20), ecorePackage.getEString(), "largeIcon", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// elementType defaults to FunctionBlock, and paletteVisibility on the next line defaults
		// to Default; both are parsed from their literals like the other enum defaults.
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(21), elementTypeEEnum, "elementType", "FunctionBlock", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(22), paletteVisibilityEEnum, "paletteVisibility", "Default", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// value is an int defaulting to "0". Because the attribute is not unsettable, a value
		// equal to 0 counts as not set and is left out when the element is saved.
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(23), ecorePackage.getEInt(), "value", "0", 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)libraryElementEClass.getEStructuralFeatures().get(24), ecorePackage.getEString(), "comment", null, 0, 1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This reference is composite and does not resolve proxies, so attach points are contained
		// in their element and saved in the same resource, unlike a Library's elements.
		initEReference((EReference)libraryElementEClass.getEStructuralFeatures().get(25), this.getAttachPoint(), null, "attachPoints", null, 0, -1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Dependencies are contained the same way, in an unbounded (-1), ordered, duplicate-free
		// list.
		initEReference((EReference)libraryElementEClass.getEStructuralFeatures().get(26), this.getDependency(), null, "dependencies", null, 0, -1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(attachPointEClass, AttachPoint.class, "AttachPoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every AttachPoint attribute is single-valued and optional, with the same flags as the
		// LibraryElement attributes.
		initEAttribute((EAttribute)attachPointEClass.getEStructuralFeatures().get(0), ecorePackage.getEString(), "varName", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)attachPointEClass.getEStructuralFeatures().get(1), ecorePackage.getEString(), "varType", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A point defaults to InParameterPoint and, on the next line, to visible true. A point
		// loaded without these attributes gets the defaults back.
		initEAttribute((EAttribute)attachPointEClass.getEStructuralFeatures().get(2), pointTypeEEnum, "pointType", "InParameterPoint", 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)attachPointEClass.getEStructuralFeatures().get(3), ecorePackage.getEBoolean(), "visible", "true", 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)attachPointEClass.getEStructuralFeatures().get(4), ecorePackage.getEString(), "defaultValue", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)attachPointEClass.getEStructuralFeatures().get(5), ecorePackage.getEString(), "extensionOf", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)attachPointEClass.getEStructuralFeatures().get(6), ecorePackage.getEString(), "extendedBy", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)attachPointEClass.getEStructuralFeatures().get(7), ecorePackage.getEString(), "safetyType", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)attachPointEClass.getEStructuralFeatures().get(8), ecorePackage.getEString(), "arrayBounds", null, 0, 1, AttachPoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dependencyEClass, Dependency.class, "Dependency", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This id is a plain string marked !IS_ID, so EMF does not use it as the object's
		// identifier.
		initEAttribute((EAttribute)dependencyEClass.getEStructuralFeatures().get(0), ecorePackage.getEString(), "id", null, 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)dependencyEClass.getEStructuralFeatures().get(1), ecorePackage.getEString(), "name", null, 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)dependencyEClass.getEStructuralFeatures().get(2), ecorePackage.getEString(), "version", null, 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)dependencyEClass.getEStructuralFeatures().get(3), ecorePackage.getEString(), "fsChecksum", null, 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute((EAttribute)dependencyEClass.getEStructuralFeatures().get(4), ecorePackage.getEString(), "signature", null, 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Dependency.type uses the ElementType enum with default FunctionBlock, whereas
		// LibraryElement.type is a free string.
		initEAttribute((EAttribute)dependencyEClass.getEStructuralFeatures().get(5), elementTypeEEnum, "type", "FunctionBlock", 0, 1, Dependency.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rootEClass, Root.class, "Root", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A non-containment list that resolves proxies, so a library in another resource is loaded
		// when its list entry is accessed.
		initEReference((EReference)rootEClass.getEStructuralFeatures().get(0), this.getLibrary(), null, "libraries", null, 0, -1, Root.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(projectRootEClass, ProjectRoot.class, "ProjectRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// referencedLibrary is a string kept beside the library reference on the next line;
		// nothing in this package ties the two together.
		initEAttribute((EAttribute)projectRootEClass.getEStructuralFeatures().get(0), ecorePackage.getEString(), "referencedLibrary", null, 0, 1, ProjectRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Upper bound 1: a single, proxy-resolving reference to a Library that the project root
		// does not contain.
		initEReference((EReference)projectRootEClass.getEStructuralFeatures().get(1), this.getLibrary(), null, "library", null, 0, 1, ProjectRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEnum(pointTypeEEnum, PointType.class, "PointType", PointType.values());
		// Each enum gets its Java enum class and all of that class's values as literals, in
		// declaration order.
		initEnum(elementLocationTypeEEnum, ElementLocationType.class, "ElementLocationType", ElementLocationType.values());
		initEnum(paletteVisibilityEEnum, PaletteVisibility.class, "PaletteVisibility", PaletteVisibility.values());
		initEnum(elementTypeEEnum, ElementType.class, "ElementType", ElementType.values());
		initEnum(programmingLanguageTypeEEnum, ProgrammingLanguageType.class, "ProgrammingLanguageType", ProgrammingLanguageType.values());

		// Create resource
		createResource(eNS_URI);
	}

	/**
	 * Adds each Java enum constant itself as a literal, which is why EEnumLiteral.getInstance() in
	 * the factory's createFromString returns the Java enum.
	 */
	private void initEnum(EEnum eEnum, Class<?> instanceClass, String name, Enumerator[] literals) {
		initEEnum(eEnum, instanceClass, name);
		for (Enumerator literal : literals) {
			addEEnumLiteral(eEnum, literal);
		}
	}

} //LibraryManagementPackageImpl
