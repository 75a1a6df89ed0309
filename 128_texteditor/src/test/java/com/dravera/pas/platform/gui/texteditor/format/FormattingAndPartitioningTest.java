/*
 * Tests the structured text formatting strategy and partition scanner with a syntax provider that
 * knows only the given keywords. Formatting must uppercase whole keywords in code, including one
 * ending in '#', but leave comments, strings and parts of names alone, and it must keep the
 * length. Partitioning must mark comments, strings with $-escaped quotes, and a two-word keyword
 * whose words are split by any number of spaces.
 */
package com.dravera.pas.platform.gui.texteditor.format;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.junit.Test;

public class FormattingAndPartitioningTest {

	/** Keywords of a small syntax provider, as the editors' providers give them. */
	static ICodeSyntaxProvider provider(final String... keywords) {
		return new ICodeSyntaxProvider() {
			public ArrayList<String> getKeywords() { return new ArrayList<String>(Arrays.asList(keywords)); }
			public ArrayList<String> getTypes() { return new ArrayList<String>(); }
			public ArrayList<String> getConstants() { return new ArrayList<String>(); }
			// All syntax is just the keywords, since types and constants are empty.
			public ArrayList<String> getAllSyntax() { return getKeywords(); }
			public boolean isKeyword(String word) { return getKeywords().contains(word); }
		};
	}

	@Test
	public void formatUppercasesKeywordsButNotCommentsStringsOrPartsOfNames() {
		SSPTextEditorFormattingStrategy strategy = new SSPTextEditorFormattingStrategy(provider("IF", "THEN", "END_IF", "INT#"));
		// "ifx" only contains a keyword. "(* if *)", 'if' and "// then" are a comment, a string
		// and a line comment. "int#5" must become "INT#5".
		String code = "if ifx then y := int#5; (* if *) s := 'if'; // then\nend_if";
		String formatted = strategy.format(code);
		assertEquals("IF ifx THEN y := INT#5; (* if *) s := 'if'; // then\nEND_IF", formatted);
		// Only the letter case changes, so the length, and with it every offset into the document,
		// stays the same.
		assertEquals(code.length(), formatted.length());
	}

	private static String[] partitions(String text) {
		IDocument document = new Document(text);
		// The content types given to FastPartitioner are the ones it may report. Regions of the
		// default type, plain code outside them, are dropped from the result below.
		FastPartitioner partitioner = new FastPartitioner(new SSPTextEditorPartitionScanner(),
				new String[] { "code", "multiline_comment", "singleline_comment", "single_string", "double_string",
						"pragma", "dollar_string_end", "KEYWORD" });
		partitioner.connect(document);
		document.setDocumentPartitioner(partitioner);
		ArrayList<String> result = new ArrayList<String>();
		for (org.eclipse.jface.text.ITypedRegion region : partitioner.computePartitioning(0, text.length())) {
			if (!IDocument.DEFAULT_CONTENT_TYPE.equals(region.getType())) {
				// Each region becomes "type:text", for example "multiline_comment:(* a *)".
				result.add(region.getType() + ":" + text.substring(region.getOffset(), region.getOffset() + region.getLength()));
			}
		}
		return result.toArray(new String[0]);
	}

	@Test
	public void partitionsCommentsStringsWithDollarQuotesAndTwoWordKeywords() {
		// In 'it$'s' the $' is an escaped quote, so the string ends only at the last quote. "with
		// valid" counts as one keyword despite its two spaces.
		assertEquals(Arrays.asList("KEYWORD:with  valid", "multiline_comment:(* a *)", "single_string:'it$'s'"),
				Arrays.asList(partitions("with  valid x (* a *) y := 'it$'s';")));
		// a two-word keyword only counts as whole words
		assertEquals(0, partitions("xWITH VALID; WITH VALIDATE").length);
	}
}
