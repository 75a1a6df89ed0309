package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Negated Coil</b></em>'. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getNegatedCoil()
 */
public interface NegatedCoil extends INode, IWithVarName {
} // NegatedCoil
