package com.dravera.pas.iec1131.gui.editor.ld.palette;

import org.eclipse.gef.tools.ConnectionCreationTool;

/**
 * The ladder palette's tool that draws a line from one element's socket to another's; it stays
 * loaded after each line.
 */
public class LDConnectionCreationTool extends ConnectionCreationTool {

	public LDConnectionCreationTool() {
		setUnloadWhenFinished(false);
	}
}
