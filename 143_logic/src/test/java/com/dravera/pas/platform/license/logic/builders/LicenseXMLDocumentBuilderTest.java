/*
 * Builds the licence document for a device named Dev1 whose tool is running, in a project named
 * Demo. It checks the document's name and that its licence state reads licenced.
 */
package com.dravera.pas.platform.license.logic.builders;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.dm.projectlicence.SSPLicenceDocument;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The licence document of each device: a local runtime (the device the tool runs on, not an OPC
 * server) is written licensed without asking the project's licence.
 */
public class LicenseXMLDocumentBuilderTest {

	@Test
	public void localRuntimeIsWrittenLicensed() {
		// A JDK dynamic proxy implements IPasProject: getName answers "Demo" and every other
		// method returns null, which would throw NullPointerException for any method returning a
		// primitive.
		IPasProject project = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPasProject.class }, (proxy, method, args) -> "getName".equals(method.getName()) ? "Demo" : null);
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("Dev1");
		// The running tool makes this device the local runtime, the case under test.
		device.setToolRunning(true);

		SSPDocumentType doc = new LicenseXMLDocumentBuilder().createLicense(project, device);
		// The expected name is computed by the same utility from "Demo" and "Dev1", so the test
		// follows whatever format it produces.
		assertEquals(SspBuildSystemIdUtils.getLicenseDocumentName("Demo", "Dev1"), DocumentUtils.getDocumentName(doc));
		// The content is taken out of the any slot and cast; content of another type fails with
		// ClassCastException.
		SSPLicenceDocument licence = (SSPLicenceDocument) doc.getDocumentContent().getDocumentContentAny().getAny();
		assertEquals("licenced", licence.getLicenceState().getValue());
	}
}
