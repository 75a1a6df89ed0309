/*
 * Saves a program with several attributes set and one runtime program to a .prog file. It then
 * reloads the file through a second resource set and checks that each value and the contained
 * runtime program come back.
 */
package com.dravera.pas.iec1131.model;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProgramModelPersistenceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static ResourceSet newResourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// Only the "prog" extension is mapped to XMI, so the file below must end in .prog for this
		// factory to be used.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("prog", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(ProgPackage.eNS_URI, ProgPackage.eINSTANCE);
		return set;
	}

	@Test
	public void programSavedAndReloadedKeepsItsAttributesAndChildren() throws Exception {
		Program program = ProgFactory.eINSTANCE.createProgram();
		program.setDisplayName("Main");
		program.setType(ProgramType.FUNCTION_BLOCK_LITERAL);
		program.setSourceFileLocation("Main.st");
		program.setReviewerName("reviewer");
		RuntimeProgram runtime = ProgFactory.eINSTANCE.createRuntimeProgram();
		runtime.setDisplayName("Main_T1");
		// The runtime program is contained by the program, so it is written into the same file and
		// counts as one after the reload.
		program.getRuntimePrograms().add(runtime);
		URI uri = URI.createFileURI(new File(tmp.getRoot(), "model.prog").getAbsolutePath());
		Resource out = newResourceSet().createResource(uri);
		out.getContents().add(program);
		out.save(null);

		// A second resource set is used, so the loaded program is a new object read from the file
		// and not the one built above.
		Resource in = newResourceSet().getResource(uri, true);
		Program loaded = (Program) in.getContents().get(0);
		assertEquals("Main", loaded.getDisplayName());
		assertEquals(ProgramType.FUNCTION_BLOCK_LITERAL, loaded.getType());
		assertEquals("Main.st", loaded.getSourceFileLocation());
		assertEquals("reviewer", loaded.getReviewerName());
		assertEquals(1, loaded.getRuntimePrograms().size());
		assertEquals("Main_T1", loaded.getRuntimePrograms().get(0).getDisplayName());
	}
}
