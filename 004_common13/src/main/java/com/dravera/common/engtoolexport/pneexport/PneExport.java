package com.dravera.common.engtoolexport.pneexport;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>PneExport</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneExport()
 * @model
 * @generated
 */
public interface PneExport extends EObject {
	/**
	 * Returns the value of the '<em><b>PneProject</b></em>' containment reference.
	 * @see #setPneProject(PneProject)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPneExport_PneProject()
	 * @model
	 * @generated
	 */
	PneProject getPneProject();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.PneExport#getPneProject <em>PneProject</em>}' containment reference.
	 * @see #getPneProject()
	 * @generated
	 */
	void setPneProject(PneProject value);

} // PneExport
