/*
 * Formatting strategy for the compare view that returns text unchanged during normal formatting
 * and formats only when formatOnSave is called.
 */
package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;

public class CompareFormattingStrategy extends SSPTextEditorFormattingStrategy {

	public CompareFormattingStrategy(ICodeSyntaxProvider syntaxProvider) {
		super(syntaxProvider);
	}


	@Override
	public String format(String content, boolean isLineStart,
			String indentation, int[] positions) {
		// no formatting before save
		return content;
	}

	/**
	 * Delegates to the parent's single-argument format.
	 */
	public String formatOnSave (String content) {
		return super.format(content);
	}
}
