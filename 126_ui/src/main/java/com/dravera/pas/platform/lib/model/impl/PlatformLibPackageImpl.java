package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.DateLibData;
import com.dravera.pas.platform.lib.model.IntegerLibData;
import com.dravera.pas.platform.lib.model.LibData;
import com.dravera.pas.platform.lib.model.LibElementDependence;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.PlatformLibFactory;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.StringLibData;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class PlatformLibPackageImpl extends EPackageImpl implements PlatformLibPackage
{
	private EClass libraryEClass = null;

	private EClass libraryElementEClass = null;

	private EClass componentLibElementEClass = null;

	private EClass libDataEClass = null;

	private EClass stringLibDataEClass = null;

	private EClass integerLibDataEClass = null;

	private EClass dateLibDataEClass = null;

	private EClass libElementDependenceEClass = null;

	private PlatformLibPackageImpl()
	{
		super(eNS_URI, PlatformLibFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * @generated
	 */
	public static PlatformLibPackage init()
	{
		if (isInited) return (PlatformLibPackage)EPackage.Registry.INSTANCE.getEPackage(PlatformLibPackage.eNS_URI);

		// Obtain or create and register package
		PlatformLibPackageImpl thePlatformLibPackage = (PlatformLibPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof PlatformLibPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new PlatformLibPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		FrameworkPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		thePlatformLibPackage.createPackageContents();

		// Initialize created meta-data
		thePlatformLibPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePlatformLibPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(PlatformLibPackage.eNS_URI, thePlatformLibPackage);
		return thePlatformLibPackage;
	}

	public EClass getLibrary()
	{
		return libraryEClass;
	}

	public EClass getLibraryElement()
	{
		return libraryElementEClass;
	}

	public EReference getLibraryElement_Properties()
	{
		return (EReference)libraryElementEClass.getEStructuralFeatures().get(0);
	}

	public EClass getComponentLibElement()
	{
		return componentLibElementEClass;
	}

	public EClass getLibData()
	{
		return libDataEClass;
	}

	public EAttribute getLibData_Name()
	{
		return (EAttribute)libDataEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getLibData_Data()
	{
		return (EAttribute)libDataEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getLibData_PropertyId()
	{
		return (EAttribute)libDataEClass.getEStructuralFeatures().get(2);
	}

	public EClass getStringLibData()
	{
		return stringLibDataEClass;
	}

	public EClass getIntegerLibData()
	{
		return integerLibDataEClass;
	}

	public EClass getDateLibData()
	{
		return dateLibDataEClass;
	}

	public EClass getLibElementDependence()
	{
		return libElementDependenceEClass;
	}

	public EReference getLibElementDependence_Dependencies()
	{
		return (EReference)libElementDependenceEClass.getEStructuralFeatures().get(0);
	}

	public PlatformLibFactory getPlatformLibFactory()
	{
		return (PlatformLibFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		libraryEClass = createEClass(LIBRARY);

		libraryElementEClass = createEClass(LIBRARY_ELEMENT);
		createEReference(libraryElementEClass, LIBRARY_ELEMENT__PROPERTIES);

		componentLibElementEClass = createEClass(COMPONENT_LIB_ELEMENT);

		libDataEClass = createEClass(LIB_DATA);
		createEAttribute(libDataEClass, LIB_DATA__NAME);
		createEAttribute(libDataEClass, LIB_DATA__DATA);
		createEAttribute(libDataEClass, LIB_DATA__PROPERTY_ID);

		stringLibDataEClass = createEClass(STRING_LIB_DATA);

		integerLibDataEClass = createEClass(INTEGER_LIB_DATA);

		dateLibDataEClass = createEClass(DATE_LIB_DATA);

		libElementDependenceEClass = createEClass(LIB_ELEMENT_DEPENDENCE);
		createEReference(libElementDependenceEClass, LIB_ELEMENT_DEPENDENCE__DEPENDENCIES);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * @generated
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);

		// Add supertypes to classes
		libraryEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		libraryElementEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		componentLibElementEClass.getESuperTypes().add(this.getLibraryElement());
		libDataEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());
		stringLibDataEClass.getESuperTypes().add(this.getLibData());
		integerLibDataEClass.getESuperTypes().add(this.getLibData());
		dateLibDataEClass.getESuperTypes().add(this.getLibData());
		libElementDependenceEClass.getESuperTypes().add(theFrameworkPackage.getPBaseObject());

		// Initialize classes and features
		initEClass(libraryEClass, Library.class, "Library", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(libraryElementEClass, LibraryElement.class, "LibraryElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLibraryElement_Properties(), this.getLibData(), null, "properties", null, 0, -1, LibraryElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(componentLibElementEClass, ComponentLibElement.class, "ComponentLibElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(libDataEClass, LibData.class, "LibData", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLibData_Name(), ecorePackage.getEString(), "name", null, 0, 1, LibData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibData_Data(), ecorePackage.getEByteArray(), "data", null, 0, 1, LibData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLibData_PropertyId(), ecorePackage.getEInt(), "propertyId", "0", 0, 1, LibData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(stringLibDataEClass, StringLibData.class, "StringLibData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(integerLibDataEClass, IntegerLibData.class, "IntegerLibData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(dateLibDataEClass, DateLibData.class, "DateLibData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(libElementDependenceEClass, LibElementDependence.class, "LibElementDependence", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLibElementDependence_Dependencies(), this.getLibraryElement(), null, "dependencies", null, 0, -1, LibElementDependence.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //PlatformLibPackageImpl
