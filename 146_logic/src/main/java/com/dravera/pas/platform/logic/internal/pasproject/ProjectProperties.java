package com.dravera.pas.platform.logic.internal.pasproject;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project Properties</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#isActive <em>Active</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getObjectType <em>Object Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getAuthor <em>Author</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getProjectDirectory <em>Project Directory</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getBuildCRC <em>Build CRC</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLockedByUserName <em>Locked By User Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getVersion <em>Version</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getApprovedBy <em>Approved By</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getCreationDate <em>Creation Date</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLastDownloadDate <em>Last Download Date</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksum <em>Fs Project Checksum</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksumParametersOnly <em>Fs Project Checksum Parameters Only</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksumExcludingParameterValues <em>Fs Project Checksum Excluding Parameter Values</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLastModifiedDate <em>Last Modified Date</em>}</li>
 *   <li>{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getVersionBuiltWith <em>Version Built With</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties()
 * @model
 * @generated
 */

public interface ProjectProperties extends EObject {
    
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_Name()
	 * @model
	 * @generated
	 */
  String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getName
	 * <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
  void setName(String value);

	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Comment</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Comment</em>' attribute.
	 * @see #setComment(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_Comment()
	 * @model
	 * @generated
	 */
  String getComment();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getComment
	 * <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Comment</em>' attribute.
	 * @see #getComment()
	 * @generated
	 */
  void setComment(String value);

	/**
	 * Returns the value of the '<em><b>Active</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Active</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Active</em>' attribute.
	 * @see #setActive(boolean)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_Active()
	 * @model
	 * @generated
	 */
  boolean isActive();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#isActive
	 * <em>Active</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Active</em>' attribute.
	 * @see #isActive()
	 * @generated
	 */
  void setActive(boolean value);

	/**
	 * Returns the value of the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Object Type</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Object Type</em>' attribute.
	 * @see #setObjectType(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_ObjectType()
	 * @model
	 * @generated
	 */
  String getObjectType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getObjectType <em>Object Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Object Type</em>' attribute.
	 * @see #getObjectType()
	 * @generated
	 */
  void setObjectType(String value);

	/**
	 * Returns the value of the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Author</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Author</em>' attribute.
	 * @see #setAuthor(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_Author()
	 * @model
	 * @generated
	 */
  String getAuthor();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getAuthor <em>Author</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Author</em>' attribute.
	 * @see #getAuthor()
	 * @generated
	 */
  void setAuthor(String value);

	/**
	 * Returns the value of the '<em><b>Project Directory</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Project Directory</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Directory</em>' attribute.
	 * @see #setProjectDirectory(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_ProjectDirectory()
	 * @model
	 * @generated
	 */
  String getProjectDirectory();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getProjectDirectory <em>Project Directory</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Directory</em>' attribute.
	 * @see #getProjectDirectory()
	 * @generated
	 */
  void setProjectDirectory(String value);

	/**
	 * Returns the value of the '<em><b>Build CRC</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Build CRC</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Build CRC</em>' attribute.
	 * @see #setBuildCRC(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_BuildCRC()
	 * @model
	 * @generated
	 */
  String getBuildCRC();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getBuildCRC <em>Build CRC</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Build CRC</em>' attribute.
	 * @see #getBuildCRC()
	 * @generated
	 */
  void setBuildCRC(String value);

	/**
	 * Returns the value of the '<em><b>Locked By User Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Locked By User Name</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Locked By User Name</em>' attribute.
	 * @see #setLockedByUserName(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_LockedByUserName()
	 * @model
	 * @generated
	 */
  String getLockedByUserName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLockedByUserName <em>Locked By User Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Locked By User Name</em>' attribute.
	 * @see #getLockedByUserName()
	 * @generated
	 */
  void setLockedByUserName(String value);

	/**
	 * Returns the value of the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Version</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version</em>' attribute.
	 * @see #setVersion(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_Version()
	 * @model
	 * @generated
	 */
  String getVersion();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getVersion <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version</em>' attribute.
	 * @see #getVersion()
	 * @generated
	 */
  void setVersion(String value);

	/**
	 * Returns the value of the '<em><b>Approved By</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Approved By</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Approved By</em>' attribute.
	 * @see #setApprovedBy(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_ApprovedBy()
	 * @model
	 * @generated
	 */
  String getApprovedBy();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getApprovedBy <em>Approved By</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Approved By</em>' attribute.
	 * @see #getApprovedBy()
	 * @generated
	 */
  void setApprovedBy(String value);

	/**
	 * Returns the value of the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Creation Date</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Creation Date</em>' attribute.
	 * @see #setCreationDate(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_CreationDate()
	 * @model
	 * @generated
	 */
  String getCreationDate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getCreationDate <em>Creation Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Creation Date</em>' attribute.
	 * @see #getCreationDate()
	 * @generated
	 */
  void setCreationDate(String value);

	/**
	 * Returns the value of the '<em><b>Last Download Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Last Download Date</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Last Download Date</em>' attribute.
	 * @see #setLastDownloadDate(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_LastDownloadDate()
	 * @model
	 * @generated
	 */
  String getLastDownloadDate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLastDownloadDate <em>Last Download Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Last Download Date</em>' attribute.
	 * @see #getLastDownloadDate()
	 * @generated
	 */
  void setLastDownloadDate(String value);

	/**
	 * Returns the value of the '<em><b>Fs Project Checksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Fs Project Checksum</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fs Project Checksum</em>' attribute.
	 * @see #setFsProjectChecksum(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_FsProjectChecksum()
	 * @model
	 * @generated
	 */
  String getFsProjectChecksum();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksum <em>Fs Project Checksum</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Fs Project Checksum</em>' attribute.
	 * @see #getFsProjectChecksum()
	 * @generated
	 */
  void setFsProjectChecksum(String value);

	/**
	 * Returns the value of the '<em><b>Fs Project Checksum Parameters Only</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Fs Project Checksum Parameters Only</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fs Project Checksum Parameters Only</em>' attribute.
	 * @see #setFsProjectChecksumParametersOnly(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_FsProjectChecksumParametersOnly()
	 * @model
	 * @generated
	 */
  String getFsProjectChecksumParametersOnly();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksumParametersOnly <em>Fs Project Checksum Parameters Only</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Fs Project Checksum Parameters Only</em>' attribute.
	 * @see #getFsProjectChecksumParametersOnly()
	 * @generated
	 */
  void setFsProjectChecksumParametersOnly(String value);

	/**
	 * Returns the value of the '<em><b>Fs Project Checksum Excluding Parameter Values</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Fs Project Checksum Excluding Parameter Values</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fs Project Checksum Excluding Parameter Values</em>' attribute.
	 * @see #setFsProjectChecksumExcludingParameterValues(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_FsProjectChecksumExcludingParameterValues()
	 * @model
	 * @generated
	 */
  String getFsProjectChecksumExcludingParameterValues();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getFsProjectChecksumExcludingParameterValues <em>Fs Project Checksum Excluding Parameter Values</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Fs Project Checksum Excluding Parameter Values</em>' attribute.
	 * @see #getFsProjectChecksumExcludingParameterValues()
	 * @generated
	 */
  void setFsProjectChecksumExcludingParameterValues(String value);

	/**
	 * Returns the value of the '<em><b>Last Modified Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Last Modified Date</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Last Modified Date</em>' attribute.
	 * @see #setLastModifiedDate(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_LastModifiedDate()
	 * @model
	 * @generated
	 */
  String getLastModifiedDate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getLastModifiedDate <em>Last Modified Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Last Modified Date</em>' attribute.
	 * @see #getLastModifiedDate()
	 * @generated
	 */
  void setLastModifiedDate(String value);

	/**
	 * Returns the value of the '<em><b>Version Built With</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Version Built With</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Version Built With</em>' attribute.
	 * @see #setVersionBuiltWith(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_VersionBuiltWith()
	 * @model
	 * @generated
	 */
  String getVersionBuiltWith();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getVersionBuiltWith <em>Version Built With</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Version Built With</em>' attribute.
	 * @see #getVersionBuiltWith()
	 * @generated
	 */
  void setVersionBuiltWith(String value);

    /**
     * Returns the value of the '<em><b>Diagnostic Language</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * The diagnostic language for the project.
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Diagnostic Language</em>' attribute.
     * @see #setDiagnosticLanguage(String)
     * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_DiagnosticLanguage()
     * @model
     * @generated
     */
    String getDiagnosticLanguage();

    /**
     * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDiagnosticLanguage <em>Diagnostic Language</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Diagnostic Language</em>' attribute.
     * @see #getDiagnosticLanguage()
     * @generated
     */
    void setDiagnosticLanguage(String value);
    
    /**
     * Returns the value of the '<em><b>Disable Online Change</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Disable Online Change</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Disable Online Change</em>' attribute.
     * @see #setDisableOnlineChange(String)
     * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_DisableOnlineChange()
     * @model
     * @generated
     */
    String getDisableOnlineChange();

    /**
     * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDisableOnlineChange <em>Disable Online Change</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Disable Online Change</em>' attribute.
     * @see #getDisableOnlineChange()
     * @generated
     */
    void setDisableOnlineChange(String value);

    /**
     * Returns the value of the '<em><b>PAS Connect Sub Project</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>PAS Connect Sub Project</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>PAS Connect Sub Project</em>' attribute.
     * @see #setPasConnectSubProject(String)
     * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_PasConnectSubProject()
     * @model
     * @generated
     */
    String getPasConnectSubProject();

    /**
     * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectSubProject <em>PAS Connect Sub Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>PAS Connect Sub Project</em>' attribute.
     * @see #getPasConnectSubProject()
     * @generated
     */
    void setPasConnectSubProject(String value);

	 /**
     * Returns the value of the '<em><b>PAS Connect Exchange Folder</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>PAS Connect Exchange Folder</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>PAS Connect Exchange Folder</em>' attribute.
     * @see #setPasConnectExchangeFolder(String)
     * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_PasConnectExchangeFolder()
     * @model
     * @generated
     */
    String getPasConnectExchangeFolder();
    /**
     * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectExchangeFolder <em>PAS Connect Exchange Folder</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>PAS Connect Exchange Folder</em>' attribute.
     * @see #getPasConnectExchangeFolder()
     * @generated
     */
    void setPasConnectExchangeFolder(String value);	
	
	/**
     * Returns the value of the '<em><b>PAS Connect Version</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>PAS Connect Version</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>PAS Connect Version</em>' attribute.
     * @see #setPasConnectVersion(String)
     * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_PasConnectVersion()
     * @model
     * @generated
     */
    String getPasConnectVersion();
    /**
     * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getPasConnectVersion <em>PAS Connect Version</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>PAS Connect Version</em>' attribute.
     * @see #getPasConnectVersion()
     * @generated
     */
	void setPasConnectVersion(String value);
		
	/**
	 * Returns the value of the '<em><b>Apply Download Source</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Apply Download Source</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Apply Download Source</em>' attribute.
	 * @see #setApplyDownloadSource(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_ApplyDownloadSource()
	 * @model
	 * @generated
	 */
	String getApplyDownloadSource();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getApplyDownloadSource <em>Apply Download Source</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Apply Download Source</em>' attribute.
	 * @see #getApplyDownloadSource()
	 * @generated
	 */
	void setApplyDownloadSource(String value);
	
	/**
	 * Returns the value of the '<em><b>Download Source Device</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Download Source Device</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Download Source Device</em>' attribute.
	 * @see #setDownloadSourceDevice(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_DownloadSourceDevice()
	 * @model
	 * @generated
	 */
	String getDownloadSourceDevice();
	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDownloadSourceDevice <em>Download Source Device</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Download Source Device</em>' attribute.
	 * @see #getDownloadSourceDevice()
	 * @generated
	 */
	void setDownloadSourceDevice(String value);
	
	/**
     * Returns the value of the '<em><b>Download Source Password</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Download Source Password</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Download Source Password</em>' attribute.
     * @see #setDownloadSourcePassword(String)
     * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_DownloadSourcePassword()
     * @model
     * @generated
     */
    String getDownloadSourcePassword();
    /**
     * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getDownloadSourcePassword <em>Download Source Password</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Download Source Password</em>' attribute.
     * @see #getDownloadSourcePassword()
     * @generated
     */
    void setDownloadSourcePassword(String value);
	
	
    /**
	 * Returns the value of the '<em><b>Build Time</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Build Time</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Build Time</em>' attribute.
	 * @see #setBuildTime(String)
	 * @see com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage#getProjectProperties_BuildTime()
	 * @model
	 * @generated
	 */
	String getBuildTime();
	
	
	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties#getBuildTime <em>BuildTime</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>BuildTime</em>' attribute.
	 * @see #getBuildTime()
	 * @generated
	 */
	void setBuildTime(String value);
	
} // ProjectProperties
