package com.dravera.pas.platform.gui.texteditor.utils;

import org.eclipse.jface.text.DefaultTextDoubleClickStrategy;

/**
 * Double click in a source editor selects the word under the caret.
 */
public class SSPTextEditorDoubleClickStrategy extends DefaultTextDoubleClickStrategy {

	public SSPTextEditorDoubleClickStrategy() {
		super();
	}
}
