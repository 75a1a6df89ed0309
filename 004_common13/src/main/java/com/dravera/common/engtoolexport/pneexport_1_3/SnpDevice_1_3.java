package com.dravera.common.engtoolexport.pneexport_1_3;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>SnpDevice_1_3</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getSnpDevice_1_3()
 * @model
 * @generated
 */
public interface SnpDevice_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>PdoList</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3}.
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getSnpDevice_1_3_PdoList()
	 * @model
	 * @generated
	 */
	EList<Pdo_1_3> getPdoList();

} // SnpDevice_1_3
