package com.dravera.pas.platform.interaspect.mapping.project.tree;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.ProjectsType;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Import DDT reads the file that Export Mappings to DDT writes; a file that holds no DDT ends the
 * import with a RuntimeException, which the dialog shows as its error.
 */
public class DdtImportFileTest {

	private static final String EXPORTED = "<?xml version=\"1.0\" encoding=\"ASCII\"?>\n" //$NON-NLS-1$
			+ "<Ddt:ProjectsType xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:Ddt=\"" + DdtPackage.eNS_URI + "\">\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "  <project name=\"Plant\" active=\"true\" model=\"component\" persistence=\"false\">\n" //$NON-NLS-1$
			+ "    <deployment><resMapping/><mapping/></deployment>\n" //$NON-NLS-1$
			+ "  </project>\n</Ddt:ProjectsType>\n"; //$NON-NLS-1$

	@Test
	public void theExportedFileLoadsWithItsProjects() throws Exception {
		DdtPackage.eINSTANCE.eClass();
		File ddt = File.createTempFile("export", ".xml"); //$NON-NLS-1$ //$NON-NLS-2$
		Files.write(ddt.toPath(), EXPORTED.getBytes(StandardCharsets.US_ASCII));
		Ecore2EngModel model = new Ecore2EngModel(ddt.getParent(), "Imported"); //$NON-NLS-1$
		model.loadFromFile(ddt.getPath());
		Field field = Ecore2EngModel.class.getDeclaredField("projectsType"); //$NON-NLS-1$
		field.setAccessible(true);
		ProjectsType projects = (ProjectsType) field.get(model);
		assertEquals(1, projects.getProject().size());
		assertEquals("Plant", projects.getProject().get(0).getName()); //$NON-NLS-1$
	}

	@Test(expected = RuntimeException.class)
	public void aMissingFileFailsTheImport() throws Exception {
		File dir = Files.createTempDirectory("ddt").toFile(); //$NON-NLS-1$
		new Ecore2EngModel(dir.getPath(), "Imported").loadFromFile(new File(dir, "none.xml").getPath()); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
