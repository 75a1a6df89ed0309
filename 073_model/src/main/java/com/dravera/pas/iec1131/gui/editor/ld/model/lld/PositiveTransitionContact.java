package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Positive Transition Contact</b></em>'. <!-- end-user-doc -->
 *
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getPositiveTransitionContact()
 */
public interface PositiveTransitionContact extends INode, IWithVarName {
} // PositiveTransitionContact
