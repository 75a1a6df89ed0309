package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Return</b></em>'. <!-- end-user-doc -->
 *
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getReturn()
 */
public interface Return extends INode {
} // Return
