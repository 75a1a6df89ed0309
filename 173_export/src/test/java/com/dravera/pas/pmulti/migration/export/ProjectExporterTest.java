/*
 * Exercises ProjectExporter against fresh temporary folders. Each test builds platform Project
 * objects, exports them, and then checks the path that getExportPath reports and that the file
 * exists there. The first test also reads the file back through an XMI resource set and checks
 * that the root MProject carries the project's name. Both tests read getExportPath only after
 * doExport has run.
 */
package com.dravera.pas.pmulti.migration.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class ProjectExporterTest {

	/** The export goes to <folder>/<project>.migration, the one file the migration's importer copies. */
	@Test
	public void exportWritesTheProjectsMigrationFile() throws Exception {
		// createTempDirectory gives a new empty folder on every run, so a file left over from an
		// earlier run cannot make the isFile check pass.
		File folder = Files.createTempDirectory("multi-migration").toFile();
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("P1");

		IExporter exporter = new ProjectExporter(folder.getAbsolutePath());
		exporter.doExport(project);

		File exported = new File(exporter.getExportPath());
		assertEquals(new File(folder, "P1.migration"), exported);
		assertTrue(exported.isFile());
		// Reading MigrationPackage.eINSTANCE forces the package to initialize, and its init puts
		// it in the global package registry, which the XMI loader uses to resolve the MProject
		// class named in the file.
		MigrationPackage.eINSTANCE.getName();
		ResourceSet set = new ResourceSetImpl();
		// The "*" key maps every file extension to the XMI factory, so the ".migration" file loads
		// without its own registration.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource resource = set.createResource(URI.createFileURI(exported.getAbsolutePath()));
		resource.load(Collections.emptyMap());
		// get(0) expects the exported MProject to be the first root object of the resource.
		assertEquals("P1", ((MProject) resource.getContents().get(0)).getName());
	}

	/** One exporter exports several projects, each into the same migration folder. */
	@Test
	public void aSecondExportGoesToTheSameFolder() throws Exception {
		File folder = Files.createTempDirectory("multi-migration").toFile();
		IExporter exporter = new ProjectExporter(folder.getAbsolutePath());
		for (String name : new String[] { "P1", "P2" }) {
			Project project = FrameworkFactory.eINSTANCE.createProject();
			project.setName(name);
			exporter.doExport(project);
		}

		// getExportPath reports only the latest doExport: after exporting P1 and then P2 it names
		// P2.migration.
		assertEquals(new File(folder, "P2.migration"), new File(exporter.getExportPath()));
		assertTrue(new File(folder, "P2.migration").isFile());
	}
}
