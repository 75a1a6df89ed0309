package com.dravera.pas.platform.migration.icmremoval.checksums;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Checksum</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getCrcOld <em>Crc Old</em>}</li>
 *   <li>{@link com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getCrc <em>Crc</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage#getChecksum()
 * @model
 * @generated
 */
public interface Checksum extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage#getChecksum_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Crc Old</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Crc Old</em>' attribute.
	 * @see #setCrcOld(String)
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage#getChecksum_CrcOld()
	 * @model
	 * @generated
	 */
	String getCrcOld();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getCrcOld <em>Crc Old</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Crc Old</em>' attribute.
	 * @see #getCrcOld()
	 * @generated
	 */
	void setCrcOld(String value);

	/**
	 * Returns the value of the '<em><b>Crc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Crc</em>' attribute.
	 * @see #setCrc(String)
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage#getChecksum_Crc()
	 * @model
	 * @generated
	 */
	String getCrc();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getCrc <em>Crc</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Crc</em>' attribute.
	 * @see #getCrc()
	 * @generated
	 */
	void setCrc(String value);

} // end of  Checksum
