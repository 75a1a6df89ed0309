/*
 * Tests three importer pieces against temporary folders. The multi importer copies the CRC
 * properties file and the .migration model into the project's src folder. assignFilename keeps
 * each object in a single file's set. The deployment importer parses deployments.xml and prints
 * its CRC and one mapping line per deployment to standard output. Each importer gets a context
 * carrying only the project path and the migration path.
 */
package com.dravera.pas.platform.migration.icmremoval.importers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.migration.icmremoval.importers.multi.MultiICMRemovalImporter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImportersTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Sets the context's public path fields directly. The two paths need not be related; the
	 * deployment test uses the temporary root as its project.
	 */
	private ICMRemovalImporterContext context(File project, File migration) {
		ICMRemovalImporterContext context = new ICMRemovalImporterContext();
		context.projectPath = Path.fromOSString(project.getAbsolutePath());
		context.projectMigrationPath = Path.fromOSString(migration.getAbsolutePath());
		return context;
	}

	private static void write(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	/** The CRC file and the one .migration model go to the project's src folder; two models copy nothing. */
	@Test
	public void multiImporterCopiesTheSingleMigrationFile() throws Exception {
		File project = folder.newFolder("project");
		File src = new File(project, "src");
		src.mkdir();
		File migration = folder.newFolder("migration");
		write(new File(migration, "crc#Multi.properties"), "crc=1\n");
		write(new File(migration, "Multi.migration"), "<model/>");

		// The migration folder holds exactly one .migration model at this point, so both files are
		// copied.
		new MultiICMRemovalImporter().doImport(context(project, migration));
		assertTrue(new File(src, "crc#Multi.properties").isFile());
		assertTrue(new File(src, "Multi.migration").isFile());

		File otherProject = folder.newFolder("other");
		new File(otherProject, "src").mkdir();
		// Adding Second.migration to the same folder makes two models, so importing into a fresh
		// project leaves its src empty, with not even the CRC file copied.
		write(new File(migration, "Second.migration"), "<model/>");
		new MultiICMRemovalImporter().doImport(context(otherProject, migration));
		assertEquals(0, new File(otherProject, "src").list().length);
	}

	/** An object assigned to a second file leaves the first file's set. */
	@Test
	public void assignFilenameMovesObjects() {
		EObject a = ModelFactory.eINSTANCE.createTask();
		EObject b = ModelFactory.eINSTANCE.createTask();
		Map<String, Set<EObject>> files = new HashMap<String, Set<EObject>>();
		// a and b first go to one.xmi; moving b to two.xmi must then leave one.xmi holding only a.
		AbstractICMRemovalImporter.assignFilename(Arrays.asList(a, b), "one.xmi", files);
		AbstractICMRemovalImporter.assignFilename(Arrays.asList(b), "two.xmi", files);
		assertEquals(1, files.get("one.xmi").size());
		assertTrue(files.get("one.xmi").contains(a));
		assertTrue(files.get("two.xmi").contains(b));
		assertFalse(files.get("one.xmi").contains(b));
	}

	/** deployments.xml is read into deployments of the unit links with their task. */
	@Test
	public void deploymentImporterReadsDeploymentsXml() throws Exception {
		File migration = folder.newFolder("migration");
		write(new File(migration, "deployments.xml"), "<Root><CRC crc=\"ABCD\"/><Deployments>\n"
				+ "<Deployment unitLink=\"1131:-/Main:P\" taskName=\"T1\" priority=\"HIGH\" interval=\"10\" taskType=\"0\""
				+ " safetyType=\"SAFE\" deviceName=\"PLC1\"/>\n</Deployments></Root>");
		// System.out is swapped for a UTF-8 buffer so the printed lines can be checked. The
		// finally block restores it even if doImport throws, so later tests do not print into the
		// buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			new DeploymentICMRemovalProjectImporter().doImport(context(folder.getRoot(), migration));
		} finally {
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		// The CRC attribute ABCD prints as "CRC  : ABCD", and the Deployment prints as unitLink ->
		// deviceName/safetyType/taskName. Priority, interval and taskType are not part of the
		// expected line.
		assertTrue(text, text.contains("CRC  : ABCD"));
		assertTrue(text, text.contains("1131:-/Main:P -> PLC1/SAFE/T1"));
	}
}
