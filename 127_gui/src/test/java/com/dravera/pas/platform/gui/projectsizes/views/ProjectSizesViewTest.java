package com.dravera.pas.platform.gui.projectsizes.views;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/**
 * The project information view counts each part of the project folder with all it holds, largest
 * first, and the whole project last.
 */
public class ProjectSizesViewTest {

	@Test
	public void folderCountsAllItHolds() throws Exception {
		File project = Files.createTempDirectory("Plant").toFile();
		File src = new File(project, "src");
		src.mkdir();
		Files.write(new File(src, "a.config").toPath(), new byte[100]);
		Files.write(new File(src, "b.config").toPath(), new byte[50]);
		Files.write(new File(project, "pasproject.properties").toPath(), new byte[10]);
		List<ProjectSizesView.Entry> entries = ProjectSizesView.measure(project);
		assertEquals("src", entries.get(0).name);
		assertEquals(150, entries.get(0).size);
		assertEquals(2, entries.get(0).files);
		assertEquals(160, entries.get(2).size);
		assertEquals(3, entries.get(2).files);
	}
}
