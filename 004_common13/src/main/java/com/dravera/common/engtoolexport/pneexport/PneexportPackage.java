package com.dravera.common.engtoolexport.pneexport;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> of the PNE export file, version 1.2.1: a project of SafetyNET p devices with
 * their PDOs, and the mappings of local to remote variables that the PDOs list.
 * <!-- end-user-doc -->
 * @see com.dravera.common.engtoolexport.pneexport.PneexportFactory
 * @model kind="package"
 * @generated
 */
public interface PneexportPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "pneexport";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/common/pneexport/1.2.1";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.common.pneexport";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	PneexportPackage eINSTANCE = com.dravera.common.engtoolexport.pneexport.impl.PneexportPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.PneExport}' class.
	 * @generated
	 */
	int PNE_EXPORT = 0;

	/**
	 * The feature id for the '<em><b>PneProject</b></em>' containment reference.
	 * @generated
	 */
	int PNE_EXPORT__PNE_PROJECT = 0;

	/**
	 * The number of structural features of the '<em>PneExport</em>' class.
	 * @generated
	 */
	int PNE_EXPORT_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.PneProject}' class.
	 * @generated
	 */
	int PNE_PROJECT = 1;

	/**
	 * The feature id for the '<em><b>SnpDeviceList</b></em>' containment reference list.
	 * @generated
	 */
	int PNE_PROJECT__SNP_DEVICE_LIST = 0;

	/**
	 * The feature id for the '<em><b>MappingList</b></em>' containment reference list.
	 * @generated
	 */
	int PNE_PROJECT__MAPPING_LIST = 1;

	/**
	 * The number of structural features of the '<em>PneProject</em>' class.
	 * @generated
	 */
	int PNE_PROJECT_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.SnpDevice}' class.
	 * @generated
	 */
	int SNP_DEVICE = 2;

	/**
	 * The feature id for the '<em><b>PdoList</b></em>' containment reference list.
	 * @generated
	 */
	int SNP_DEVICE__PDO_LIST = 0;

	/**
	 * The number of structural features of the '<em>SnpDevice</em>' class.
	 * @generated
	 */
	int SNP_DEVICE_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.Pdo}' class.
	 * @generated
	 */
	int PDO = 3;

	/**
	 * The feature id for the '<em><b>RemoteProductType</b></em>' attribute.
	 * @generated
	 */
	int PDO__REMOTE_PRODUCT_TYPE = 0;

	/**
	 * The feature id for the '<em><b>VariableList</b></em>' reference list.
	 * @generated
	 */
	int PDO__VARIABLE_LIST = 1;

	/**
	 * The number of structural features of the '<em>Pdo</em>' class.
	 * @generated
	 */
	int PDO_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.common.engtoolexport.pneexport.Mapping}' class.
	 * @generated
	 */
	int MAPPING = 4;

	/**
	 * The feature id for the '<em><b>LocalVariable</b></em>' containment reference.
	 * @generated
	 */
	int MAPPING__LOCAL_VARIABLE = 0;

	/**
	 * The feature id for the '<em><b>RemoteVariable</b></em>' containment reference.
	 * @generated
	 */
	int MAPPING__REMOTE_VARIABLE = 1;

	/**
	 * The number of structural features of the '<em>Mapping</em>' class.
	 * @generated
	 */
	int MAPPING_FEATURE_COUNT = 2;

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.PneExport}'.
	 * @generated
	 */
	EClass getPneExport();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport.PneExport#getPneProject <em>PneProject</em>}'.
	 * @generated
	 */
	EReference getPneExport_PneProject();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.PneProject}'.
	 * @generated
	 */
	EClass getPneProject();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport.PneProject#getSnpDeviceList <em>SnpDeviceList</em>}'.
	 * @generated
	 */
	EReference getPneProject_SnpDeviceList();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport.PneProject#getMappingList <em>MappingList</em>}'.
	 * @generated
	 */
	EReference getPneProject_MappingList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.SnpDevice}'.
	 * @generated
	 */
	EClass getSnpDevice();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.common.engtoolexport.pneexport.SnpDevice#getPdoList <em>PdoList</em>}'.
	 * @generated
	 */
	EReference getSnpDevice_PdoList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.Pdo}'.
	 * @generated
	 */
	EClass getPdo();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteProductType <em>RemoteProductType</em>}'.
	 * @generated
	 */
	EAttribute getPdo_RemoteProductType();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getVariableList <em>VariableList</em>}'.
	 * @generated
	 */
	EReference getPdo_VariableList();

	/**
	 * Returns the meta object for class '{@link com.dravera.common.engtoolexport.pneexport.Mapping}'.
	 * @generated
	 */
	EClass getMapping();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport.Mapping#getLocalVariable <em>LocalVariable</em>}'.
	 * @generated
	 */
	EReference getMapping_LocalVariable();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.common.engtoolexport.pneexport.Mapping#getRemoteVariable <em>RemoteVariable</em>}'.
	 * @generated
	 */
	EReference getMapping_RemoteVariable();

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
		 * The meta object literal for the '<em>PneExport</em>' class.
		 * @generated
		 */
		EClass PNE_EXPORT = eINSTANCE.getPneExport();

		/**
		 * The meta object literal for the '<em><b>PneProject</b></em>' containment reference feature.
		 * @generated
		 */
		EReference PNE_EXPORT__PNE_PROJECT = eINSTANCE.getPneExport_PneProject();

		/**
		 * The meta object literal for the '<em>PneProject</em>' class.
		 * @generated
		 */
		EClass PNE_PROJECT = eINSTANCE.getPneProject();

		/**
		 * The meta object literal for the '<em><b>SnpDeviceList</b></em>' containment reference list feature.
		 * @generated
		 */
		EReference PNE_PROJECT__SNP_DEVICE_LIST = eINSTANCE.getPneProject_SnpDeviceList();

		/**
		 * The meta object literal for the '<em><b>MappingList</b></em>' containment reference list feature.
		 * @generated
		 */
		EReference PNE_PROJECT__MAPPING_LIST = eINSTANCE.getPneProject_MappingList();

		/**
		 * The meta object literal for the '<em>SnpDevice</em>' class.
		 * @generated
		 */
		EClass SNP_DEVICE = eINSTANCE.getSnpDevice();

		/**
		 * The meta object literal for the '<em><b>PdoList</b></em>' containment reference list feature.
		 * @generated
		 */
		EReference SNP_DEVICE__PDO_LIST = eINSTANCE.getSnpDevice_PdoList();

		/**
		 * The meta object literal for the '<em>Pdo</em>' class.
		 * @generated
		 */
		EClass PDO = eINSTANCE.getPdo();

		/**
		 * The meta object literal for the '<em><b>RemoteProductType</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute PDO__REMOTE_PRODUCT_TYPE = eINSTANCE.getPdo_RemoteProductType();

		/**
		 * The meta object literal for the '<em><b>VariableList</b></em>' reference list feature.
		 * @generated
		 */
		EReference PDO__VARIABLE_LIST = eINSTANCE.getPdo_VariableList();

		/**
		 * The meta object literal for the '<em>Mapping</em>' class.
		 * @generated
		 */
		EClass MAPPING = eINSTANCE.getMapping();

		/**
		 * The meta object literal for the '<em><b>LocalVariable</b></em>' containment reference feature.
		 * @generated
		 */
		EReference MAPPING__LOCAL_VARIABLE = eINSTANCE.getMapping_LocalVariable();

		/**
		 * The meta object literal for the '<em><b>RemoteVariable</b></em>' containment reference feature.
		 * @generated
		 */
		EReference MAPPING__REMOTE_VARIABLE = eINSTANCE.getMapping_RemoteVariable();

	}

} //PneexportPackage
