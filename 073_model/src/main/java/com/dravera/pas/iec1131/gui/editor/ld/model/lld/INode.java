package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>INode</b></em>'.
 *
 * @generated
 */
public interface INode extends PLadderObject {
	/**
	 * Returns the value of the '<em><b>Input Sockets</b></em>' reference list.
	 * @return the value of the '<em>Input Sockets</em>' reference list.
	 * @generated
	 */
	EList<InputSocket> getInputSockets();

	/**
	 * Returns the value of the '<em><b>Output Sockets</b></em>' reference list.
	 * @return the value of the '<em>Output Sockets</em>' reference list.
	 * @generated
	 */
	EList<OutputSocket> getOutputSockets();

} // INode
