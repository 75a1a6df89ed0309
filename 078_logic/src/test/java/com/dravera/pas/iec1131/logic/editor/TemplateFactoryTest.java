package com.dravera.pas.iec1131.logic.editor;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The formal call of a function block inserted from the library (AddFromLibraryHandler): one named
 * parameter a line, the comma after the last one dropped, then the closing bracket.
 */
public class TemplateFactoryTest {

	private static final String EOL = ICommonKeywords.EOL;

	@Test
	public void theLastParameterHasNoCommaAndOutputsAreAssignedWithAnArrow() {
		String template = TemplateFactory.getFormalCallTemplate("", Arrays.asList("IN", "PT"),
				Collections.<String> emptyList(), Collections.singletonList("Q"), "\t", true);
		assertEquals(EOL + "\tIN := ${input0}," + EOL + "\tPT := ${input1}," + EOL + "\tQ => ${output0}" + EOL + ");" + EOL,
				template);
	}

	@Test
	public void aCallWithoutParametersIsClosedOnItsLine() {
		String template = TemplateUtils.generatePattern(TemplateUtils.addStartOfFormalFuncCall("", "F"));
		assertEquals("F(" + EOL, template);
		java.util.List<String> pieces = TemplateUtils.addStartOfFormalFuncCall("", "F");
		TemplateUtils.addEndOfFormalFuncCall(pieces, "", false, false);
		assertEquals("F()" + EOL, TemplateUtils.generatePattern(pieces));
	}
}
