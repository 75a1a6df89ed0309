/*
 * Checks the ST editor's template factory and the keyword test of its syntax provider. One
 * template's text and indentation are checked. Unknown types and a missing POU are checked too.
 */
package com.dravera.pas.iec1131.gui.editor.st.format.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.editor.st.StructuredCodeSyntaxProvider;

import org.eclipse.jface.text.templates.Template;
import org.junit.Test;

/**
 * The ST editor's content assist templates (IF, CASE, FOR, ...) and the keywords its scanner
 * colours.
 */
public class StructuredTextStandardTemplateFactoryTest {

	@Test
	public void forByTemplateIsIndentedAfterItsFirstLine() {
		// The second argument is the indent. The pattern leaves the FOR line unindented, puts the
		// body at two tabs and END_FOR at one tab.
		Template template = new StructuredTextStandardTemplateFactory()
				.generateTemplate(StructuredTextStandardTemplateFactory.FOR_BY, "\t");
		assertEquals("FOR BY", template.getName());
		assertEquals(StructuredTextTemplateProvider.CONTEXT_ST_TEMPLATE.getId(), template.getContextTypeId());
		assertEquals("FOR ${Control_variable} := ${Start_value} TO ${Final_value} BY ${Increment_value} DO\n"
				+ "\t\t${cursor1};\n\tEND_FOR;\n", template.getPattern());
	}

	@Test
	public void unknownTemplateTypeAndMissingPouGiveNothing() {
		StructuredTextStandardTemplateFactory factory = new StructuredTextStandardTemplateFactory();
		// The template type 99 is not known to the factory, so generateTemplate returns null.
		assertNull(factory.generateTemplate(99, ""));
		// A null POU produces an empty template array, not null.
		assertEquals(0, factory.generateAllTemplates("", null).length);
	}

	@Test
	public void scannerKeywordsAreCaseSensitive() {
		StructuredCodeSyntaxProvider syntax = new StructuredCodeSyntaxProvider("PROGRAM");
		assertTrue(syntax.isKeyword("END_IF"));
		// Lower-case end_if is not reported as a keyword.
		assertTrue(!syntax.isKeyword("end_if"));
	}
}
