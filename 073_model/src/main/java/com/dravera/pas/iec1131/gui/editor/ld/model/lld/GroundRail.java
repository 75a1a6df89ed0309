package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * A representation of the model object '<em><b>Ground Rail</b></em>'.
 *
 * @generated
 */
public interface GroundRail extends INode {
} // GroundRail
