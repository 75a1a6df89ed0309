/*
 * Checks two behaviours of the PROFINET model. First, a configuration holding one module with an
 * input data point and one enabled diagnostic element is saved to an XMI file and read back
 * through a separate resource set, and keeps its values. Second, the interface link resolver masks
 * the slid of a link when it shows that link as unresolved.
 */
package com.dravera.pas.profinet.model.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profinet.model.model.logicaladdress.ProfinetIInterfaceLinkResolver;

import java.io.File;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class ProfinetModelTest {

	@Test
	public void aConfigurationWithAModuleAndDiagnosticsSurvivesSaveAndReload() throws Exception {
		// The graph set up here holds one value of each kind that the reload checks assert: the
		// cycle time, the module slid, the data point's name and input flag, and the diagnostic
		// key and enabled flag.
		ProfinetConfiguration config = ProfinetFactory.eINSTANCE.createProfinetConfiguration();
		config.setCycletime("Auto");
		ProfinetModuleCCA module = ProfinetFactory.eINSTANCE.createProfinetModuleCCA();
		module.setSlid("0123");
		ProfinetIOPoint point = ProfinetFactory.eINSTANCE.createProfinetIOPoint();
		point.setInterfaceName("InputData");
		point.setInput(true);
		module.setDatapoint(point);
		config.getModules().add(module);
		ProfinetDiagnosticGroup diagnostics = ProfinetFactory.eINSTANCE.createProfinetDiagnosticGroup();
		ProfinetDiagnosticElement element = ProfinetFactory.eINSTANCE.createProfinetDiagnosticElement();
		element.setKey(ProfinetDiagnosticEnum.ERR_ON_MODULEBUS);
		element.setEnabled(true);
		diagnostics.getProfinetDiagnostics().add(element);
		config.setDiagnosticGroup(diagnostics);

		// deleteOnExit removes the temporary file when the JVM exits, not at the end of this test.
		File file = File.createTempFile("profinet", ".xmi");
		file.deleteOnExit();
		ResourceSetImpl set = new ResourceSetImpl();
		// Mapping the wildcard extension to the XMI factory lets this resource set save to the
		// temporary file whatever its suffix.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource resource = set.createResource(URI.createFileURI(file.getPath()));
		resource.getContents().add(config);
		resource.save(null);

		// A fresh resource set holds no cached copy of the resource, so getResource with loading
		// enabled has to parse the file. The asserts therefore check what was stored rather than
		// the objects built above.
		ResourceSetImpl other = new ResourceSetImpl();
		other.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// The configuration was the only root added before saving, so it is at index 0 of the
		// reloaded contents.
		ProfinetConfiguration reloaded = (ProfinetConfiguration) other.getResource(URI.createFileURI(file.getPath()), true).getContents().get(0);
		assertEquals("Auto", reloaded.getCycletime());
		ProfinetModuleCCA reloadedModule = (ProfinetModuleCCA) reloaded.getModules().get(0);
		assertEquals("0123", reloadedModule.getSlid());
		assertEquals("InputData", reloadedModule.getDatapoint().getInterfaceName());
		assertTrue(reloadedModule.getDatapoint().isInput());
		ProfinetDiagnosticElement reloadedElement = reloaded.getDiagnosticGroup().getProfinetDiagnostics().get(0);
		assertEquals(ProfinetDiagnosticEnum.ERR_ON_MODULEBUS, reloadedElement.getKey());
		assertTrue(reloadedElement.isEnabled());
	}

	@Test
	public void anUnresolvedLinkIsShownWithItsSlidMasked() {
		Link fullLink = new Link("device:-/Dev1:device/profinet:profinet/0123:IB/InputData:IB");
		String shown = new ProfinetIInterfaceLinkResolver().getDisplayableFormat(null,
				DisplayFormat.USER_READABLE_UNRESOLVED_LINK, new DeviceDomainLogAddrTuple(null, null, fullLink));
		// Only the slid in the module segment is masked: "0123:IB" becomes "<?>:IB". The device,
		// profinet and InputData segments, and each segment's type suffix, stay as they were.
		assertEquals("device:-/Dev1:device/profinet:profinet/<?>:IB/InputData:IB", shown);
	}
}
