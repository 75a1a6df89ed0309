package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>ISocket</b></em>'.
 *
 * <!-- begin-model-doc -->
 * two type socket (model compressed)
 * <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link ISocket#getSocketIdentifier <em>Socket Identifier</em>}</li>
 * </ul>
 *
 * @generated
 */
public interface ISocket extends PLadderObject {
	/**
	 * Returns the value of the '<em><b>Socket Identifier</b></em>' reference.
	 * @return the value of the '<em>Socket Identifier</em>' reference.
	 * @see #setSocketIdentifier(WithName)
	 * @generated
	 */
	WithName getSocketIdentifier();

	/**
	 * Sets the value of the '{@link ISocket#getSocketIdentifier <em>Socket Identifier</em>}' reference.
	 * @param value the new value of the '<em>Socket Identifier</em>' reference.
	 * @see #getSocketIdentifier()
	 * @generated
	 */
	void setSocketIdentifier(WithName value);

} // ISocket
