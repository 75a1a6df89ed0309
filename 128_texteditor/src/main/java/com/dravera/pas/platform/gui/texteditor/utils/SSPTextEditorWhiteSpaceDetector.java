package com.dravera.pas.platform.gui.texteditor.utils;

import org.eclipse.jface.text.rules.IWhitespaceDetector;

/**
 * Detects blanks, tabs and line breaks.
 */
public class SSPTextEditorWhiteSpaceDetector implements IWhitespaceDetector {

	@Override
	public boolean isWhitespace(char c) {
		return Character.isWhitespace(c);
	}
}
