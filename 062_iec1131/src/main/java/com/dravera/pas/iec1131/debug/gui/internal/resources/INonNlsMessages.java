/*
 * Holds one constant, a two-space separator string kept out of translated messages.
 */
package com.dravera.pas.iec1131.debug.gui.internal.resources;

public interface INonNlsMessages {

	String ONLINE_CHANGE_ERROR_SEPARATOR = "  "; //$NON-NLS-1$
}
