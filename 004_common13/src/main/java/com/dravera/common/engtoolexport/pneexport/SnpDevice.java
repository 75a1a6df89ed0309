package com.dravera.common.engtoolexport.pneexport;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SnpDevice</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getSnpDevice()
 * @model
 * @generated
 */
public interface SnpDevice extends EObject {
	/**
	 * Returns the value of the '<em><b>PdoList</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport.Pdo}.
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getSnpDevice_PdoList()
	 * @model
	 * @generated
	 */
	EList<Pdo> getPdoList();

} // SnpDevice
