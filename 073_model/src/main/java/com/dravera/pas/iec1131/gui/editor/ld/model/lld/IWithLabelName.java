package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>IWith Label Name</b></em>'.
 *
 * <!-- begin-model-doc -->
 * adds a label name to the ID
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link IWithLabelName#getLabel <em>Label</em>}</li>
 * </ul>
 *
 * @generated
 */
public interface IWithLabelName extends IWithID {
	/**
	 * Returns the value of the '<em><b>Label</b></em>' reference.
	 * @return the value of the '<em>Label</em>' reference.
	 * @see #setLabel(WithName)
	 * @generated
	 */
	WithName getLabel();

	/**
	 * Sets the value of the '{@link IWithLabelName#getLabel <em>Label</em>}' reference.
	 * @param value the new value of the '<em>Label</em>' reference.
	 * @see #getLabel()
	 * @generated
	 */
	void setLabel(WithName value);

} // IWithLabelName
