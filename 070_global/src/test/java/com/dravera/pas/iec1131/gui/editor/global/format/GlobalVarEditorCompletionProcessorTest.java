/*
 * Runs content assist on an in-memory document with the cursor at its end and compares the display
 * strings of the proposals. The syntax provider's keyword test is checked on its own. Both
 * completion processors are built with null arguments, so the proposals depend only on the
 * document text and the offset.
 */
package com.dravera.pas.iec1131.gui.editor.global.format;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.global.GlobalVarCodeSyntaxProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.junit.Test;

/**
 * Content assist of the global variables editor: the section keywords and data types that start
 * with the word being typed; the keyword check is exact.
 */
public class GlobalVarEditorCompletionProcessorTest {

	/**
	 * Keeps the proposals' display strings in their order, so a test can use contains or check
	 * each entry.
	 */
	private static List<String> texts(ICompletionProposal[] proposals) {
		List<String> texts = new ArrayList<String>();
		for (ICompletionProposal p : proposals) {
			texts.add(p.getDisplayString());
		}
		return texts;
	}

	@Test
	public void typingProposesTheMatchingTypesAndKeywords() {
		// The cursor is after "DI", so "DI" is the word being typed: DINT must be offered, and
		// every proposal must start with it.
		IDocument doc = new Document("VAR_GLOBAL\n    counter : DI");
		ICompletionProposal[] proposals = new GlobalVarEditorCompletionProcessor(null, null)
				.computeNormalTypingCompletionProposals(doc, doc.getLength(), null);
		assertTrue(texts(proposals).contains("DINT"));
		for (String text : texts(proposals)) {
			assertTrue(text, text.startsWith("DI"));
		}

		// After a finished declaration, the prefix "END" must bring up END_VAR.
		doc = new Document("VAR_GLOBAL\n    counter : INT;\nEND");
		assertTrue(texts(new GlobalVarEditorCompletionProcessor(null, null)
				.computeNormalTypingCompletionProposals(doc, doc.getLength(), null)).contains("END_VAR"));
	}

	@Test
	public void keywordsAreMatchedExactly() {
		GlobalVarCodeSyntaxProvider provider = new GlobalVarCodeSyntaxProvider();
		assertTrue(provider.isKeyword("VAR_GLOBAL"));
		// Lower case fails, and so does a doubled blank, so the string must match a keyword
		// exactly.
		assertFalse(provider.isKeyword("var_global"));
		assertFalse(provider.isKeyword("RETAIN  PERSISTENT"));
	}
}
