/*
 * Checks that a program added to a POU container but stored in a resource of its own comes back
 * under the container. Only the container's file is reopened, in a fresh resource set.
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

/**
 * 078 writes each POU to its own file beside the POU container's file (src/&lt;id&gt;.pouxmi) and then
 * saves the container's resource; a reopened project finds its POUs through that file.
 */
public class POUContainerPersistenceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static ResourceSet newResourceSet() {
		ResourceSet set = new ResourceSetImpl();
		// "*" maps every file extension to XMI, so both file names load. The package is registered
		// so that the saved namespace resolves on load.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(ProgPackage.eNS_URI, ProgPackage.eINSTANCE);
		return set;
	}

	private URI uri(String name) {
		return URI.createFileURI(new File(tmp.getRoot(), name).getAbsolutePath());
	}

	@Test
	public void aReloadedPOUContainerHoldsThePOUsSavedInItsOwnFiles() throws Exception {
		ResourceSet set = newResourceSet();
		POUContainer container = ProgFactory.eINSTANCE.createPOUContainer();
		set.createResource(uri("c.poucontainerxmi")).getContents().add(container);
		Program pou = ProgFactory.eINSTANCE.createProgram();
		pou.setName("P1");
		container.getContainedObjects().add(pou);
		Resource pouResource = set.createResource(uri("p1.pouxmi"));
		// The program is added to the container first and to its own resource second. The
		// assertions below pass only if it stays under the container while p1.pouxmi is saved
		// separately.
		pouResource.getContents().add(pou);
		pouResource.save(null);
		container.eResource().save(null);

		// A new resource set shares nothing with the first, so the program must be read back from
		// disk.
		POUContainer loaded = (POUContainer) newResourceSet().getResource(uri("c.poucontainerxmi"), true)
				.getContents().get(0);
		assertEquals(1, loaded.getContainedObjects().size());
		assertEquals("P1", ((Program) loaded.getContainedObjects().get(0)).getName());
	}
}
