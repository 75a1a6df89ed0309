package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>NE Contact</b></em>'.
 * <!-- end-user-doc -->
 *
 *
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getNEContact()
 */
public interface NEContact extends INode, IWithTwoVars {
} // NEContact
