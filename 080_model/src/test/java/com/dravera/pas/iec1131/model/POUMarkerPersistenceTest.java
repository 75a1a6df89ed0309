package com.dravera.pas.iec1131.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The interface model refers to a POU's markers inside the POU's file, so the markers are saved with the POU
 * and a reference to one resolves after a reload.
 */
public class POUMarkerPersistenceTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aMarkerIsSavedWithItsPOUAndFoundAgainByItsURI() throws Exception {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Program pou = ProgFactory.eINSTANCE.createProgram();
		Resource resource = set.createResource(URI.createFileURI(new File(tmp.getRoot(), "p1.pouxmi").getAbsolutePath()));
		resource.getContents().add(pou);
		POUMarkerType marker = ProgFactory.eINSTANCE.createPOUMarkerType();
		marker.setInterfaceName("b");
		marker.setLocated(true);
		pou.getMarkers().add(marker);
		URI markerURI = EcoreUtil.getURI(marker);
		assertNotEquals("//@children.-1", markerURI.fragment());
		resource.save(null);

		ResourceSet other = new ResourceSetImpl();
		other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		POUMarker loaded = (POUMarker) other.getEObject(markerURI, true);
		assertEquals("b", loaded.getInterfaceName());
		assertEquals(true, loaded.isLocated());
		assertEquals(1, ((POU) loaded.eContainer()).getMarkers().size());
		// a POU's children are deployable units (013's DeploymentUtils): the markers are not among them
		assertEquals(0, ((POU) loaded.eContainer()).getChildren().size());
	}
}
