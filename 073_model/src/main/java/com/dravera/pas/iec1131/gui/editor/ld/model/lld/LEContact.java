package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>LE Contact</b></em>'.
 *
 * @generated
 */
public interface LEContact extends INode, IWithTwoVars {
} // LEContact
