package com.dravera.pas.platform.gui.texteditor.utils;

import org.eclipse.jface.text.rules.IWordDetector;

/**
 * Detects IEC 61131 identifiers: a letter or underscore, then letters, digits and underscores.
 */
public class SSPTextEditorWordDetector implements IWordDetector {

	@Override
	public boolean isWordStart(char c) {
		return Character.isLetter(c) || c == '_';
	}

	@Override
	public boolean isWordPart(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
