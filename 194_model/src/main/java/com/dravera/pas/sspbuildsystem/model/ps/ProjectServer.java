package com.dravera.pas.sspbuildsystem.model.ps;

import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project Server</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.ProjectServer#getDocumentDescriptions <em>Document Descriptions</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.ProjectServer#getProjectServerConfigDocumentName <em>Project Server Config Document Name</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getProjectServer()
 * @generated
 */
public interface ProjectServer extends ISystemEntity {
	/**
	 * Returns the value of the '<em><b>Document Descriptions</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Document Descriptions</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getProjectServer_DocumentDescriptions()
	 * @generated
	 */
	EList<DocumentDescription> getDocumentDescriptions();

	/**
	 * Returns the value of the '<em><b>Project Server Config Document Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Server Config Document Name</em>' attribute.
	 * @see #setProjectServerConfigDocumentName(String)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getProjectServer_ProjectServerConfigDocumentName()
	 * @generated
	 */
	String getProjectServerConfigDocumentName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.ProjectServer#getProjectServerConfigDocumentName <em>Project Server Config Document Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Server Config Document Name</em>' attribute.
	 * @see #getProjectServerConfigDocumentName()
	 * @generated
	 */
	void setProjectServerConfigDocumentName(String value);

} // ProjectServer
