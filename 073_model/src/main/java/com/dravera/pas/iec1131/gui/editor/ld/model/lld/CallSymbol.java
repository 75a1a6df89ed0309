package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>Call Symbol</b></em>'.
 *
 * <!-- begin-model-doc -->
 * this represents a square box containing a function or function block call
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link CallSymbol#getType <em>Type</em>}</li>
 * </ul>
 *
 * @generated
 */
public interface CallSymbol extends INode {
	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(WithName)
	 * @generated
	 */
	WithName getType();

	/**
	 * Sets the value of the '{@link CallSymbol#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 * @generated
	 */
	void setType(WithName value);

} // CallSymbol
