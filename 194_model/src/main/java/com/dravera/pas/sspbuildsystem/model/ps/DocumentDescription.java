package com.dravera.pas.sspbuildsystem.model.ps;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Document Description</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getDocumentName <em>Document Name</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getDocumentModel <em>Document Model</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getSspChids <em>Ssp Chids</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getStorageType <em>Storage Type</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescription()
 * @generated
 */
public interface DocumentDescription extends EObject {
	/**
	 * Returns the value of the '<em><b>Document Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Document Name</em>' attribute.
	 * @see #setDocumentName(String)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescription_DocumentName()
	 * @generated
	 */
	String getDocumentName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getDocumentName <em>Document Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Document Name</em>' attribute.
	 * @see #getDocumentName()
	 * @generated
	 */
	void setDocumentName(String value);

	/**
	 * Returns the value of the '<em><b>Document Model</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Document Model</em>' attribute.
	 * @see #setDocumentModel(Object)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescription_DocumentModel()
	 * @generated
	 */
	Object getDocumentModel();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getDocumentModel <em>Document Model</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Document Model</em>' attribute.
	 * @see #getDocumentModel()
	 * @generated
	 */
	void setDocumentModel(Object value);

	/**
	 * Returns the value of the '<em><b>Ssp Chids</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Ssp Chids</em>' containment reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescription_SspChids()
	 * @model containment="true"
	 * @generated
	 */
	EList<DocumentDescriptionChId> getSspChids();

	/**
	 * Returns the value of the '<em><b>Storage Type</b></em>' attribute.
	 * The default value is <code>"remanent"</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Storage Type</em>' attribute.
	 * @see #setStorageType(String)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescription_StorageType()
	 * @model default="remanent"
	 * @generated
	 */
	String getStorageType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription#getStorageType <em>Storage Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Storage Type</em>' attribute.
	 * @see #getStorageType()
	 * @generated
	 */
	void setStorageType(String value);

} // DocumentDescription
