/*
 * Formats the type source of an IEC 1131 editor. The editor's whole document first has its
 * keywords rewritten to the spelling in the inherited keyword list. It is then reformatted by
 * TypeEditorSourceFormatter against the editor's POU. The result is returned whole, or cut down to
 * the lines that match the selection. If no POU can be obtained, an empty string is returned.
 */
package com.dravera.pas.iec1131.gui.editor.type.format;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

public class TypeTextEditorFormattingStrategy extends SSPTextEditorFormattingStrategy {

	public TypeTextEditorFormattingStrategy(ICodeSyntaxProvider syntaxProvider) {
		super(syntaxProvider);
	}

	@Override
	public String performFullFormat(ASourceEditor editor, String selectedText) {
		IDocument doc = editor.getDocument();
		POU block = null;
		if (editor instanceof A1131TextEditor) {

			block = ((A1131TextEditor) editor).getPouFromEditorInput(editor.getEditorInput());
		}

		if (block == null) {
			// This covers editors that are not A1131TextEditor and inputs that resolve to no POU.
			// The empty string is returned as the formatted text.
			return "";
		}

		String docString = doc.get();
		docString = makeKeywordsUpper(docString);

		TypeEditorSourceFormatter formatter = new TypeEditorSourceFormatter(docString, block);

		String result = "";
		try {
			String tempResult = formatter.reformatDocument();
			// A selection that equals the current document text, ignoring case, counts as a
			// full-document format.
			boolean fullDoc = editor.getDocument().get().equalsIgnoreCase(selectedText);
			if (!fullDoc) {
				// Each selected line is compared with every formatted line by trimmed,
				// case-insensitive text, and every match is appended with EOL in selection order.
				// For example, a selected "a := 1;" matching both "  A := 1;" and "A := 1;" adds
				// two lines. A selected line whose formatting changed beyond spacing or case adds
				// none.
				String[] selectedLines = selectedText.split("\\r?\\n");
				String[] newResultLines = tempResult.split("\\r?\\n");
				for (String selectedLine : selectedLines) {
					for (String newResultLine : newResultLines) {
						if (newResultLine.trim().equalsIgnoreCase(selectedLine.trim())) {
							result = result.concat(newResultLine).concat(ICommonKeywords.EOL);
						}
					}
				}
			} else {
				result = tempResult;
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			// The BadLocationException is logged, then rethrown unchecked, so the caller receives
			// no partial result.
			throw new RuntimeException(e);
		}
		return result;
	}

	public String makeKeywordsUpper(String docString) {
		// IMPROVE Keywords inside string literals of the code are converted as well; an advanced check
		// for strings inside code should be made here.
		for (String keyword : keywords) {
			// Each whole-word, case-insensitive match is replaced by the keyword as spelled in the
			// list. For instance, if the list holds "END_TYPE", then "end_type" becomes
			// "END_TYPE".
			docString = docString.replaceAll("\\b(?i)" + keyword + "\\b", keyword); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return docString;
	}

}
