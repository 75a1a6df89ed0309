package com.dravera.pas.platform.logic.internal.pasproject;

import com.dravera.pas.platform.logic.internal.pasproject.impl.PasProjectPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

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
 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectFactory
 * @model kind="package"
 * @generated
 */

public interface PasProjectPackage extends EPackage
{
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "pasproject";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/platform/logic/internal/pasproject/1.0.0";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.logic.internal.pasproject";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  PasProjectPackage eINSTANCE = PasProjectPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.logic.internal.pasproject.impl.ProjectPropertiesImpl <em>Project Properties</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.logic.internal.pasproject.impl.ProjectPropertiesImpl
	 * @see com.dravera.pas.platform.logic.internal.pasproject.impl.PasProjectPackageImpl#getProjectProperties()
	 * @generated
	 */
	int PROJECT_PROPERTIES = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__NAME = 0;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__COMMENT = 1;

	/**
	 * The feature id for the '<em><b>Active</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__ACTIVE = 2;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__OBJECT_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__AUTHOR = 4;

	/**
	 * The feature id for the '<em><b>Project Directory</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__PROJECT_DIRECTORY = 5;

	/**
	 * The feature id for the '<em><b>Build CRC</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__BUILD_CRC = 6;

	/**
	 * The feature id for the '<em><b>Locked By User Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__LOCKED_BY_USER_NAME = 7;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__VERSION = 8;

	/**
	 * The feature id for the '<em><b>Approved By</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__APPROVED_BY = 9;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__CREATION_DATE = 10;

	/**
	 * The feature id for the '<em><b>Last Download Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE = 11;

	/**
	 * The feature id for the '<em><b>Fs Project Checksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM = 12;

	/**
	 * The feature id for the '<em><b>Fs Project Checksum Parameters Only</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY = 13;

	/**
	 * The feature id for the '<em><b>Fs Project Checksum Excluding Parameter Values</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES = 14;

	/**
	 * The feature id for the '<em><b>Last Modified Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__LAST_MODIFIED_DATE = 15;

	/**
	 * The feature id for the '<em><b>Version Built With</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES__VERSION_BUILT_WITH = 16;

    /**
     * The feature id for the '<em><b>Diagnostic Language</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE = 17;

    /**
     * The feature id for the '<em><b>Disable Online Change</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE = 18;

    /**
     * The feature id for the '<em><b>PAS Connect Sub Project</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT = 19;

    /**
     * The feature id for the '<em><b>PAS Connect Exchange Folder</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER = 20;

    /**
     * The feature id for the '<em><b>PAS Connect Version</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int PROJECT_PROPERTIES__PAS_CONNECT_VERSION = 21;	
	/**
	 * The feature id for the '<em><b>Apply Download Source</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE = 22;
	/**
	 * The feature id for the '<em><b>Download Source Device</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
    int PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE = 23;
    /**
     * The feature id for the '<em><b>Download Source Password</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD = 24;
	
	
	/**
     * The feature id for the '<em><b>Build Time</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
	int PROJECT_PROPERTIES__BUILD_TIME = 25;
	
	
	
	/**
	 * The number of structural features of the '<em>Project Properties</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_PROPERTIES_FEATURE_COUNT = 26;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties <em>Project Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Project Properties</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties
	 * @generated
	 */
	EClass getProjectProperties();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getName()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getComment <em>Comment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Comment</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getComment()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_Comment();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#isActive <em>Active</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Active</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#isActive()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_Active();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getObjectType <em>Object Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Object Type</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getObjectType()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_ObjectType();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getAuthor <em>Author</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Author</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getAuthor()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_Author();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getProjectDirectory <em>Project Directory</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Project Directory</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getProjectDirectory()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_ProjectDirectory();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getBuildCRC <em>Build CRC</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Build CRC</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getBuildCRC()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_BuildCRC();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLockedByUserName <em>Locked By User Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Locked By User Name</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLockedByUserName()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_LockedByUserName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getVersion()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_Version();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getApprovedBy <em>Approved By</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Approved By</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getApprovedBy()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_ApprovedBy();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getCreationDate <em>Creation Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Creation Date</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getCreationDate()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_CreationDate();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLastDownloadDate <em>Last Download Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Last Download Date</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLastDownloadDate()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_LastDownloadDate();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksum <em>Fs Project Checksum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fs Project Checksum</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksum()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_FsProjectChecksum();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksumParametersOnly <em>Fs Project Checksum Parameters Only</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fs Project Checksum Parameters Only</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksumParametersOnly()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_FsProjectChecksumParametersOnly();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksumExcludingParameterValues <em>Fs Project Checksum Excluding Parameter Values</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Fs Project Checksum Excluding Parameter Values</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksumExcludingParameterValues()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_FsProjectChecksumExcludingParameterValues();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLastModifiedDate <em>Last Modified Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Last Modified Date</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLastModifiedDate()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_LastModifiedDate();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getVersionBuiltWith <em>Version Built With</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version Built With</em>'.
	 * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getVersionBuiltWith()
	 * @see #getProjectProperties()
	 * @generated
	 */
  EAttribute getProjectProperties_VersionBuiltWith();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDiagnosticLanguage <em>Diagnostic Language</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Diagnostic Language</em>'.
     * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDiagnosticLanguage()
     * @see #getProjectProperties()
     * @generated
     */
    EAttribute getProjectProperties_DiagnosticLanguage();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDisableOnlineChange <em>Disable Online Change</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Disable Online Change</em>'.
     * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDisableOnlineChange()
     * @see #getProjectProperties()
     * @generated
     */
  EAttribute getProjectProperties_DisableOnlineChange();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectSubProject <em>PAS Connect Sub Project</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>PAS Connect Sub Project</em>'.
     * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectSubProject()
     * @see #getProjectProperties()
     * @generated
     */
  EAttribute getProjectProperties_PasConnectSubProject();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectExchangeFolder <em>PAS Connect Exchange Folder</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>PAS Connect Exchange Folder</em>'.
     * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectExchangeFolder()
     * @see #getProjectProperties()
     * @generated
     */
  EAttribute getProjectProperties_PasConnectExchangeFolder();	
	/**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectVersion <em>PAS Connect Version</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>PAS Connect Version</em>'.
     * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectVersion()
     * @see #getProjectProperties()
     * @generated
     */
  EAttribute getProjectProperties_PasConnectVersion();	
	
	/**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getApplyDownloadSource <em>Apply Download Source</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Apply Download Source</em>'.
     * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getApplyDownloadSource()
     * @see #getProjectProperties()
     * @generated
     */
	EAttribute getProjectProperties_ApplyDownloadSource();
	/**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDownloadSourceDevice <em>Download Source Device</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Download Source Device</em>'.
     * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDownloadSourceDevice()
     * @see #getProjectProperties()
     * @generated
     */	
	EAttribute getProjectProperties_DownloadSourceDevice();

	/**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDownloadSourcePassword <em>Download Source Password</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Download Source Password</em>'.
     * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDownloadSourcePassword()
     * @see #getProjectProperties()
     * @generated
     */	
	EAttribute getProjectProperties_DownloadSourcePassword();
	
	/**
     * Returns the meta object for the attribute '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getBuildTime <em>Build Time</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Build Time</em>'.
     * @see com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getBuildTime()
     * @see #getProjectProperties()
     * @generated
     */	
	EAttribute getProjectProperties_BuildTime();
	
	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */

	PasProjectFactory getPasProjectFactory();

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
	interface Literals
	{
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.logic.internal.pasproject.impl.ProjectPropertiesImpl <em>Project Properties</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.logic.internal.pasproject.impl.ProjectPropertiesImpl
		 * @see com.dravera.pas.platform.logic.internal.pasproject.impl.PasProjectPackageImpl#getProjectProperties()
		 * @generated
		 */
		EClass PROJECT_PROPERTIES = PasProjectPackage.eINSTANCE.getProjectProperties();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__NAME = PasProjectPackage.eINSTANCE.getProjectProperties_Name();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__COMMENT = PasProjectPackage.eINSTANCE.getProjectProperties_Comment();

		/**
		 * The meta object literal for the '<em><b>Active</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__ACTIVE = PasProjectPackage.eINSTANCE.getProjectProperties_Active();

		/**
		 * The meta object literal for the '<em><b>Object Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__OBJECT_TYPE = PasProjectPackage.eINSTANCE.getProjectProperties_ObjectType();

		/**
		 * The meta object literal for the '<em><b>Author</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__AUTHOR = PasProjectPackage.eINSTANCE.getProjectProperties_Author();

		/**
		 * The meta object literal for the '<em><b>Project Directory</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__PROJECT_DIRECTORY = PasProjectPackage.eINSTANCE.getProjectProperties_ProjectDirectory();

		/**
		 * The meta object literal for the '<em><b>Build CRC</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__BUILD_CRC = PasProjectPackage.eINSTANCE.getProjectProperties_BuildCRC();

		/**
		 * The meta object literal for the '<em><b>Locked By User Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__LOCKED_BY_USER_NAME = PasProjectPackage.eINSTANCE.getProjectProperties_LockedByUserName();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__VERSION = PasProjectPackage.eINSTANCE.getProjectProperties_Version();

		/**
		 * The meta object literal for the '<em><b>Approved By</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__APPROVED_BY = PasProjectPackage.eINSTANCE.getProjectProperties_ApprovedBy();

		/**
		 * The meta object literal for the '<em><b>Creation Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__CREATION_DATE = PasProjectPackage.eINSTANCE.getProjectProperties_CreationDate();

		/**
		 * The meta object literal for the '<em><b>Last Download Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__LAST_DOWNLOAD_DATE = PasProjectPackage.eINSTANCE.getProjectProperties_LastDownloadDate();

		/**
		 * The meta object literal for the '<em><b>Fs Project Checksum</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM = PasProjectPackage.eINSTANCE.getProjectProperties_FsProjectChecksum();

		/**
		 * The meta object literal for the '<em><b>Fs Project Checksum Parameters Only</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_PARAMETERS_ONLY = PasProjectPackage.eINSTANCE.getProjectProperties_FsProjectChecksumParametersOnly();

		/**
		 * The meta object literal for the '<em><b>Fs Project Checksum Excluding Parameter Values</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES = PasProjectPackage.eINSTANCE.getProjectProperties_FsProjectChecksumExcludingParameterValues();

		/**
		 * The meta object literal for the '<em><b>Last Modified Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__LAST_MODIFIED_DATE = PasProjectPackage.eINSTANCE.getProjectProperties_LastModifiedDate();

		/**
		 * The meta object literal for the '<em><b>Version Built With</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
    EAttribute PROJECT_PROPERTIES__VERSION_BUILT_WITH = PasProjectPackage.eINSTANCE.getProjectProperties_VersionBuiltWith();

        /**
         * The meta object literal for the '<em><b>Diagnostic Language</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute PROJECT_PROPERTIES__DIAGNOSTIC_LANGUAGE = PasProjectPackage.eINSTANCE.getProjectProperties_DiagnosticLanguage();

        /**
         * The meta object literal for the '<em><b>Disable Online Change</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
    EAttribute PROJECT_PROPERTIES__DISABLE_ONLINE_CHANGE = PasProjectPackage.eINSTANCE.getProjectProperties_DisableOnlineChange();

        /**
         * The meta object literal for the '<em><b>PAS Connect Sub Project</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
    EAttribute PROJECT_PROPERTIES__PAS_CONNECT_SUB_PROJECT = PasProjectPackage.eINSTANCE.getProjectProperties_PasConnectSubProject();

        /**
         * The meta object literal for the '<em><b>PAS Connect Exchange Folder</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
    EAttribute PROJECT_PROPERTIES__PAS_CONNECT_EXCHANGE_FOLDER = PasProjectPackage.eINSTANCE.getProjectProperties_PasConnectExchangeFolder();	
    	/**
         * The meta object literal for the '<em><b>PAS Connect Version</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
    EAttribute PROJECT_PROPERTIES__PAS_CONNECT_VERSION = PasProjectPackage.eINSTANCE.getProjectProperties_PasConnectVersion();	

	/**
	 * The meta object literal for the '<em><b>Apply Download Source</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute PROJECT_PROPERTIES__APPLY_DOWNLOAD_SOURCE = PasProjectPackage.eINSTANCE.getProjectProperties_ApplyDownloadSource();
	
	/**
	 * The meta object literal for the '<em><b>Download Source Device</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute PROJECT_PROPERTIES__DOWNLOAD_SOURCE_DEVICE = PasProjectPackage.eINSTANCE.getProjectProperties_DownloadSourceDevice();
	/**
	 * The meta object literal for the '<em><b>Download Source Password</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute PROJECT_PROPERTIES__DOWNLOAD_SOURCE_PASSWORD = PasProjectPackage.eINSTANCE.getProjectProperties_DownloadSourcePassword();
	/**
	 * The meta object literal for the '<em><b>Build Time</b></em>' attribute feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EAttribute PROJECT_PROPERTIES__BUILD_TIME = PasProjectPackage.eINSTANCE.getProjectProperties_BuildTime();
	
	

	}

} //PasProjectPackage
