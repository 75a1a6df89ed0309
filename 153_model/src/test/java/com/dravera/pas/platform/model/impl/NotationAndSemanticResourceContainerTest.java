/*
 * Saves a folder to a ".semantic" file and loads that file into a container. It then checks that
 * the container serves the resource from its stored bytes and returns nothing for the notation
 * resource it never loaded. It also checks that save writes edits back into the same bytes.
 */
package com.dravera.pas.platform.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.model.Folder;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.NotationAndSemanticResourceContainer;

import java.io.File;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * A container keeps a whole resource in the byte array named by the resource's file extension and
 * reads it back from there.
 */
public class NotationAndSemanticResourceContainerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aLoadedResourceIsKeptInItsFeatureAndReadBack() throws Exception {
		// The extension is registered in the global registry, so every resource set, not only the
		// one built here, reads .semantic files as XMI.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("semantic", new XMIResourceFactoryImpl());
		ResourceSet set = new ResourceSetImpl();
		set.getPackageRegistry().put(FrameworkPackage.eNS_URI, FrameworkPackage.eINSTANCE);
		URI uri = URI.createFileURI(new File(tmp.getRoot(), "block.semantic").getAbsolutePath());
		Resource file = set.createResource(uri);
		Folder folder = FrameworkFactory.eINSTANCE.createFolder();
		folder.setName("inside");
		file.getContents().add(folder);
		file.save(Collections.emptyMap());

		NotationAndSemanticResourceContainer container = FrameworkFactory.eINSTANCE
				.createNotationAndSemanticResourceContainer();
		// The container chooses its semantic array from the URI's extension; no notation file was
		// loaded, so that array stays null.
		container.loadResource(uri, set);
		assertNotNull(container.getSemantic());
		assertNull(container.getNotation());

		// The resource is rebuilt from the stored bytes, so the folder name saved to the file is
		// read back.
		Resource readBack = container.getResource(uri, false);
		assertEquals("inside", ((Folder) readBack.getContents().get(0)).getName());
		// Swapping the extension to notation points at the empty array, so no resource is
		// returned.
		assertNull(container.getResource(uri.trimFileExtension().appendFileExtension("notation"), false));

		((Folder) readBack.getContents().get(0)).setName("changed");
		// Save writes the edited resource back into the semantic array; decoding that array as
		// UTF-8 shows the new name.
		container.save();
		assertTrue(new String(container.getSemantic(), "UTF-8").contains("changed"));
	}
}
