package com.dravera.common.engtoolexport.pneexport_1_3;

import com.dravera.common.engtoolexport.common_1_3.Variable_1_3;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Mapping_1_3</b></em>'.
 * Maps a local variable to the remote variable it is connected to; it contains both.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getMapping_1_3()
 * @model
 * @generated
 */
public interface Mapping_1_3 extends EObject {
	/**
	 * Returns the value of the '<em><b>LocalVariable</b></em>' containment reference.
	 * @see #setLocalVariable(Variable_1_3)
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getMapping_1_3_LocalVariable()
	 * @model
	 * @generated
	 */
	Variable_1_3 getLocalVariable();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3#getLocalVariable <em>LocalVariable</em>}' containment reference.
	 * @see #getLocalVariable()
	 * @generated
	 */
	void setLocalVariable(Variable_1_3 value);

	/**
	 * Returns the value of the '<em><b>RemoteVariable</b></em>' containment reference.
	 * @see #setRemoteVariable(Variable_1_3)
	 * @see com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage#getMapping_1_3_RemoteVariable()
	 * @model
	 * @generated
	 */
	Variable_1_3 getRemoteVariable();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3#getRemoteVariable <em>RemoteVariable</em>}' containment reference.
	 * @see #getRemoteVariable()
	 * @generated
	 */
	void setRemoteVariable(Variable_1_3 value);

} // Mapping_1_3
