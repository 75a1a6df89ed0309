package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Power Rail</b></em>'. <!-- end-user-doc -->
 *
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getPowerRail()
 */
public interface PowerRail extends INode {
} // PowerRail
