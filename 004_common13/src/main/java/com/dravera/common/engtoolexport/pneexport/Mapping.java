package com.dravera.common.engtoolexport.pneexport;

import com.dravera.common.engtoolexport.common.Variable;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Mapping</b></em>'.
 * Maps a local variable to the remote variable it is connected to; it contains both.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getMapping()
 * @model
 * @generated
 */
public interface Mapping extends EObject {
	/**
	 * Returns the value of the '<em><b>LocalVariable</b></em>' containment reference.
	 * @see #setLocalVariable(Variable)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getMapping_LocalVariable()
	 * @model
	 * @generated
	 */
	Variable getLocalVariable();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Mapping#getLocalVariable <em>LocalVariable</em>}' containment reference.
	 * @see #getLocalVariable()
	 * @generated
	 */
	void setLocalVariable(Variable value);

	/**
	 * Returns the value of the '<em><b>RemoteVariable</b></em>' containment reference.
	 * @see #setRemoteVariable(Variable)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getMapping_RemoteVariable()
	 * @model
	 * @generated
	 */
	Variable getRemoteVariable();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Mapping#getRemoteVariable <em>RemoteVariable</em>}' containment reference.
	 * @see #getRemoteVariable()
	 * @generated
	 */
	void setRemoteVariable(Variable value);

} // Mapping
