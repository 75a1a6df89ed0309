package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Input Socket</b></em>'.
 *
 * <!-- begin-model-doc -->
 * n type definition (model compressed) eConnectionPointIn = inputs
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link InputSocket#getOutputs <em>Outputs</em>}</li>
 *   <li>{@link InputSocket#getParent <em>Parent</em>}</li>
 * </ul>
 *
 * @generated
 */
public interface InputSocket extends ISocket {
	/**
	 * Returns the value of the '<em><b>Outputs</b></em>' reference list.
	 * The list contents are of type {@link OutputSocket}.
	 * @return the value of the '<em>Outputs</em>' reference list.
	 * @generated
	 */
	EList<OutputSocket> getOutputs();

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 * @return the value of the '<em>Parent</em>' reference.
	 * @see #setParent(INode)
	 * @generated
	 */
	INode getParent();

	/**
	 * Sets the value of the '{@link InputSocket#getParent <em>Parent</em>}' reference.
	 * @param value the new value of the '<em>Parent</em>' reference.
	 * @see #getParent()
	 * @generated
	 */
	void setParent(INode value);

} // InputSocket
