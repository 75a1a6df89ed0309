package com.dravera.common.engtoolexport.common_1_3;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the common types of the engineering-tool export model, version 1.3.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.common_1_3.CommonFactory
 * @model kind="package"
 * @generated
 */
public interface CommonPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "common_1_3";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/common/common/1.3.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.common.common_1_3";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	CommonPackage eINSTANCE = com.dravera.common.engtoolexport.common_1_3.impl.CommonPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3}' class.
	 * @generated
	 */
	int FILE_SOURCE_1_3 = 0;

	/**
	 * The feature id for the '<em><b>ToolType</b></em>' attribute.
	 * @generated
	 */
	int FILE_SOURCE_1_3__TOOL_TYPE = 0;

	/**
	 * The feature id for the '<em><b>ToolVersion</b></em>' attribute.
	 * @generated
	 */
	int FILE_SOURCE_1_3__TOOL_VERSION = 1;

	/**
	 * The number of structural features of the '<em>FileSource_1_3</em>' class.
	 * @generated
	 */
	int FILE_SOURCE_1_3_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3}' class.
	 * @generated
	 */
	int VARIABLE_1_3 = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__NAME = 0;

	/**
	 * The feature id for the '<em><b>ParentName</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__PARENT_NAME = 1;

	/**
	 * The feature id for the '<em><b>UserNamespace</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__USER_NAMESPACE = 2;

	/**
	 * The feature id for the '<em><b>ExecNamespace</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__EXEC_NAMESPACE = 3;

	/**
	 * The feature id for the '<em><b>EngLogicalAddress</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__ENG_LOGICAL_ADDRESS = 4;

	/**
	 * The feature id for the '<em><b>RuntimeLogicalAddress</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS = 5;

	/**
	 * The feature id for the '<em><b>CycleTime</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__CYCLE_TIME = 6;

	/**
	 * The feature id for the '<em><b>DataType</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__DATA_TYPE = 7;

	/**
	 * The feature id for the '<em><b>SafetyType</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__SAFETY_TYPE = 8;

	/**
	 * The feature id for the '<em><b>DataDirection</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__DATA_DIRECTION = 9;

	/**
	 * The feature id for the '<em><b>Size</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__SIZE = 10;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__ID = 11;

	/**
	 * The feature id for the '<em><b>Usr_prgNamespace</b></em>' attribute.
	 * @generated
	 */
	int VARIABLE_1_3__USR_PRG_NAMESPACE = 12;

	/**
	 * The number of structural features of the '<em>Variable_1_3</em>' class.
	 * @generated
	 */
	int VARIABLE_1_3_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice}' class.
	 * @generated
	 */
	int BASE_DEVICE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	int BASE_DEVICE__NAME = 0;

	/**
	 * The feature id for the '<em><b>ProductType</b></em>' attribute.
	 * @generated
	 */
	int BASE_DEVICE__PRODUCT_TYPE = 1;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * @generated
	 */
	int BASE_DEVICE__COMMENT = 2;

	/**
	 * The feature id for the '<em><b>IpAddress</b></em>' attribute.
	 * @generated
	 */
	int BASE_DEVICE__IP_ADDRESS = 3;

	/**
	 * The feature id for the '<em><b>Sid</b></em>' attribute.
	 * @generated
	 */
	int BASE_DEVICE__SID = 4;

	/**
	 * The feature id for the '<em><b>SnpVersion</b></em>' attribute.
	 * @generated
	 */
	int BASE_DEVICE__SNP_VERSION = 5;

	/**
	 * The number of structural features of the '<em>BaseDevice</em>' class.
	 * @generated
	 */
	int BASE_DEVICE_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.ToolType_1_3}' enum.
	 * @generated
	 */
	int TOOL_TYPE_1_3 = 3;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.DataType_1_3}' enum.
	 * @generated
	 */
	int DATA_TYPE_1_3 = 4;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3}' enum.
	 * @generated
	 */
	int SAFETY_TYPE_1_3 = 5;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3}' enum.
	 * @generated
	 */
	int DATA_DIRECTION_1_3 = 6;

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3}'.
	 * @generated
	 */
	EClass getFileSource_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolType <em>ToolType</em>}'.
	 * @generated
	 */
	EAttribute getFileSource_1_3_ToolType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.FileSource_1_3#getToolVersion <em>ToolVersion</em>}'.
	 * @generated
	 */
	EAttribute getFileSource_1_3_ToolVersion();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3}'.
	 * @generated
	 */
	EClass getVariable_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getName <em>Name</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getParentName <em>ParentName</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_ParentName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUserNamespace <em>UserNamespace</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_UserNamespace();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getExecNamespace <em>ExecNamespace</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_ExecNamespace();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getEngLogicalAddress <em>EngLogicalAddress</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_EngLogicalAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getRuntimeLogicalAddress <em>RuntimeLogicalAddress</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_RuntimeLogicalAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getCycleTime <em>CycleTime</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_CycleTime();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataType <em>DataType</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_DataType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getSafetyType <em>SafetyType</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_SafetyType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getDataDirection <em>DataDirection</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_DataDirection();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getSize <em>Size</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_Size();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getId <em>Id</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.Variable_1_3#getUsr_prgNamespace <em>Usr_prgNamespace</em>}'.
	 * @generated
	 */
	EAttribute getVariable_1_3_Usr_prgNamespace();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice}'.
	 * @generated
	 */
	EClass getBaseDevice();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getName <em>Name</em>}'.
	 * @generated
	 */
	EAttribute getBaseDevice_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getProductType <em>ProductType</em>}'.
	 * @generated
	 */
	EAttribute getBaseDevice_ProductType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getComment <em>Comment</em>}'.
	 * @generated
	 */
	EAttribute getBaseDevice_Comment();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getIpAddress <em>IpAddress</em>}'.
	 * @generated
	 */
	EAttribute getBaseDevice_IpAddress();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getSid <em>Sid</em>}'.
	 * @generated
	 */
	EAttribute getBaseDevice_Sid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.common_1_3.BaseDevice#getSnpVersion <em>SnpVersion</em>}'.
	 * @generated
	 */
	EAttribute getBaseDevice_SnpVersion();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common_1_3.ToolType_1_3}'.
	 * @generated
	 */
	EEnum getToolType_1_3();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common_1_3.DataType_1_3}'.
	 * @generated
	 */
	EEnum getDataType_1_3();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common_1_3.SafetyType_1_3}'.
	 * @generated
	 */
	EEnum getSafetyType_1_3();

	/**
	 * Returns the meta object for enum '{@link com.dravera.common.engtoolexport.common_1_3.DataDirection_1_3}'.
	 * @generated
	 */
	EEnum getDataDirection_1_3();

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
		 * The meta object literal for the '<em>FileSource_1_3</em>' class.
		 * @generated
		 */
		EClass FILE_SOURCE_1_3 = eINSTANCE.getFileSource_1_3();

		/**
		 * The meta object literal for the '<em><b>ToolType</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute FILE_SOURCE_1_3__TOOL_TYPE = eINSTANCE.getFileSource_1_3_ToolType();

		/**
		 * The meta object literal for the '<em><b>ToolVersion</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute FILE_SOURCE_1_3__TOOL_VERSION = eINSTANCE.getFileSource_1_3_ToolVersion();

		/**
		 * The meta object literal for the '<em>Variable_1_3</em>' class.
		 * @generated
		 */
		EClass VARIABLE_1_3 = eINSTANCE.getVariable_1_3();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__NAME = eINSTANCE.getVariable_1_3_Name();

		/**
		 * The meta object literal for the '<em><b>ParentName</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__PARENT_NAME = eINSTANCE.getVariable_1_3_ParentName();

		/**
		 * The meta object literal for the '<em><b>UserNamespace</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__USER_NAMESPACE = eINSTANCE.getVariable_1_3_UserNamespace();

		/**
		 * The meta object literal for the '<em><b>ExecNamespace</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__EXEC_NAMESPACE = eINSTANCE.getVariable_1_3_ExecNamespace();

		/**
		 * The meta object literal for the '<em><b>EngLogicalAddress</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__ENG_LOGICAL_ADDRESS = eINSTANCE.getVariable_1_3_EngLogicalAddress();

		/**
		 * The meta object literal for the '<em><b>RuntimeLogicalAddress</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__RUNTIME_LOGICAL_ADDRESS = eINSTANCE.getVariable_1_3_RuntimeLogicalAddress();

		/**
		 * The meta object literal for the '<em><b>CycleTime</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__CYCLE_TIME = eINSTANCE.getVariable_1_3_CycleTime();

		/**
		 * The meta object literal for the '<em><b>DataType</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__DATA_TYPE = eINSTANCE.getVariable_1_3_DataType();

		/**
		 * The meta object literal for the '<em><b>SafetyType</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__SAFETY_TYPE = eINSTANCE.getVariable_1_3_SafetyType();

		/**
		 * The meta object literal for the '<em><b>DataDirection</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__DATA_DIRECTION = eINSTANCE.getVariable_1_3_DataDirection();

		/**
		 * The meta object literal for the '<em><b>Size</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__SIZE = eINSTANCE.getVariable_1_3_Size();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__ID = eINSTANCE.getVariable_1_3_Id();

		/**
		 * The meta object literal for the '<em><b>Usr_prgNamespace</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VARIABLE_1_3__USR_PRG_NAMESPACE = eINSTANCE.getVariable_1_3_Usr_prgNamespace();

		/**
		 * The meta object literal for the '<em>BaseDevice</em>' class.
		 * @generated
		 */
		EClass BASE_DEVICE = eINSTANCE.getBaseDevice();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BASE_DEVICE__NAME = eINSTANCE.getBaseDevice_Name();

		/**
		 * The meta object literal for the '<em><b>ProductType</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BASE_DEVICE__PRODUCT_TYPE = eINSTANCE.getBaseDevice_ProductType();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BASE_DEVICE__COMMENT = eINSTANCE.getBaseDevice_Comment();

		/**
		 * The meta object literal for the '<em><b>IpAddress</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BASE_DEVICE__IP_ADDRESS = eINSTANCE.getBaseDevice_IpAddress();

		/**
		 * The meta object literal for the '<em><b>Sid</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BASE_DEVICE__SID = eINSTANCE.getBaseDevice_Sid();

		/**
		 * The meta object literal for the '<em><b>SnpVersion</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute BASE_DEVICE__SNP_VERSION = eINSTANCE.getBaseDevice_SnpVersion();

		/**
		 * The meta object literal for the '<em>ToolType_1_3</em>' enum.
		 * @generated
		 */
		EEnum TOOL_TYPE_1_3 = eINSTANCE.getToolType_1_3();

		/**
		 * The meta object literal for the '<em>DataType_1_3</em>' enum.
		 * @generated
		 */
		EEnum DATA_TYPE_1_3 = eINSTANCE.getDataType_1_3();

		/**
		 * The meta object literal for the '<em>SafetyType_1_3</em>' enum.
		 * @generated
		 */
		EEnum SAFETY_TYPE_1_3 = eINSTANCE.getSafetyType_1_3();

		/**
		 * The meta object literal for the '<em>DataDirection_1_3</em>' enum.
		 * @generated
		 */
		EEnum DATA_DIRECTION_1_3 = eINSTANCE.getDataDirection_1_3();

	}

} //CommonPackage
