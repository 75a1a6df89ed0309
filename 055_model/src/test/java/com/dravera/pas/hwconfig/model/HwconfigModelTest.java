/*
 * Tests of the generated hardware configuration model. The first test builds a device tree through
 * the factory, saves it as XMI to an in-memory stream, loads it back into a new resource set and
 * checks each value it set. The second test checks the enum defaults of freshly created inputs and
 * outputs. The third test numbers modules across containers that are joined only by router links.
 */
package com.dravera.pas.hwconfig.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class HwconfigModelTest {

	private static final HwconfigFactory F = HwconfigFactory.eINSTANCE;

	/**
	 * Registers the XMI factory for every extension under "*", so the memory: URI needs no real
	 * file type; save and load go through streams, so nothing touches a file.
	 */
	private static Resource newResource(ResourceSet set) {
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set.createResource(URI.createURI("memory:/device.hwconfig"));
	}

	@Test
	public void savesAndReloadsThroughFactoryAndResource() throws Exception {
		HardwareDevice device = F.createHardwareDevice();
		device.setConnectorTypeHint(BaseModuleConnectorType.SCREW_TERMINAL);
		device.setCrailTypeHint(BaseModuleCRailType.WITH_CRAIL);
		ModuleContainer container = F.createModuleContainer();
		device.getDeviceParts().add(container);
		IOModule module = F.createIOModule();
		module.setProductClass("773100");
		module.setSlotNumber(3);
		module.setFcuModuleMode(FCUModuleModeType.PULSE_STRETCH_MODE);
		module.setOpenCircuitDetection(OpenCircuitType.YES);
		container.getModules().add(module);
		Input input = F.createInput();
		module.getInputs().add(input);
		Structure structure = F.createStructure();
		structure.setName("X1:I0");
		structure.setDefinedNamePASApplication("EmergencyStop");
		// The process image is set here only so that, after the reload, the test can check that
		// the contained object came back.
		structure.setProcessImage(F.createProcessImage());
		input.getStructures().add(structure);

		Resource out = newResource(new ResourceSetImpl());
		out.getContents().add(device);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, null);
		// The namespace URI in the saved text shows the objects were written under this model's
		// package, which the loader needs in order to find the factory again.
		assertTrue(bytes.toString("UTF-8").contains(HwconfigPackage.eNS_URI));

		// A new resource set makes the load build new objects instead of handing back the ones
		// that were saved.
		Resource in = newResource(new ResourceSetImpl());
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);
		HardwareDevice loaded = (HardwareDevice) in.getContents().get(0);
		assertSame(BaseModuleConnectorType.SCREW_TERMINAL, loaded.getConnectorTypeHint());
		assertSame(BaseModuleCRailType.WITH_CRAIL, loaded.getCrailTypeHint());
		IOModule loadedModule = (IOModule) loaded.getDeviceParts().get(0).getModules().get(0);
		assertEquals("773100", loadedModule.getProductClass());
		assertEquals(3, loadedModule.getSlotNumber());
		assertSame(FCUModuleModeType.PULSE_STRETCH_MODE, loadedModule.getFcuModuleMode());
		assertSame(OpenCircuitType.YES, loadedModule.getOpenCircuitDetection());
		// the variables' features are numbered after the interface model they extend
		Structure loadedStructure = loadedModule.getInputs().get(0).getStructures().get(0);
		assertEquals("EmergencyStop", loadedStructure.getDefinedNamePASApplication());
		// Reads the same value reflectively, so the feature ID and the generated getter must
		// agree.
		assertEquals("EmergencyStop", loadedStructure.eGet(HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE__DEFINED_NAME_PAS_APPLICATION));
		assertTrue(loadedStructure.getProcessImage() != null);
	}

	@Test
	public void enumDefaultsComeFromTheirLiterals() {
		Input input = F.createInput();
		// the package's default literals ("24v", "Latch function") name these constants
		assertSame(TestPulseType.TESTPULSE_24V, input.getTestPulse());
		assertSame(INCFunctionType.EXT_LATCH_FUNCTION, input.getPeriodMeasuringLatchFunctioning());
		assertSame(SwitchOnType.MANUFACTURER_SWITCHON, F.createOutput().getSwitchonValue());
	}

	@Test
	public void modulesBehindALinkedRouterTakeTheNextLogicalPositions() {
		ModuleContainer head = F.createModuleContainer();
		ModuleContainer first = F.createModuleContainer();
		ModuleContainer second = F.createModuleContainer();
		RouterModule router = F.createRouterModule();
		RouterLinkModule firstLink = F.createRouterLinkModule();
		RouterLinkModule secondLink = F.createRouterLinkModule();
		IOModule behindSecond = F.createIOModule();
		head.getModules().add(F.createIOModule());
		head.getModules().add(router);
		first.getModules().add(firstLink);
		first.getModules().add(F.createIOModule());
		second.getModules().add(secondLink);
		second.getModules().add(behindSecond);
		// The containers hold none of each other; these two link references are the only path from
		// head to the modules in first and second.
		router.setLink(firstLink);
		firstLink.setLink(secondLink);

		// The expected values fit numbering from 0: head's two modules get 0 and 1, first's get 2
		// and 3, second's get 4 and 5, and the returned 6 is the next free position.
		assertEquals(6, head.assignLogicalPostions(0));
		assertEquals(4, secondLink.getLogicalPosition());
		assertEquals(5, behindSecond.getLogicalPosition());
	}
}
