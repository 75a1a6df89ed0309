/*
 * Tests two text editor helpers. SSPValidDocumentPart.isCommentForTags must find a comment around
 * a position that lies after the start of the document. UppercaseAutoEditStrategy must uppercase
 * the keyword right before a typed character, but not inside a comment.
 */
package com.dravera.pas.platform.gui.texteditor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.DocumentCommand;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.Position;
import org.junit.Test;

public class SourceUtilsTest {

	@Test
	public void commentForTagsFindsCommentsAfterTheDocumentStart() {
		IDocument document = new Document("x := 1;\ny := 2; (* note *)\nz := 3;");
		SSPValidDocumentPart part = new SSPValidDocumentPart();
		int inComment = document.get().indexOf("note");
		// The position of "note" lies inside "(* note *)" on the second line, so the check is
		// true. The position of "z" lies in plain code on the third line, so it is false.
		assertTrue(part.isCommentForTags(document, new Position(inComment, 0), 2));
		assertFalse(part.isCommentForTags(document, new Position(document.get().indexOf("z"), 0), 2));
	}

	@Test
	public void typingAfterAKeywordUppercasesIt() throws Exception {
		ICodeSyntaxProvider provider = new ICodeSyntaxProvider() {
			public ArrayList<String> getKeywords() { return new ArrayList<String>(Arrays.asList("IF")); }
			public ArrayList<String> getTypes() { return new ArrayList<String>(); }
			public ArrayList<String> getConstants() { return new ArrayList<String>(); }
			public ArrayList<String> getAllSyntax() { return getKeywords(); }
			// Only "IF" counts as a keyword.
			public boolean isKeyword(String word) { return "IF".equals(word); }
		};
		IDocument document = new Document("x := if");
		DocumentCommand command = new DocumentCommand() { };
		// Offset 7 is the end of "x := if", so the space is typed right after "if".
		command.offset = 7;
		command.length = 0;
		command.text = " ";
		new UppercaseAutoEditStrategy(provider).customizeDocumentCommand(document, command);
		// The strategy edits the document itself and leaves the command's text as the typed space.
		assertEquals("x := IF", document.get());
		assertEquals(" ", command.text);

		// inside a comment nothing changes
		document = new Document("(* if");
		// Offset 5 is the end of "(* if". The command still inserts one space with length 0.
		command.offset = 5;
		new UppercaseAutoEditStrategy(provider).customizeDocumentCommand(document, command);
		assertEquals("(* if", document.get());
	}
}
