package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>EQ Contact</b></em>'.
 *
 * @generated
 */
public interface EQContact extends INode, IWithTwoVars {
} // EQContact
