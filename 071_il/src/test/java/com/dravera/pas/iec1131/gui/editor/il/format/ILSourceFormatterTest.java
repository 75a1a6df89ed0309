package com.dravera.pas.iec1131.gui.editor.il.format;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.gui.editor.il.format.templates.IlTextStandardTemplateFactory;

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
	public void templatesWithoutPouAreEmpty() {
		// Content assist on an editor without a POU offers no templates rather than failing.
		assertEquals(0, new IlTextStandardTemplateFactory().generateAllTemplates("", null).length);
	}
}
