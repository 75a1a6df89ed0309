package com.dravera.common.engtoolexport.pneexport_1_3;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PneProject_1_3</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getPneProject_1_3()
 * @model
 * @generated
 */
public interface PneProject_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>LocationInfo</b></em>' attribute.
	 * @see #setLocationInfo(boolean)
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getPneProject_1_3_LocationInfo()
	 * @model
	 * @generated
	 */
	boolean isLocationInfo();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3#isLocationInfo <em>LocationInfo</em>}' attribute.
	 * @see #isLocationInfo()
	 * @generated
	 */
	void setLocationInfo(boolean value);

	/**
	 * Returns the value of the '<em><b>SnpDeviceList</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3}.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getPneProject_1_3_SnpDeviceList()
	 * @model
	 * @generated
	 */
	EList<SnpDevice_1_3> getSnpDeviceList();

	/**
	 * Returns the value of the '<em><b>MappingList</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3}.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getPneProject_1_3_MappingList()
	 * @model
	 * @generated
	 */
	EList<Mapping_1_3> getMappingList();

} // PneProject_1_3
