package com.dravera.pas.platform.gui.texteditor.utils;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * The identifier around an offset of a document: the word the caret stands in or at the end of.
 */
public class SSPTextEditorWordPartDetector {

	private final String _word;
	private final int _offset;

	/**
	 * @param document the document
	 * @param offset the caret offset
	 */
	public SSPTextEditorWordPartDetector(IDocument document, int offset) {
		int start = offset;
		int end = offset;
		try {
			while (start > 0 && isWordPart(document.getChar(start - 1))) {
				start--;
			}
			while (end < document.getLength() && isWordPart(document.getChar(end))) {
				end++;
			}
			_word = document.get(start, end - start);
		} catch (BadLocationException e) {
			throw new IllegalArgumentException(e);
		}
		_offset = start;
	}

	/**
	 * @return the word, empty when the offset is not in or at the end of a word
	 */
	public String getString() {
		return _word;
	}

	/**
	 * @return the offset at which the word starts
	 */
	public int getOffset() {
		return _offset;
	}

	private static boolean isWordPart(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
