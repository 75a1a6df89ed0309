package com.dravera.pas.sspbuildsystem.model.ps;

import com.dravera.pas.sspbuildsystem.model.Fsst;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Document Description Ch Id</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getProjectServerReferenceAlgorithm <em>Project Server Reference Algorithm</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getSppIdMd5 <em>Spp Id Md5</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getChannelId <em>Channel Id</em>}</li>
 *   <li>{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getFsst <em>Fsst</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescriptionChId()
 * @generated
 */
public interface DocumentDescriptionChId extends EObject {
	/**
	 * Returns the value of the '<em><b>Project Server Reference Algorithm</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Project Server Reference Algorithm</em>' attribute.
	 * @see #setProjectServerReferenceAlgorithm(Object)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescriptionChId_ProjectServerReferenceAlgorithm()
	 * @generated
	 */
	Object getProjectServerReferenceAlgorithm();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getProjectServerReferenceAlgorithm <em>Project Server Reference Algorithm</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Project Server Reference Algorithm</em>' attribute.
	 * @see #getProjectServerReferenceAlgorithm()
	 * @generated
	 */
	void setProjectServerReferenceAlgorithm(Object value);

	/**
	 * Returns the value of the '<em><b>Spp Id Md5</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Spp Id Md5</em>' attribute.
	 * @see #setSppIdMd5(byte[])
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescriptionChId_SppIdMd5()
	 * @generated
	 */
	byte[] getSppIdMd5();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getSppIdMd5 <em>Spp Id Md5</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Spp Id Md5</em>' attribute.
	 * @see #getSppIdMd5()
	 * @generated
	 */
	void setSppIdMd5(byte[] value);

	/**
	 * Returns the value of the '<em><b>Channel Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Channel Id</em>' attribute.
	 * @see #setChannelId(int)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescriptionChId_ChannelId()
	 * @generated
	 */
	int getChannelId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getChannelId <em>Channel Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Channel Id</em>' attribute.
	 * @see #getChannelId()
	 * @generated
	 */
	void setChannelId(int value);

	/**
	 * Returns the value of the '<em><b>Fsst</b></em>' attribute.
	 * The default value is <code>"ST"</code>.
	 * The literals are from the enumeration {@link com.dravera.pas.sspbuildsystem.model.Fsst}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Fsst</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.Fsst
	 * @see #setFsst(Fsst)
	 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage#getDocumentDescriptionChId_Fsst()
	 * @model default="ST"
	 * @generated
	 */
	Fsst getFsst();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId#getFsst <em>Fsst</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Fsst</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.Fsst
	 * @see #getFsst()
	 * @generated
	 */
	void setFsst(Fsst value);

} // DocumentDescriptionChId
