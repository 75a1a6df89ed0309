package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>IWith ID</b></em>'.
 *
 * <!-- begin-model-doc -->
 * adds an unique id to a plcopenxml object
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link IWithID#getId <em>Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public interface IWithID extends EObject {
	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link IWithID#getId <em>Id</em>}' attribute.
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

} // IWithID
