package com.dravera.pas.iec1131.gui.compare;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The compare editor formats a saved side with its hash literals (T#, INT#, ...) in upper case.
 */
public class CompareEditorCodeSyntaxProviderTest {

	@Test
	public void theHashKeywordLiteralsAreTheTypedLiteralPrefixes() {
		ArrayList<String> literals = new CompareEditorCodeSyntaxProvider(POULanguage.ST).getHashKeywordLiteral();
		assertTrue(String.valueOf(literals), literals != null && literals.contains("T#") && literals.contains("INT#")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
