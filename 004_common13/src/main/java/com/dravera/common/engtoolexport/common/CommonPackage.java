package com.dravera.common.engtoolexport.common;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the common types of the engineering-tool export model, version 1.2.1.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.common.CommonFactory
 * @model kind="package"
 * @generated
 */
public interface CommonPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "common";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/common/common/1.2.1";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.common.common";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	CommonPackage eINSTANCE = com.dravera.common.engtoolexport.common.impl.CommonPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common.Variable}' class.
	 * @generated
	 */
	int VARIABLE = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE__NAME = 0;

	/**
	 * The feature id for the '<em><b>ParentName</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE__PARENT_NAME = 1;

	/**
	 * The feature id for the '<em><b>UserNamespace</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE__USER_NAMESPACE = 2;

	/**
	 * The feature id for the '<em><b>ExecNamespace</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE__EXEC_NAMESPACE = 3;

	/**
	 * The feature id for the '<em><b>EngLogicalAddress</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE__ENG_LOGICAL_ADDRESS = 4;

	/**
	 * The feature id for the '<em><b>RuntimeLogicalAddress</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE__RUNTIME_LOGICAL_ADDRESS = 5;

	/**
	 * The feature id for the '<em><b>DataType</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE__DATA_TYPE = 6;

	/**
	 * The feature id for the '<em><b>SafetyType</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE__SAFETY_TYPE = 7;

	/**
	 * The feature id for the '<em><b>DataDirection</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE__DATA_DIRECTION = 8;

	/**
	 * The number of structural features of the '<em>Variable</em>' class.
	 * @generated
	 */
	int VARIABLE_FEATURE_COUNT = 9;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common.DataType}' enum.
	 * @generated
	 */
	int DATA_TYPE = 1;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common.SafetyType}' enum.
	 * @generated
	 */
	int SAFETY_TYPE = 2;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common.DataDirection}' enum.
	 * @generated
	 */
	int DATA_DIRECTION = 3;

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.common.Variable}'.
	 * @generated
	 */
	EClass getVariable();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getName <em>Name</em>}'.
	 * @generated
	 */
	EAttribute getVariable_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getParentName <em>ParentName</em>}'.
	 * @generated
	 */
	EAttribute getVariable_ParentName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getUserNamespace <em>UserNamespace</em>}'.
	 * @generated
	 */
	EAttribute getVariable_UserNamespace();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getExecNamespace <em>ExecNamespace</em>}'.
	 * @generated
	 */
	EAttribute getVariable_ExecNamespace();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getEngLogicalAddress <em>EngLogicalAddress</em>}'.
	 * @generated
	 */
	EAttribute getVariable_EngLogicalAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getRuntimeLogicalAddress <em>RuntimeLogicalAddress</em>}'.
	 * @generated
	 */
	EAttribute getVariable_RuntimeLogicalAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getDataType <em>DataType</em>}'.
	 * @generated
	 */
	EAttribute getVariable_DataType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getSafetyType <em>SafetyType</em>}'.
	 * @generated
	 */
	EAttribute getVariable_SafetyType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common.Variable#getDataDirection <em>DataDirection</em>}'.
	 * @generated
	 */
	EAttribute getVariable_DataDirection();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common.DataType}'.
	 * @generated
	 */
	EEnum getDataType();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common.SafetyType}'.
	 * @generated
	 */
	EEnum getSafetyType();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common.DataDirection}'.
	 * @generated
	 */
	EEnum getDataDirection();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	CommonFactory getCommonFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent each class, each feature and each enum.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '<em>Variable</em>' class.
		 * @generated
		 */
		EClass VARIABLE = eINSTANCE.getVariable();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE__NAME = eINSTANCE.getVariable_Name();

		/**
		 * The meta object literal for the '<em><b>ParentName</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE__PARENT_NAME = eINSTANCE.getVariable_ParentName();

		/**
		 * The meta object literal for the '<em><b>UserNamespace</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE__USER_NAMESPACE = eINSTANCE.getVariable_UserNamespace();

		/**
		 * The meta object literal for the '<em><b>ExecNamespace</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE__EXEC_NAMESPACE = eINSTANCE.getVariable_ExecNamespace();

		/**
		 * The meta object literal for the '<em><b>EngLogicalAddress</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE__ENG_LOGICAL_ADDRESS = eINSTANCE.getVariable_EngLogicalAddress();

		/**
		 * The meta object literal for the '<em><b>RuntimeLogicalAddress</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE__RUNTIME_LOGICAL_ADDRESS = eINSTANCE.getVariable_RuntimeLogicalAddress();

		/**
		 * The meta object literal for the '<em><b>DataType</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE__DATA_TYPE = eINSTANCE.getVariable_DataType();

		/**
		 * The meta object literal for the '<em><b>SafetyType</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE__SAFETY_TYPE = eINSTANCE.getVariable_SafetyType();

		/**
		 * The meta object literal for the '<em><b>DataDirection</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE__DATA_DIRECTION = eINSTANCE.getVariable_DataDirection();

		/**
		 * The meta object literal for the '<em>DataType</em>' enum.
		 * @generated
		 */
		EEnum DATA_TYPE = eINSTANCE.getDataType();

		/**
		 * The meta object literal for the '<em>SafetyType</em>' enum.
		 * @generated
		 */
		EEnum SAFETY_TYPE = eINSTANCE.getSafetyType();

		/**
		 * The meta object literal for the '<em>DataDirection</em>' enum.
		 * @generated
		 */
		EEnum DATA_DIRECTION = eINSTANCE.getDataDirection();

	}

} //CommonPackage
