package com.dravera.pas.platform.uai.model;

import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;

/**
 * The <b>Package</b> for the UAI model: the UAI configuration a device holds in its configuration
 * container (stored in the project as <code>&lt;id&gt;.uai</code>), and the groups and elements
 * read from a device.
 * @see com.dravera.pas.platform.uai.model.ModelFactory
 * @generated
 */
public interface ModelPackage extends EPackage {

	String eNAME = "model"; //$NON-NLS-1$

	String eNS_URI = "http://www.dravera.com/pas/platform/uai/model/1.0.0"; //$NON-NLS-1$

	String eNS_PREFIX = "com.dravera.pas.platform.uai.model"; //$NON-NLS-1$

	ModelPackage eINSTANCE = com.dravera.pas.platform.uai.model.impl.ModelPackageImpl.init();

	int UAI_DEVICE_CONFIGURATION = 0;

	int UAI_DEVICE_CONFIGURATION__DEVICE_PROJECT_NAME = FrameworkPackage.CHILD_SIDE_OF_REFERENCE_FEATURE_COUNT + 0;

	int UAI_DEVICE_CONFIGURATION_FEATURE_COUNT = FrameworkPackage.CHILD_SIDE_OF_REFERENCE_FEATURE_COUNT + 1;

	int GROUP = 1;

	int GROUP__ELEMENTS = 0;

	int GROUP_FEATURE_COUNT = 1;

	int ELEMENT = 2;

	int ELEMENT__NAME = 0;

	int ELEMENT__VALUE = 1;

	int ELEMENT_FEATURE_COUNT = 2;

	/** The list of elements of a group (java.util.ArrayList). */
	int ELEMENT_LIST = 3;

	EClass getUAIDeviceConfiguration();

	EAttribute getUAIDeviceConfiguration_DeviceProjectName();

	EClass getGroup();

	EAttribute getGroup_Elements();

	EClass getElement();

	EAttribute getElement_Name();

	EAttribute getElement_Value();

	EDataType getElementList();

	ModelFactory getModelFactory();

	interface Literals {
		EClass UAI_DEVICE_CONFIGURATION = eINSTANCE.getUAIDeviceConfiguration();

		EAttribute UAI_DEVICE_CONFIGURATION__DEVICE_PROJECT_NAME = eINSTANCE.getUAIDeviceConfiguration_DeviceProjectName();

		EClass GROUP = eINSTANCE.getGroup();

		EAttribute GROUP__ELEMENTS = eINSTANCE.getGroup_Elements();

		EClass ELEMENT = eINSTANCE.getElement();

		EAttribute ELEMENT__NAME = eINSTANCE.getElement_Name();

		EAttribute ELEMENT__VALUE = eINSTANCE.getElement_Value();

		EDataType ELEMENT_LIST = eINSTANCE.getElementList();
	}
}
