package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Negative Transition Coil</b></em>'. <!-- end-user-doc -->
 *
 * 
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getNegativeTransitionCoil()
 */
public interface NegativeTransitionCoil extends INode, IWithVarName {

} // NegativeTransitionCoil
