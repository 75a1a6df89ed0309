/*
 * Callbacks a status bar receives when the message log dialog opens or closes.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

public interface IStatusMessageBar {
	public void messageDialogClosing();
	public void messageDialogOpening();
}
