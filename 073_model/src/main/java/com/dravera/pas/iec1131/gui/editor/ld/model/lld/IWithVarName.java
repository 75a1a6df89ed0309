package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>IWith Var Name</b></em>'.
 *
 * <!-- begin-model-doc -->
 * adds a variable name to the ID
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link IWithVarName#getVarName <em>Var Name</em>}</li>
 * </ul>
 *
 * @generated
 */
public interface IWithVarName extends IWithID {
	/**
	 * Returns the value of the '<em><b>Var Name</b></em>' reference.
	 * @return the value of the '<em>Var Name</em>' reference.
	 * @see #setVarName(WithName)
	 * @generated
	 */
	WithName getVarName();

	/**
	 * Sets the value of the '{@link IWithVarName#getVarName <em>Var Name</em>}' reference.
	 * @param value the new value of the '<em>Var Name</em>' reference.
	 * @see #getVarName()
	 * @generated
	 */
	void setVarName(WithName value);

} // IWithVarName
