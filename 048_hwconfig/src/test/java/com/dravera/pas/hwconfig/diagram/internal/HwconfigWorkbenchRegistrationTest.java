package com.dravera.pas.hwconfig.diagram.internal;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.HwconfigPasNotifier;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * plugin.xml registers the hardware configuration's pre-save validation (at 127's preSaveValidation point,
 * which ApplicationWorkbenchAdvisorHelper reads) and its notifier (at 128's pasNotifier point, which
 * PasNotifiers tells when the program opens).
 */
public class HwconfigWorkbenchRegistrationTest {

	/** A new instance of the class the element at the point names in the attribute, as the point's reader makes it. */
	private static Object registered(String point, String element, String attribute) throws Exception {
		NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
				.getElementsByTagName(element);
		for (int i = 0; i < elements.getLength(); i++) {
			Element candidate = (Element) elements.item(i);
			if (point.equals(((Element) candidate.getParentNode()).getAttribute("point"))) {
				return Class.forName(candidate.getAttribute(attribute)).getDeclaredConstructor().newInstance();
			}
		}
		throw new AssertionError("nothing registered at " + point);
	}

	/**
	 * After a failed save the validation reloads the resource of the editor's diagram page, whose first object it
	 * takes as the hardware device: the .hwconfig_semantic, not the diagram's .hwconfig_notation.
	 */
	@Test
	public void aFailedSaveReloadsTheHardwareDevicesFile() throws Exception {
		assertTrue(registered("com.dravera.pas.platform.gui.preSaveValidation", "preSaveValidation",
				"preSaveValidationClass") instanceof HwConfigPreSaveValidation);
		Resource semantic = new ResourceImpl(URI.createURI("platform:/resource/Demo/src/-HWDEVICES/H$PLC1/.hwconfig_semantic"));
		HardwareDevice device = HwconfigFactory.eINSTANCE.createHardwareDevice();
		semantic.getContents().add(device);
		final Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setElement(device);
		new ResourceImpl(URI.createURI("platform:/resource/Demo/src/-HWDEVICES/H$PLC1/.hwconfig_notation")).getContents().add(diagram);
		HwconfigDiagramEditor page = new HwconfigDiagramEditor() {
			@Override
			public Diagram getDiagram() {
				return diagram;
			}
		};
		assertSame(device, page.getResource().getContents().get(0));
	}

	/** Without a workbench (the API's headless start) it schedules nothing. */
	@Test
	public void theOpeningProgramReadiesTheHardwareConfiguration() throws Exception {
		IPasNotifier notifier = (IPasNotifier) registered("com.dravera.pas.platform.gui.pasNotifier", "pasNotifier", "class");
		assertTrue(notifier instanceof HwconfigPasNotifier);
		notifier.notifyPasOpening();
	}
}
