package com.dravera.pas.sspbuildsystem.model.ps;

import com.dravera.pas.sspbuildsystem.model.ps.impl.PSPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ps.PSFactory
 * @generated
 */
public interface PSPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "ps";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/sspbuildsystem/model/ps/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.sspbuildsystem.model.ps";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PSPackage eINSTANCE = PSPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ps.impl.ProjectServerImpl <em>Project Server</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.ProjectServerImpl
	 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.PSPackageImpl#getProjectServer()
	 * @generated
	 */
	int PROJECT_SERVER = 0;

	/**
	 * The feature id for the '<em><b>Entity Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>Instance Name</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>Logical Id</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>System Entity Type</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Number Of Channels Entity Runs On</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>Parent Device</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Bootup Group</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>Device Manager Bootup Group Ordering</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Communications Group</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>Device Manager Communications Group Ordering</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__SERVICES = 10;

	/**
	 * The feature id for the '<em><b>Device Application</b></em>' feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__DEVICE_APPLICATION = 11;

	/**
	 * The feature id for the '<em><b>Document Descriptions</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__DOCUMENT_DESCRIPTIONS = 12;

	/**
	 * The feature id for the '<em><b>Project Server Config Document Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER__PROJECT_SERVER_CONFIG_DOCUMENT_NAME = 13;

	/**
	 * The number of structural features of the '<em>Project Server</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_SERVER_FEATURE_COUNT = 14;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionImpl <em>Document Description</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionImpl
	 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.PSPackageImpl#getDocumentDescription()
	 * @generated
	 */
	int DOCUMENT_DESCRIPTION = 1;

	/**
	 * The feature id for the '<em><b>Document Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION__DOCUMENT_NAME = 0;

	/**
	 * The feature id for the '<em><b>Document Model</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION__DOCUMENT_MODEL = 1;

	/**
	 * The feature id for the '<em><b>Ssp Chids</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION__SSP_CHIDS = 2;

	/**
	 * The feature id for the '<em><b>Storage Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION__STORAGE_TYPE = 3;

	/**
	 * The number of structural features of the '<em>Document Description</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_FEATURE_COUNT = 4;

	/**
	 * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionChIdImpl <em>Document Description Ch Id</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionChIdImpl
	 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.PSPackageImpl#getDocumentDescriptionChId()
	 * @generated
	 */
	int DOCUMENT_DESCRIPTION_CH_ID = 2;

	/**
	 * The feature id for the '<em><b>Project Server Reference Algorithm</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM = 0;

	/**
	 * The feature id for the '<em><b>Spp Id Md5</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5 = 1;

	/**
	 * The feature id for the '<em><b>Channel Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID = 2;

	/**
	 * The feature id for the '<em><b>Fsst</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_CH_ID__FSST = 3;

	/**
	 * The number of structural features of the '<em>Document Description Ch Id</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DOCUMENT_DESCRIPTION_CH_ID_FEATURE_COUNT = 4;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ps.ProjectServer <em>Project Server</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Project Server</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.ProjectServer
	 * @generated
	 */
	EClass getProjectServer();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.model.ps.ProjectServer#getDocumentDescriptions <em>Document Descriptions</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Document Descriptions</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.ProjectServer#getDocumentDescriptions()
	 * @see #getProjectServer()
	 * @generated
	 */
	EReference getProjectServer_DocumentDescriptions();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ps.ProjectServer#getProjectServerConfigDocumentName <em>Project Server Config Document Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Server Config Document Name</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.ProjectServer#getProjectServerConfigDocumentName()
	 * @see #getProjectServer()
	 * @generated
	 */
	EAttribute getProjectServer_ProjectServerConfigDocumentName();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription <em>Document Description</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Document Description</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription
	 * @generated
	 */
	EClass getDocumentDescription();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getDocumentName <em>Document Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Document Name</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getDocumentName()
	 * @see #getDocumentDescription()
	 * @generated
	 */
	EAttribute getDocumentDescription_DocumentName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getDocumentModel <em>Document Model</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Document Model</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getDocumentModel()
	 * @see #getDocumentDescription()
	 * @generated
	 */
	EAttribute getDocumentDescription_DocumentModel();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getSspChids <em>Ssp Chids</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Ssp Chids</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getSspChids()
	 * @see #getDocumentDescription()
	 * @generated
	 */
	EReference getDocumentDescription_SspChids();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getStorageType <em>Storage Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Storage Type</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getStorageType()
	 * @see #getDocumentDescription()
	 * @generated
	 */
	EAttribute getDocumentDescription_StorageType();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId <em>Document Description Ch Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Document Description Ch Id</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId
	 * @generated
	 */
	EClass getDocumentDescriptionChId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getProjectServerReferenceAlgorithm <em>Project Server Reference Algorithm</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Server Reference Algorithm</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getProjectServerReferenceAlgorithm()
	 * @see #getDocumentDescriptionChId()
	 * @generated
	 */
	EAttribute getDocumentDescriptionChId_ProjectServerReferenceAlgorithm();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getSppIdMd5 <em>Spp Id Md5</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Spp Id Md5</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getSppIdMd5()
	 * @see #getDocumentDescriptionChId()
	 * @generated
	 */
	EAttribute getDocumentDescriptionChId_SppIdMd5();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getChannelId <em>Channel Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Channel Id</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getChannelId()
	 * @see #getDocumentDescriptionChId()
	 * @generated
	 */
	EAttribute getDocumentDescriptionChId_ChannelId();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getFsst <em>Fsst</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fsst</em>'.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getFsst()
	 * @see #getDocumentDescriptionChId()
	 * @generated
	 */
	EAttribute getDocumentDescriptionChId_Fsst();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	PSFactory getPSFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.ps.impl.ProjectServerImpl <em>Project Server</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.ProjectServerImpl
		 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.PSPackageImpl#getProjectServer()
		 * @generated
		 */
		EClass PROJECT_SERVER = eINSTANCE.getProjectServer();

		/**
		 * The meta object literal for the '<em><b>Document Descriptions</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT_SERVER__DOCUMENT_DESCRIPTIONS = eINSTANCE.getProjectServer_DocumentDescriptions();

		/**
		 * The meta object literal for the '<em><b>Project Server Config Document Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT_SERVER__PROJECT_SERVER_CONFIG_DOCUMENT_NAME = eINSTANCE.getProjectServer_ProjectServerConfigDocumentName();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionImpl <em>Document Description</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionImpl
		 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.PSPackageImpl#getDocumentDescription()
		 * @generated
		 */
		EClass DOCUMENT_DESCRIPTION = eINSTANCE.getDocumentDescription();

		/**
		 * The meta object literal for the '<em><b>Document Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION__DOCUMENT_NAME = eINSTANCE.getDocumentDescription_DocumentName();

		/**
		 * The meta object literal for the '<em><b>Document Model</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION__DOCUMENT_MODEL = eINSTANCE.getDocumentDescription_DocumentModel();

		/**
		 * The meta object literal for the '<em><b>Ssp Chids</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DOCUMENT_DESCRIPTION__SSP_CHIDS = eINSTANCE.getDocumentDescription_SspChids();

		/**
		 * The meta object literal for the '<em><b>Storage Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION__STORAGE_TYPE = eINSTANCE.getDocumentDescription_StorageType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionChIdImpl <em>Document Description Ch Id</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.DocumentDescriptionChIdImpl
		 * @see com.dravera.pas.sspbuildsystem.model.ps.impl.PSPackageImpl#getDocumentDescriptionChId()
		 * @generated
		 */
		EClass DOCUMENT_DESCRIPTION_CH_ID = eINSTANCE.getDocumentDescriptionChId();

		/**
		 * The meta object literal for the '<em><b>Project Server Reference Algorithm</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION_CH_ID__PROJECT_SERVER_REFERENCE_ALGORITHM = eINSTANCE.getDocumentDescriptionChId_ProjectServerReferenceAlgorithm();

		/**
		 * The meta object literal for the '<em><b>Spp Id Md5</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION_CH_ID__SPP_ID_MD5 = eINSTANCE.getDocumentDescriptionChId_SppIdMd5();

		/**
		 * The meta object literal for the '<em><b>Channel Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION_CH_ID__CHANNEL_ID = eINSTANCE.getDocumentDescriptionChId_ChannelId();

		/**
		 * The meta object literal for the '<em><b>Fsst</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute DOCUMENT_DESCRIPTION_CH_ID__FSST = eINSTANCE.getDocumentDescriptionChId_Fsst();

	}

} //PSPackage
