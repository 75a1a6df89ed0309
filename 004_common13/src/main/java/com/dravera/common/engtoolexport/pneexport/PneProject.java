package com.dravera.common.engtoolexport.pneexport;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PneProject</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneProject()
 * @model
 * @generated
 */
public interface PneProject extends EObject {
	/**
	 * Returns the value of the '<em><b>SnpDeviceList</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport.SnpDevice}.
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneProject_SnpDeviceList()
	 * @model
	 * @generated
	 */
	EList<SnpDevice> getSnpDeviceList();

	/**
	 * Returns the value of the '<em><b>MappingList</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport.Mapping}.
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneProject_MappingList()
	 * @model
	 * @generated
	 */
	EList<Mapping> getMappingList();

} // PneProject
