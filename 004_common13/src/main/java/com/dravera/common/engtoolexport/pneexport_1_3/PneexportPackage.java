package com.dravera.common.engtoolexport.pneexport_1_3;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> of the PNE export file, version 1.3: a project of SafetyNET p devices whose
 * PDOs list, element by element, the connected local variables, and the mappings of local to remote
 * variables.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportFactory
 * @model kind="package"
 * @generated
 */
public interface PneexportPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "pneexport_1_3";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/common/pneexport/1.3.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.common.pneexport_1_3";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	PneexportPackage eINSTANCE = com.dravera.common.engtoolexport.pneexport_1_3.impl.PneexportPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3}' class.
	 * @generated
	 */
	int PNE_EXPORT_1_3 = 0;

	/**
	 * The feature id for the '<em><b>PneProject</b></em>' containment reference.
	 * @generated
	 */
	int PNE_EXPORT_1_3__PNE_PROJECT = 0;

	/**
	 * The number of structural features of the '<em>PneExport_1_3</em>' class.
	 * @generated
	 */
	int PNE_EXPORT_1_3_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3}' class.
	 * @generated
	 */
	int PNE_PROJECT_1_3 = 1;

	/**
	 * The feature id for the '<em><b>LocationInfo</b></em>' attribute.
	 * @generated
	 */
	int PNE_PROJECT_1_3__LOCATION_INFO = 0;

	/**
	 * The feature id for the '<em><b>SnpDeviceList</b></em>' containment reference list.
	 * @generated
	 */
	int PNE_PROJECT_1_3__SNP_DEVICE_LIST = 1;

	/**
	 * The feature id for the '<em><b>MappingList</b></em>' containment reference list.
	 * @generated
	 */
	int PNE_PROJECT_1_3__MAPPING_LIST = 2;

	/**
	 * The number of structural features of the '<em>PneProject_1_3</em>' class.
	 * @generated
	 */
	int PNE_PROJECT_1_3_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3}' class.
	 * @generated
	 */
	int SNP_DEVICE_1_3 = 2;

	/**
	 * The feature id for the '<em><b>PdoList</b></em>' containment reference list.
	 * @generated
	 */
	int SNP_DEVICE_1_3__PDO_LIST = 0;

	/**
	 * The number of structural features of the '<em>SnpDevice_1_3</em>' class.
	 * @generated
	 */
	int SNP_DEVICE_1_3_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3}' class.
	 * @generated
	 */
	int PDO_1_3 = 3;

	/**
	 * The feature id for the '<em><b>ElementList</b></em>' containment reference list.
	 * @generated
	 */
	int PDO_1_3__ELEMENT_LIST = 0;

	/**
	 * The number of structural features of the '<em>Pdo_1_3</em>' class.
	 * @generated
	 */
	int PDO_1_3_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3}' class.
	 * @generated
	 */
	int CONNECTED_LOCAL_VARS_LIST_1_3 = 4;

	/**
	 * The feature id for the '<em><b>Variables</b></em>' reference list.
	 * @generated
	 */
	int CONNECTED_LOCAL_VARS_LIST_1_3__VARIABLES = 0;

	/**
	 * The number of structural features of the '<em>ConnectedLocalVarsList_1_3</em>' class.
	 * @generated
	 */
	int CONNECTED_LOCAL_VARS_LIST_1_3_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3}' class.
	 * @generated
	 */
	int MAPPING_1_3 = 5;

	/**
	 * The feature id for the '<em><b>LocalVariable</b></em>' containment reference.
	 * @generated
	 */
	int MAPPING_1_3__LOCAL_VARIABLE = 0;

	/**
	 * The feature id for the '<em><b>RemoteVariable</b></em>' containment reference.
	 * @generated
	 */
	int MAPPING_1_3__REMOTE_VARIABLE = 1;

	/**
	 * The number of structural features of the '<em>Mapping_1_3</em>' class.
	 * @generated
	 */
	int MAPPING_1_3_FEATURE_COUNT = 2;

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3}'.
	 * @generated
	 */
	EClass getPneExport_1_3();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3#getPneProject <em>PneProject</em>}'.
	 * @generated
	 */
	EReference getPneExport_1_3_PneProject();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3}'.
	 * @generated
	 */
	EClass getPneProject_1_3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#isLocationInfo <em>LocationInfo</em>}'.
	 * @generated
	 */
	EAttribute getPneProject_1_3_LocationInfo();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#getSnpDeviceList <em>SnpDeviceList</em>}'.
	 * @generated
	 */
	EReference getPneProject_1_3_SnpDeviceList();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#getMappingList <em>MappingList</em>}'.
	 * @generated
	 */
	EReference getPneProject_1_3_MappingList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3}'.
	 * @generated
	 */
	EClass getSnpDevice_1_3();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3#getPdoList <em>PdoList</em>}'.
	 * @generated
	 */
	EReference getSnpDevice_1_3_PdoList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3}'.
	 * @generated
	 */
	EClass getPdo_1_3();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3#getElementList <em>ElementList</em>}'.
	 * @generated
	 */
	EReference getPdo_1_3_ElementList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3}'.
	 * @generated
	 */
	EClass getConnectedLocalVarsList_1_3();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3#getVariables <em>Variables</em>}'.
	 * @generated
	 */
	EReference getConnectedLocalVarsList_1_3_Variables();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3}'.
	 * @generated
	 */
	EClass getMapping_1_3();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3#getLocalVariable <em>LocalVariable</em>}'.
	 * @generated
	 */
	EReference getMapping_1_3_LocalVariable();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3#getRemoteVariable <em>RemoteVariable</em>}'.
	 * @generated
	 */
	EReference getMapping_1_3_RemoteVariable();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	PneexportFactory getPneexportFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent each class, each feature and each enum.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '<em>PneExport_1_3</em>' class.
		 * @generated
		 */
		EClass PNE_EXPORT_1_3 = eINSTANCE.getPneExport_1_3();

		/**
		 * The meta object literal for the '<em><b>PneProject</b></em>' containment reference feature.
		 * @generated
		 */
		EReference PNE_EXPORT_1_3__PNE_PROJECT = eINSTANCE.getPneExport_1_3_PneProject();

		/**
		 * The meta object literal for the '<em>PneProject_1_3</em>' class.
		 * @generated
		 */
		EClass PNE_PROJECT_1_3 = eINSTANCE.getPneProject_1_3();

		/**
		 * The meta object literal for the '<em><b>LocationInfo</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PNE_PROJECT_1_3__LOCATION_INFO = eINSTANCE.getPneProject_1_3_LocationInfo();

		/**
		 * The meta object literal for the '<em><b>SnpDeviceList</b></em>' containment reference list feature.
		 * @generated
		 */
		EReference PNE_PROJECT_1_3__SNP_DEVICE_LIST = eINSTANCE.getPneProject_1_3_SnpDeviceList();

		/**
		 * The meta object literal for the '<em><b>MappingList</b></em>' containment reference list feature.
		 * @generated
		 */
		EReference PNE_PROJECT_1_3__MAPPING_LIST = eINSTANCE.getPneProject_1_3_MappingList();

		/**
		 * The meta object literal for the '<em>SnpDevice_1_3</em>' class.
		 * @generated
		 */
		EClass SNP_DEVICE_1_3 = eINSTANCE.getSnpDevice_1_3();

		/**
		 * The meta object literal for the '<em><b>PdoList</b></em>' containment reference list feature.
		 * @generated
		 */
		EReference SNP_DEVICE_1_3__PDO_LIST = eINSTANCE.getSnpDevice_1_3_PdoList();

		/**
		 * The meta object literal for the '<em>Pdo_1_3</em>' class.
		 * @generated
		 */
		EClass PDO_1_3 = eINSTANCE.getPdo_1_3();

		/**
		 * The meta object literal for the '<em><b>ElementList</b></em>' containment reference list feature.
		 * @generated
		 */
		EReference PDO_1_3__ELEMENT_LIST = eINSTANCE.getPdo_1_3_ElementList();

		/**
		 * The meta object literal for the '<em>ConnectedLocalVarsList_1_3</em>' class.
		 * @generated
		 */
		EClass CONNECTED_LOCAL_VARS_LIST_1_3 = eINSTANCE.getConnectedLocalVarsList_1_3();

		/**
		 * The meta object literal for the '<em><b>Variables</b></em>' reference list feature.
		 * @generated
		 */
		EReference CONNECTED_LOCAL_VARS_LIST_1_3__VARIABLES = eINSTANCE.getConnectedLocalVarsList_1_3_Variables();

		/**
		 * The meta object literal for the '<em>Mapping_1_3</em>' class.
		 * @generated
		 */
		EClass MAPPING_1_3 = eINSTANCE.getMapping_1_3();

		/**
		 * The meta object literal for the '<em><b>LocalVariable</b></em>' containment reference feature.
		 * @generated
		 */
		EReference MAPPING_1_3__LOCAL_VARIABLE = eINSTANCE.getMapping_1_3_LocalVariable();

		/**
		 * The meta object literal for the '<em><b>RemoteVariable</b></em>' containment reference feature.
		 * @generated
		 */
		EReference MAPPING_1_3__REMOTE_VARIABLE = eINSTANCE.getMapping_1_3_RemoteVariable();

	}

} //PneexportPackage
