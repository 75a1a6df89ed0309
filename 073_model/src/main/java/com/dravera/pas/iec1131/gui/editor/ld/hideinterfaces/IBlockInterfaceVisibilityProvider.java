package com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces;

/**
 * Decides which interfaces (sockets) of the blocks in a ladder diagram are shown. The views hand a
 * provider to the code that builds their display model; no caller asks it anything yet, so it
 * declares no query.
 */
public interface IBlockInterfaceVisibilityProvider {
}
