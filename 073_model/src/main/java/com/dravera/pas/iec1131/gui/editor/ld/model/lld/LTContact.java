package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>LT Contact</b></em>'.
 *
 * @generated
 */
public interface LTContact extends INode, IWithTwoVars {
} // LTContact
