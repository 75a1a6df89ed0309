package com.dravera.common.engtoolexport.pneexport_1_3;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PneExport_1_3</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getPneExport_1_3()
 * @model
 * @generated
 */
public interface PneExport_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>PneProject</b></em>' containment reference.
	 * @see #setPneProject(PneProject_1_3)
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getPneExport_1_3_PneProject()
	 * @model
	 * @generated
	 */
	PneProject_1_3 getPneProject();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3#getPneProject <em>PneProject</em>}' containment reference.
	 * @see #getPneProject()
	 * @generated
	 */
	void setPneProject(PneProject_1_3 value);

} // PneExport_1_3
