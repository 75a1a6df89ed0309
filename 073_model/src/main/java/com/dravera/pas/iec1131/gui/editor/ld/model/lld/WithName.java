package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>With Name</b></em>'.
 * <p>
 * The name a node, socket or label carries, kept as an object of its own with an id.
 * </p>
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link WithName#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getWithName()
 * @generated
 */
public interface WithName extends IWithID {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link WithName#getName <em>Name</em>}' attribute.
	 * @param value the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

} // WithName
