/*
 * Builds folders of fake projects, each with a .diag file that holds one setCondition per given
 * id, and checks the condition id validator against them. The tests check the text the
 * command-line run prints and the set of repeated ids validateProject returns. They also cover a
 * folder with two .diag files, an id attribute written last in its tag, and a plain file named
 * src. Each test works under its own temporary folder, so none sees another's projects.
 */
package com.dravera.pas.diag.logic.conditionidvalidator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The condition id check over a folder of projects: each src folder whose -DIAGNOSTICS folder holds one
 * .diag file is a project, and an id that a later setCondition repeats is reported.
 */
public class ProjectDirectoryConditionIdValidatorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes name/src/-DIAGNOSTICS/name.diag, with one diagnosticItems element per id in the given
	 * order, and returns the src folder, which the validator treats as the project path.
	 */
	private File project(String name, String... conditionIds) throws Exception {
		File src = new File(folder.getRoot(), name + "/src");
		// where the program keeps a project's .diag file
		new File(src, "-DIAGNOSTICS").mkdirs();
		StringBuilder diag = new StringBuilder("<?xml version=\"1.0\" encoding=\"ASCII\"?>\n<diagnostic:DiagnosticAspect>\n");
		for (String id : conditionIds) {
			diag.append("  <diagnosticItems name=\"D\">\n    <setCondition id=\"").append(id).append("\" conditionType=\"Range\"/>\n  </diagnosticItems>\n");
		}
		diag.append("</diagnostic:DiagnosticAspect>\n");
		Files.write(new File(src, "-DIAGNOSTICS/" + name + ".diag").toPath(), diag.toString().getBytes(StandardCharsets.US_ASCII));
		return src;
	}

	@Test
	public void reportsTheProjectsWithRepeatedConditionIds() throws Exception {
		// c1 appears three times here but is printed once below, so each repeated id is listed a
		// single time.
		File bad = project("Bad", "c1", "c2", "c1", "c1");
		project("Good", "c1", "c2");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// System.out is captured to read what main prints; the finally block restores it even when
		// main throws.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			ProjectDirectoryConditionIdValidator.main(new String[] { folder.getRoot().getAbsolutePath() });
		} finally {
			System.setOut(stdout);
		}
		String printed = out.toString("UTF-8");
		assertTrue(printed, printed.contains("Checking 2 projects"));
		// The exact text, including its newline and tab characters, is compared, so any change to
		// the report's layout fails this check.
		assertTrue(printed, printed.contains("1 problem projects found\n" + bad.getAbsolutePath() + "\n\tDuplicate Keys\n\tc1\n"));
	}

	@Test
	public void aFolderWithoutExactlyOneDiagFileIsNotChecked() throws Exception {
		File src = project("Two", "c1", "c1");
		// With a second .diag file in the same folder, the project is skipped and the result is
		// empty even though c1 repeats.
		Files.write(new File(src, "-DIAGNOSTICS/other.diag").toPath(), "<setCondition id=\"c1\"/>".getBytes(StandardCharsets.US_ASCII));
		assertEquals(Collections.emptySet(), new ConditionIdValidator().validateProject(src.getAbsolutePath()));
		assertEquals(new HashSet<String>(Collections.singleton("c1")), new ConditionIdValidator().validateProject(project("One", "c1", "c1").getAbsolutePath()));
	}

	@Test
	public void anIdThatEndsTheTagIsReadWithoutTheTagsEnd() throws Exception {
		File src = new File(folder.getRoot(), "Last/src");
		new File(src, "-DIAGNOSTICS").mkdirs();
		// The id is the last attribute, directly followed by "/>", and must still be read as c1.
		String condition = "    <setCondition conditionType=\"Range\" id=\"c1\"/>\n";
		Files.write(new File(src, "-DIAGNOSTICS/Last.diag").toPath(), (condition + condition).getBytes(StandardCharsets.US_ASCII));
		assertEquals(Collections.singleton("c1"), new ConditionIdValidator().validateProject(src.getAbsolutePath()));
	}

	@Test
	public void aFileNamedSrcIsNoProject() throws Exception {
		project("Good", "c1");
		new File(folder.getRoot(), "notes").mkdirs();
		Files.write(new File(folder.getRoot(), "notes/src").toPath(), new byte[0]);
		// There is no assertion here; the test passes when the walk ignores the plain file named
		// src without throwing.
		ProjectDirectoryConditionIdValidator.getInstance().checkAllProjectsInDirectoryHierarchy(folder.getRoot().getAbsolutePath());
	}
}
