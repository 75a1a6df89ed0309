package com.dravera.pas.platform.gui.texteditor.utils;

/**
 * Detects the words of the language syntax: identifiers, and keywords such as END_VAR or the
 * typed literal prefixes (T#, TIME#) that hold a '#'.
 */
public class SSPTextEditorSyntaxWordDetector extends SSPTextEditorWordDetector {

	@Override
	public boolean isWordPart(char c) {
		return super.isWordPart(c) || c == '#';
	}
}
