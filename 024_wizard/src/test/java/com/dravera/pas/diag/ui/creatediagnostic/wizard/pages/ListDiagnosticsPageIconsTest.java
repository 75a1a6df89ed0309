package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The Remove Diagnostic Connections wizard's page loads its four diagnostic icons from the
 * bundle when it is made; each one is there (a missing one stopped the wizard from opening).
 */
public class ListDiagnosticsPageIconsTest {

	@Test
	public void everyIconThePageLoadsIsInTheBundle() throws IOException {
		String source = new String(Files.readAllBytes(Paths.get(
				"src/main/java/com/dravera/pas/diag/ui/creatediagnostic/wizard/pages/ListDiagnosticsPage.java")), //$NON-NLS-1$
				StandardCharsets.UTF_8);
		Matcher m = Pattern.compile("\"(/icons/[^\"]+)\"").matcher(source); //$NON-NLS-1$
		int icons = 0;
		while (m.find()) {
			icons++;
			assertNotNull(m.group(1), ListDiagnosticsPage.class.getResource(m.group(1)));
		}
		assertEquals(4, icons);
	}
}
