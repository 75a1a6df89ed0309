/*
 * Checks XmlDirCompare.compare on two temporary folder trees: it returns true when they differ and
 * writes one report line per difference. The first test shows that whitespace between elements is
 * ignored, that files not matching the pattern are skipped and that missing and changed files are
 * reported. The second test shows that equivalent markup counts as equal.
 */
package com.dravera.pas.platform.headless.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XmlDirCompareTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void reportsChangedAndMissingXmlAndIgnoresLayoutAndFilteredFiles() throws Exception
	{
		File stable = folder.newFolder("stable");
		File runtime = folder.newFolder("runtime");
		write(stable, "same.xml", "<a><b x=\"1\">t</b></a>");
		write(runtime, "same.xml", "<a>\n  <b x=\"1\">t</b>\n</a>\n");
		write(stable, "sub/changed.xml", "<a><b>1</b></a>");
		write(runtime, "sub/changed.xml", "<a><b>2</b></a>");
		write(stable, "gone.xml", "<a/>");
		write(stable, "notes.txt", "one");
		write(runtime, "notes.txt", "two");
		File results = new File(folder.getRoot(), "results.txt");

		// notes.txt differs but does not match ".*\\.xml", so it is not reported; same.xml differs
		// only in line breaks and indentation.
		assertTrue(XmlDirCompare.compare(stable.getPath(), runtime.getPath(), ".*\\.xml", results.getPath()));
		// The expected report is exact: a file missing from runtime is named relative to the
		// stable root, and a changed file by its relative path with "/".
		assertEquals("Only in " + stable.getPath() + ": gone.xml\nDiffers: sub/changed.xml\n",
		        new String(Files.readAllBytes(results.toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void equalTreesGiveNoDifference() throws Exception
	{
		File stable = folder.newFolder("s");
		File runtime = folder.newFolder("r");
		write(stable, "a.xml", "<a><b/></a>");
		write(runtime, "a.xml", "<a>  <b></b> </a>");
		// "<b/>" and "<b></b>" with extra spaces count as equal; the results path is null here,
		// and the call still returns normally.
		assertFalse(XmlDirCompare.compare(stable.getPath(), runtime.getPath(), ".*\\.xml", null));
	}

	private static void write(File dir, String name, String text) throws Exception
	{
		File file = new File(dir, name);
		// Creates parent folders such as "sub" so names with a path can be written.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}
}
