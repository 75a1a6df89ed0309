package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>GE Contact</b></em>'.
 *
 * @generated
 */
public interface GEContact extends INode, IWithTwoVars {
} // GEContact
