package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>Comment</b></em>'.
 *
 * <!-- begin-model-doc -->
 * A comment cell represents a free text comment 
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link Comment#getComment <em>Comment</em>}</li>
 * </ul>
 *
 * @generated
 */
public interface Comment extends PLadderDiagramElement {
	/**
	 * Returns the value of the '<em><b>Comment</b></em>' attribute.
	 * @return the value of the '<em>Comment</em>' attribute.
	 * @see #setComment(String)
	 * @generated
	 */
	String getComment();

	/**
	 * Sets the value of the '{@link Comment#getComment <em>Comment</em>}' attribute.
	 * @param value the new value of the '<em>Comment</em>' attribute.
	 * @see #getComment()
	 * @generated
	 */
	void setComment(String value);

} // Comment
