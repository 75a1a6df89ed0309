package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Rung</b></em>'.
 * <p>
 * A rung starts at its power rail; the nodes are reached from there through the sockets.
 * </p>
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link Rung#getPowerRail <em>Power Rail</em>}</li>
 *   <li>{@link Rung#getRungComment <em>Rung Comment</em>}</li>
 *   <li>{@link Rung#getNumber <em>Number</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getRung()
 * @generated
 */
public interface Rung extends PLadderDiagramElement, IWithLabelName {
	/**
	 * Returns the value of the '<em><b>Power Rail</b></em>' containment reference.
	 * @return the value of the '<em>Power Rail</em>' containment reference.
	 * @see #setPowerRail(PowerRail)
	 * @generated
	 */
	PowerRail getPowerRail();

	/**
	 * Sets the value of the '{@link Rung#getPowerRail <em>Power Rail</em>}' containment reference.
	 * @param value the new value of the '<em>Power Rail</em>' containment reference.
	 * @see #getPowerRail()
	 * @generated
	 */
	void setPowerRail(PowerRail value);

	/**
	 * Returns the value of the '<em><b>Rung Comment</b></em>' attribute.
	 * @return the value of the '<em>Rung Comment</em>' attribute.
	 * @see #setRungComment(String)
	 * @generated
	 */
	String getRungComment();

	/**
	 * Sets the value of the '{@link Rung#getRungComment <em>Rung Comment</em>}' attribute.
	 * @param value the new value of the '<em>Rung Comment</em>' attribute.
	 * @see #getRungComment()
	 * @generated
	 */
	void setRungComment(String value);

	/**
	 * Returns the value of the '<em><b>Number</b></em>' attribute.
	 * @return the value of the '<em>Number</em>' attribute.
	 * @see #setNumber(int)
	 * @generated
	 */
	int getNumber();

	/**
	 * Sets the value of the '{@link Rung#getNumber <em>Number</em>}' attribute.
	 * @param value the new value of the '<em>Number</em>' attribute.
	 * @see #getNumber()
	 * @generated
	 */
	void setNumber(int value);

	/**
	 * The coding rule suppressions of the rung (pragmas such as "{codingRuleSuppressAll}").
	 * @model
	 * @generated
	 */
	EList<String> getSuppressions();

} // Rung
