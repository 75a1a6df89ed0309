package com.dravera.pas.platform.migration.icmremoval.checksums;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ChecksumMap</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap#getCreationDate <em>Creation Date</em>}</li>
 *   <li>{@link com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap#getGrouping <em>Grouping</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage#getChecksumMap()
 * @model
 * @generated
 */
public interface ChecksumMap extends EObject {
	/**
	 * Returns the value of the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Creation Date</em>' attribute.
	 * @see #setCreationDate(Date)
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage#getChecksumMap_CreationDate()
	 * @model
	 * @generated
	 */
	Date getCreationDate();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap#getCreationDate <em>Creation Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Creation Date</em>' attribute.
	 * @see #getCreationDate()
	 * @generated
	 */
	void setCreationDate(Date value);

	/**
	 * Returns the value of the '<em><b>Grouping</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.migration.icmremoval.checksums.Grouping}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Grouping</em>' containment reference list.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage#getChecksumMap_Grouping()
	 * @model containment="true"
	 * @generated
	 */
	EList<Grouping> getGrouping();

} // end of  ChecksumMap
