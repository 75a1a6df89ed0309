/*
 * Tests replaceReturnType directly on a one-line function header, without a project or a document.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The declaration that changeFunctionReturnType writes back.
 */
public class PAS_changeFunctionReturnTypeTest {

	@Test
	public void onlyTheReturnTypeChangesOnADeclarationOnOneLine() {
		// Only " INT" after the first colon changes; the INT types of a and b stay as they are.
		assertEquals("FUNCTION FAdd : DINT VAR_INPUT a : INT; b : INT; END_VAR", //$NON-NLS-1$
				new PAS_changeFunctionReturnType().replaceReturnType("FUNCTION FAdd : INT VAR_INPUT a : INT; b : INT; END_VAR", "DINT")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
