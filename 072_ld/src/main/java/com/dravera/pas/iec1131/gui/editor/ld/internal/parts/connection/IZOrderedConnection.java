package com.dravera.pas.iec1131.gui.editor.ld.internal.parts.connection;

/**
 * A connection figure that tells the connection layer in which order to paint it: a higher order
 * is painted later, so it lies on top.
 */
public interface IZOrderedConnection {

	int getZOrder();
}
