package com.dravera.pas.diag.ui.creatediagnostic.wizard.resources;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * Every text the wizards, their pages and actions look up is in the part's messages, so none of
 * them shows a "!key!" placeholder.
 */
public class MessagesTest {

	private static final Pattern LOOKUP = Pattern.compile("\\bMessages\\s*\\.getString\\(\\s*\"([^\"]+)\""); //$NON-NLS-1$

	@Test
	public void everyKeyTheWizardsUseHasAText() throws IOException {
		List<Path> sources;
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) { //$NON-NLS-1$
			sources = files.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList()); //$NON-NLS-1$
		}
		int keys = 0;
		for (Path source : sources) {
			Matcher m = LOOKUP.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
			while (m.find()) {
				keys++;
				assertFalse(source.getFileName() + ": " + m.group(1), Messages.getString(m.group(1)).startsWith("!")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		assertTrue(keys > 40);
		assertFalse(Messages.SelectAllDiagnostics.startsWith("NLS missing")); //$NON-NLS-1$
	}
}
