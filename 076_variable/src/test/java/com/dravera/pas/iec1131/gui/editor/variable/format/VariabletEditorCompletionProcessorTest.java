/*
 * Checks which section keywords the variable editor's completion processor offers for each kind of
 * POU. Each test builds a bare program model of one kind, asks for its keyword list and checks
 * single entries for presence or absence.
 */
package com.dravera.pas.iec1131.gui.editor.variable.format;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;

import java.util.List;

import org.junit.Test;

/**
 * The section keywords the variable editor proposes depend on the kind of POU: a function has no
 * VAR_TEMP or VAR_EXTERNAL, a program no interface sections.
 */
public class VariabletEditorCompletionProcessorTest {

	private static List<String> keywordsFor(ProgramType type) {
		Program pou = ProgFactory.eINSTANCE.createProgram();
		pou.setType(type);
		// The processor is built with both arguments null; the tests use only
		// getAllSectionKeywords and the POU passed to it.
		return new VariabletEditorCompletionProcessor(null, null).getAllSectionKeywords(pou);
	}

	@Test
	public void aFunctionBlockGetsEverySectionAndTheExtensionForms() {
		List<String> keywords = keywordsFor(ProgramType.FUNCTION_BLOCK_LITERAL);
		assertTrue(keywords.contains("VAR_INPUT"));
		assertTrue(keywords.contains("VAR_EXTERNAL"));
		// Besides the VAR sections, the list holds extension forms such as a location template and
		// an array template.
		assertTrue(keywords.contains("AT %I*"));
		assertTrue(keywords.contains("ARRAY[0..n] OF"));
	}

	@Test
	public void aFunctionLosesTempAndExternalAndAProgramItsInterface() {
		List<String> function = keywordsFor(ProgramType.FUNCTION_LITERAL);
		assertFalse(function.contains("VAR_TEMP"));
		assertFalse(function.contains("VAR_EXTERNAL"));
		assertFalse(function.contains("AT %I*"));
		// A program keeps VAR_EXTERNAL even though it loses VAR_INPUT and VAR_IN_OUT.
		List<String> program = keywordsFor(ProgramType.PROGRAM_LITERAL);
		assertFalse(program.contains("VAR_INPUT"));
		assertFalse(program.contains("VAR_IN_OUT"));
		assertTrue(program.contains("VAR_EXTERNAL"));
	}
}
