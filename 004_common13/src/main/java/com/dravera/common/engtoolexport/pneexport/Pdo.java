package com.dravera.common.engtoolexport.pneexport;

import com.dravera.common.engtoolexport.common.Variable;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Pdo</b></em>'.
 * Lists, in variableList, the local variables of the mappings (each contained by its Mapping)
 * that this PDO transfers.
 * <!-- end-user-doc -->
 *
 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo()
 * @model
 * @generated
 */
public interface Pdo extends EObject {
	/**
	 * Returns the value of the '<em><b>RemoteProductType</b></em>' attribute.
	 * @see #setRemoteProductType(String)
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_RemoteProductType()
	 * @model
	 * @generated
	 */
	String getRemoteProductType();

	/**
	 * Sets the value of the '{@link com.dravera.common.engtoolexport.pneexport.Pdo#getRemoteProductType <em>RemoteProductType</em>}' attribute.
	 * @see #getRemoteProductType()
	 * @generated
	 */
	void setRemoteProductType(String value);

	/**
	 * Returns the value of the '<em><b>VariableList</b></em>' reference list.
	 * The list contents are of type {@link com.dravera.common.engtoolexport.common.Variable}.
	 * @see com.dravera.common.engtoolexport.pneexport.PneexportPackage#getPdo_VariableList()
	 * @model
	 * @generated
	 */
	EList<Variable> getVariableList();

} // Pdo
