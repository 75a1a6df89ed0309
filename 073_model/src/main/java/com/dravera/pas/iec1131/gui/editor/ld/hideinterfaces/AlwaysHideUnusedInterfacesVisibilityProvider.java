package com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces;

/**
 * The fixed policy of read-only views such as the power flow view: unused block interfaces are
 * always hidden, whatever the editor's per-block settings say. It holds no state.
 */
public class AlwaysHideUnusedInterfacesVisibilityProvider implements IBlockInterfaceVisibilityProvider {
}
