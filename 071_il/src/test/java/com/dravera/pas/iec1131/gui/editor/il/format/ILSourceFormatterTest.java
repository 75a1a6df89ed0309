package com.dravera.pas.iec1131.gui.editor.il.format;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.gui.editor.il.format.templates.IlTextStandardTemplateFactory;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.DocumentCommand;
import org.junit.Test;

/**
 * The IL editor's Format: each instruction is laid out in columns (one tab before the operator,
 * the operand two tab stops further), whatever blanks the user typed; lines end in CR-LF.
 */
public class ILSourceFormatterTest {

	@Test
	public void formatAlignsOperatorsAndOperands() {
		String formatted = new ILSourceFormatter("LD   a\n  ST b\n", null).reformatDocument();
		assertEquals("\tLD\t\ta\r\n\tST\t\tb\r\n", formatted);
	}

	@Test
	public void pasteKeepsTheTextBeforeTheCursorOnItsLine() {
		// Pasting "a" and a second line after "LD " formats the whole line, "LD " included.
		DocumentCommand c = new DocumentCommand() {};
		c.offset = 3;
		c.text = "a\nST b\n";
		new ILIndentLineAutoEditStrategy(null).customizeDocumentCommand(new Document("LD "), c);
		assertEquals("\tLD\t\ta\r\n\tST\t\tb\r\n", c.text);
		assertEquals(0, c.offset);
		assertEquals(3, c.length);
	}

	@Test
	public void templatesWithoutPouAreEmpty() {
		// Content assist on an editor without a POU offers no templates rather than failing.
		assertEquals(0, new IlTextStandardTemplateFactory().generateAllTemplates("", null).length);
	}
}
