package com.dravera.pas.fieldbus.model;

import com.dravera.pas.fieldbus.model.impl.ModelPackageImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the fieldbus model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.fieldbus.model.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage
{
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "model";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/fieldbus/model/1.0.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.fieldbus.model";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.IModule <em>IModule</em>}' class.
	 * @generated
	 */
	int IMODULE = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.impl.ProcessImageImpl <em>Process Image</em>}' class.
	 * @generated
	 */
	int PROCESS_IMAGE = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.impl.StructureImpl <em>Structure</em>}' class.
	 * @generated
	 */
	int STRUCTURE = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl <em>Fieldbus IM Variable</em>}' class.
	 * @generated
	 */
	int FIELDBUS_IM_VARIABLE = 3;

	/**
	 * The feature id for the '<em><b>Defined Name Namespace</b></em>' attribute: after the features of
	 * IMVariable (0 to 18) and those PObject adds (19 to 21).
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__DEFINED_NAME_NAMESPACE = InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT + 3;

	/**
	 * The feature id for the '<em><b>Definedname PAS Application</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE__DEFINEDNAME_PAS_APPLICATION = InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT + 4;

	/**
	 * The number of structural features of the '<em>Fieldbus IM Variable</em>' class.
	 * @generated
	 * @ordered
	 */
	int FIELDBUS_IM_VARIABLE_FEATURE_COUNT = InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT + 5;

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.IFieldBusConfiguration <em>IField Bus Configuration</em>}' class.
	 * @generated
	 */
	int IFIELD_BUS_CONFIGURATION = 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.fieldbus.model.IDataFieldBus <em>IData Field Bus</em>}' class.
	 * @generated
	 */
	int IDATA_FIELD_BUS = 5;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.IModule <em>IModule</em>}'.
	 * @generated
	 */
	EClass getIModule();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.ProcessImage <em>Process Image</em>}'.
	 * @generated
	 */
	EClass getProcessImage();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.Structure <em>Structure</em>}'.
	 * @generated
	 */
	EClass getStructure();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable <em>Fieldbus IM Variable</em>}'.
	 * @generated
	 */
	EClass getFieldbusIMVariable();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinedNameNamespace <em>Defined Name Namespace</em>}'.
	 * @generated
	 */
	EAttribute getFieldbusIMVariable_DefinedNameNamespace();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable#getDefinednamePASApplication <em>Definedname PAS Application</em>}'.
	 * @generated
	 */
	EAttribute getFieldbusIMVariable_DefinednamePASApplication();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.IFieldBusConfiguration <em>IField Bus Configuration</em>}'.
	 * @generated
	 */
	EClass getIFieldBusConfiguration();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.fieldbus.model.IDataFieldBus <em>IData Field Bus</em>}'.
	 * @generated
	 */
	EClass getIDataFieldBus();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	ModelFactory getModelFactory();

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each class.
	 * @generated
	 */
	interface Literals
	{
		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.IModule <em>IModule</em>}' class.
		 * @generated
		 */
		EClass IMODULE = eINSTANCE.getIModule();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.impl.ProcessImageImpl <em>Process Image</em>}' class.
		 * @generated
		 */
		EClass PROCESS_IMAGE = eINSTANCE.getProcessImage();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.impl.StructureImpl <em>Structure</em>}' class.
		 * @generated
		 */
		EClass STRUCTURE = eINSTANCE.getStructure();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl <em>Fieldbus IM Variable</em>}' class.
		 * @generated
		 */
		EClass FIELDBUS_IM_VARIABLE = eINSTANCE.getFieldbusIMVariable();

		/**
		 * The meta object literal for the '<em><b>Defined Name Namespace</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute FIELDBUS_IM_VARIABLE__DEFINED_NAME_NAMESPACE = eINSTANCE.getFieldbusIMVariable_DefinedNameNamespace();

		/**
		 * The meta object literal for the '<em><b>Definedname PAS Application</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute FIELDBUS_IM_VARIABLE__DEFINEDNAME_PAS_APPLICATION = eINSTANCE.getFieldbusIMVariable_DefinednamePASApplication();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.IFieldBusConfiguration <em>IField Bus Configuration</em>}' class.
		 * @generated
		 */
		EClass IFIELD_BUS_CONFIGURATION = eINSTANCE.getIFieldBusConfiguration();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.fieldbus.model.IDataFieldBus <em>IData Field Bus</em>}' class.
		 * @generated
		 */
		EClass IDATA_FIELD_BUS = eINSTANCE.getIDataFieldBus();
	}

} // ModelPackage
