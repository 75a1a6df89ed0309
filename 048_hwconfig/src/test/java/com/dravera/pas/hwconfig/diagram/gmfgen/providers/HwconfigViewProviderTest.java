/*
 * Registers HwconfigViewProvider with ViewService and builds a diagram for a hardware device
 * holding one module container. It then creates the container's node view and checks the view's
 * type, its single compartment child, and that the compartment's element is the container. The
 * expected type strings are checked as given.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.providers;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigCreationTest;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import org.eclipse.gmf.runtime.common.core.service.ProviderPriority;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The view of a module container on the hardware configuration diagram holds the compartment its
 * modules are shown in.
 */
public class HwconfigViewProviderTest {

	/**
	 * EMF plug-ins start first through the shared helper, then the provider is added at lowest
	 * priority.
	 */
	@BeforeClass
	public static void registerProvider() throws Exception {
		HwconfigCreationTest.startEmfPlugins();
		ViewService.getInstance().addProvider(ProviderPriority.LOWEST, new HwconfigViewProvider());
	}

	@Test
	public void moduleContainerViewHoldsItsModulesCompartment() {
		HardwareDevice device = HwconfigFactory.eINSTANCE.createHardwareDevice();
		ModuleContainer container = HwconfigFactory.eINSTANCE.createModuleContainer();
		// Adds the container to the device's parts before any views are made.
		device.getDeviceParts().add(container);
		Diagram diagram = ViewService.createDiagram(device, "Hwconfig", HwconfigDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);

		// Creates the node with no semantic hint, at index -1, and persisted.
		View containerView = ViewService.getInstance().createNode(new EObjectAdapter(container), diagram, null, -1, true,
				HwconfigDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);

		assertEquals("1001", containerView.getType());
		assertEquals(1, containerView.getChildren().size());
		assertEquals("5001", ((View) containerView.getChildren().get(0)).getType());
		// The compartment view shares the container as its element, with no separate model object.
		assertEquals(container, ((View) containerView.getChildren().get(0)).getElement());
	}
}
