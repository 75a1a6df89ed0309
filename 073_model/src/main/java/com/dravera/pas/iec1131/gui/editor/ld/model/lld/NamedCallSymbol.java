package com.dravera.pas.iec1131.gui.editor.ld.model.lld;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Named Call Symbol</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>
 * {@link com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol#getVarName
 * <em>Var Name</em>}</li>
 * </ul>
 * 
 * @see com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage#getNamedCallSymbol()
 */
public interface NamedCallSymbol extends CallSymbol, IWithVarName {
} // NamedCallSymbol
