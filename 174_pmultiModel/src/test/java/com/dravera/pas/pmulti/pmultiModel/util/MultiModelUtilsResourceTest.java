/*
 * Checks that MultiModelUtils.loadResourceForMultiObject creates and saves an empty container
 * resource for a new ProgramsContainer, and that the resource counts as modified once the
 * container is added to it. The project is a proxy that hands out a real resource set and maps
 * source file names into a temporary directory.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class MultiModelUtilsResourceTest {

	/**
	 * A new project's container resource is created and saved empty, then filled by the caller: it
	 * must count as modified then, or the project's save never writes the container.
	 */
	@Test
	public void newContainerResourceIsModifiedOnceFilled() throws Exception {
		File dir = Files.createTempDirectory("multi").toFile();
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// Only getResourceSet and getSrcURI are answered; getSrcURI resolves its name argument
		// inside the temp directory, and any other call returns null.
		IPasProject project = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPasProject.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getResourceSet":
						return set;
					case "getSrcURI":
						return URI.createFileURI(new File(dir, (String) args[0]).getAbsolutePath());
					default:
						return null;
					}
				});
		ProgramsContainer container = PmultiFactory.eINSTANCE.createProgramsContainer();

		Resource res = MultiModelUtils.loadResourceForMultiObject(project, container, MultiModelUtils.ResourceType.CONTAINER);
		// Finding ProgramsContainer.container in the temp directory shows that the resource was
		// saved as soon as it was created.
		assertTrue(new File(dir, "ProgramsContainer.container").exists());
		// Right after that save the resource is not modified.
		assertFalse(res.isModified());

		res.getContents().add(container);
		// Adding the container must set the flag; otherwise a project save that writes only
		// modified resources would skip the container.
		assertTrue(res.isModified());
	}
}
