package com.dravera.pas.platform.migration.icmremoval.checksums;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Grouping</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.migration.icmremoval.checksums.Grouping#getChecksum <em>Checksum</em>}</li>
 *   <li>{@link com.dravera.pas.platform.migration.icmremoval.checksums.Grouping#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage#getGrouping()
 * @model
 * @generated
 */
public interface Grouping extends EObject {
	/**
	 * Returns the value of the '<em><b>Checksum</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.migration.icmremoval.checksums.Checksum}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Checksum</em>' containment reference list.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage#getGrouping_Checksum()
	 * @model containment="true"
	 * @generated
	 */
	EList<Checksum> getChecksum();

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage#getGrouping_Name()
	 * @model
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.migration.icmremoval.checksums.Grouping#getName <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

} // end of  Grouping
