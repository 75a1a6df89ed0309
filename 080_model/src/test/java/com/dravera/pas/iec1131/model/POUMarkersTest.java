package com.dravera.pas.iec1131.model;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.junit.Test;

/**
 * A POU's interface markers are held by the POU: 078 finds a marker's POU through eContainer(), and
 * the interface model services find its project through its resource.
 */
public class POUMarkersTest {

	@Test
	public void aMarkerAddedToAPOUIsContainedInItAndInItsResource() {
		Program pou = ProgFactory.eINSTANCE.createProgram();
		Resource resource = new XMIResourceImpl(URI.createPlatformResourceURI("/Demo/src/P1.pouxmi", true));
		resource.getContents().add(pou);
		POUMarker marker = ProgFactory.eINSTANCE.createPOUMarkerType();

		pou.getMarkers().add(marker);
		assertSame(pou, marker.eContainer());
		assertSame(resource, marker.eResource());

		pou.getMarkers().remove(marker);
		assertNull(marker.eContainer());
	}
}
