package com.dravera.pas.platform.lib.model;

import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The library model: libraries holding library elements, each element with its typed properties
 * and one dependence node that names the elements it depends on.
 * @generated
 */
public interface PlatformLibPackage extends EPackage
{
	String eNAME = "platformlib"; //$NON-NLS-1$

	String eNS_URI = "http://www.dravera.com/pas/platform/lib/model/1.0.0"; //$NON-NLS-1$

	String eNS_PREFIX = "com.dravera.pas.platform.lib.model"; //$NON-NLS-1$

	PlatformLibPackage eINSTANCE = com.dravera.pas.platform.lib.model.impl.PlatformLibPackageImpl.init();

	int LIBRARY = 0;
	int LIBRARY_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;

	int LIBRARY_ELEMENT = 1;
	int LIBRARY_ELEMENT__PROPERTIES = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;
	int LIBRARY_ELEMENT_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;

	int COMPONENT_LIB_ELEMENT = 2;
	int COMPONENT_LIB_ELEMENT_FEATURE_COUNT = LIBRARY_ELEMENT_FEATURE_COUNT + 0;

	int LIB_DATA = 3;
	int LIB_DATA__NAME = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;
	int LIB_DATA__DATA = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;
	int LIB_DATA__PROPERTY_ID = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;
	int LIB_DATA_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 3;

	int STRING_LIB_DATA = 4;

	int INTEGER_LIB_DATA = 5;

	int DATE_LIB_DATA = 6;

	int LIB_ELEMENT_DEPENDENCE = 7;
	int LIB_ELEMENT_DEPENDENCE__DEPENDENCIES = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;
	int LIB_ELEMENT_DEPENDENCE_FEATURE_COUNT = FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;

	EClass getLibrary();

	EClass getLibraryElement();

	EReference getLibraryElement_Properties();

	EClass getComponentLibElement();

	EClass getLibData();

	EAttribute getLibData_Name();

	EAttribute getLibData_Data();

	EAttribute getLibData_PropertyId();

	EClass getStringLibData();

	EClass getIntegerLibData();

	EClass getDateLibData();

	EClass getLibElementDependence();

	EReference getLibElementDependence_Dependencies();

	PlatformLibFactory getPlatformLibFactory();

	/**
	 * @generated
	 */
	interface Literals
	{
		EClass LIBRARY = eINSTANCE.getLibrary();

		EClass LIBRARY_ELEMENT = eINSTANCE.getLibraryElement();

		EReference LIBRARY_ELEMENT__PROPERTIES = eINSTANCE.getLibraryElement_Properties();

		EClass COMPONENT_LIB_ELEMENT = eINSTANCE.getComponentLibElement();

		EClass LIB_DATA = eINSTANCE.getLibData();

		EClass STRING_LIB_DATA = eINSTANCE.getStringLibData();

		EClass INTEGER_LIB_DATA = eINSTANCE.getIntegerLibData();

		EClass DATE_LIB_DATA = eINSTANCE.getDateLibData();

		EClass LIB_ELEMENT_DEPENDENCE = eINSTANCE.getLibElementDependence();

		EReference LIB_ELEMENT_DEPENDENCE__DEPENDENCIES = eINSTANCE.getLibElementDependence_Dependencies();
	}
}
