package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Negative Transition Contact</b></em>'. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getNegativeTransitionContact()
 */
public interface NegativeTransitionContact extends INode, IWithVarName
{

} // NegativeTransitionContact
