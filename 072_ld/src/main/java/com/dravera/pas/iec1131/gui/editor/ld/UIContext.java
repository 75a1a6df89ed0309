package com.dravera.pas.iec1131.gui.editor.ld;

/**
 * Where a ladder figure is shown: in the ladder editor, or in the debugger's power flow view.
 */
public enum UIContext {
	EDITOR,
	POWERFLOW
}
