package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>IWith Two Vars</b></em>'.
 *
 * <!-- begin-model-doc -->
 * two type definition (model compressed)
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link IWithTwoVars#getFirstVar <em>First Var</em>}</li>
 *   <li>{@link IWithTwoVars#getSecondVar <em>Second Var</em>}</li>
 * </ul>
 *
 * @generated
 */
public interface IWithTwoVars extends EObject {
	/**
	 * Returns the value of the '<em><b>First Var</b></em>' reference.
	 * @return the value of the '<em>First Var</em>' reference.
	 * @see #setFirstVar(WithName)
	 * @generated
	 */
	WithName getFirstVar();

	/**
	 * Sets the value of the '{@link IWithTwoVars#getFirstVar <em>First Var</em>}' reference.
	 * @param value the new value of the '<em>First Var</em>' reference.
	 * @see #getFirstVar()
	 * @generated
	 */
	void setFirstVar(WithName value);

	/**
	 * Returns the value of the '<em><b>Second Var</b></em>' reference.
	 * @return the value of the '<em>Second Var</em>' reference.
	 * @see #setSecondVar(WithName)
	 * @generated
	 */
	WithName getSecondVar();

	/**
	 * Sets the value of the '{@link IWithTwoVars#getSecondVar <em>Second Var</em>}' reference.
	 * @param value the new value of the '<em>Second Var</em>' reference.
	 * @see #getSecondVar()
	 * @generated
	 */
	void setSecondVar(WithName value);

} // IWithTwoVars
