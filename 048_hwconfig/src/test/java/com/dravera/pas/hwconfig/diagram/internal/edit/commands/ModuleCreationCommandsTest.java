package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigCreationTest;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.RouterModule;
import com.dravera.pas.hwconfig.model.Structure;

import java.io.File;
import java.util.Collections;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.ui.util.ICustomData;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The commands that run after the editor creates a module: an IO module's validity and LED bits go
 * into the device, which is saved and read back with them; a module that already has its remote
 * part gets no second container; a paste of data that holds no copied modules pastes nothing.
 */
public class ModuleCreationCommandsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private HardwareDevice device;
	private ModuleContainer container;
	private TransactionalEditingDomain domain;
	private Resource resource;

	@BeforeClass
	public static void startEmfPlugins() throws Exception {
		HwconfigCreationTest.startEmfPlugins();
	}

	@Before
	public void createDevice() {
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("hwconfig_semantic", new XMIResourceFactoryImpl());
		domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		resource = new XMIResourceFactoryImpl().createResource(
				URI.createFileURI(new File(folder.getRoot(), "device.hwconfig_semantic").getPath()));
		device = HwconfigFactory.eINSTANCE.createHardwareDevice();
		container = HwconfigFactory.eINSTANCE.createModuleContainer();
		device.getDeviceParts().add(container);
		resource.getContents().add(device);
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			protected void doExecute() {
				domain.getResourceSet().getResources().add(resource);
			}
		});
	}

	private CreateElementRequest created(org.eclipse.emf.ecore.EObject module) {
		CreateElementRequest request = new CreateElementRequest(domain, container, null);
		request.setNewElement(module);
		return request;
	}

	@Test
	public void ioModuleBitsGoIntoTheDeviceAndAreSavedWithIt() throws Exception {
		IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
		Input input = HwconfigFactory.eINSTANCE.createInput();
		Structure inStructure = HwconfigFactory.eINSTANCE.createStructure();
		inStructure.setProcessImage(HwconfigFactory.eINSTANCE.createProcessImage());
		HwconfigIMVariable status = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
		inStructure.getProcessImage().getStatus().add(status);
		input.getStructures().add(inStructure);
		module.getInputs().add(input);
		Output output = HwconfigFactory.eINSTANCE.createOutput();
		Structure outStructure = HwconfigFactory.eINSTANCE.createStructure();
		outStructure.setProcessImage(HwconfigFactory.eINSTANCE.createProcessImage());
		HwconfigIMVariable pio = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
		outStructure.getProcessImage().getPio().add(pio);
		output.getStructures().add(outStructure);
		module.getOutputs().add(output);
		HwconfigIMVariableExtension validBit = HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension();
		validBit.setName("in_validBit");
		status.getExtensions().add(validBit);
		HwconfigIMVariableExtension ledBit = HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension();
		ledBit.setName("out_led");
		pio.getExtensions().add(ledBit);

		domain.getCommandStack().execute(new org.eclipse.emf.edit.command.AddCommand(domain, container.getModules(), module));
		new AddValidityBitsToHardwareDevice(domain, "", null, created(module)).execute(new NullProgressMonitor(), null);
		new AddLedBitsToHardwareDevice(domain, "", null, created(module)).execute(new NullProgressMonitor(), null);
		// a second run adds nothing twice
		new AddValidityBitsToHardwareDevice(domain, "", null, created(module)).execute(new NullProgressMonitor(), null);
		assertEquals(Collections.singletonList(validBit), device.getValidityBits());
		assertEquals(Collections.singletonList(ledBit), device.getLedBits());

		resource.save(null);
		HardwareDevice reread = (HardwareDevice) new ResourceSetImpl().getResource(resource.getURI(), true).getContents().get(0);
		IOModule rereadModule = (IOModule) reread.getDeviceParts().get(0).getModules().get(0);
		assertEquals("in_validBit", reread.getValidityBits().get(0).getName());
		assertSame(reread.getValidityBits().get(0),
				rereadModule.getInputs().get(0).getStructures().get(0).getProcessImage().getStatus().get(0).getExtensions().get(0));
		assertEquals("out_led", reread.getLedBits().get(0).getName());
	}

	@Test
	public void linkedRouterModuleGetsNoSecondContainer() throws Exception {
		RouterModule router = HwconfigFactory.eINSTANCE.createRouterModule();
		router.setLink(HwconfigFactory.eINSTANCE.createRouterLinkModule());
		domain.getCommandStack().execute(new org.eclipse.emf.edit.command.AddCommand(domain, container.getModules(), router));

		new CreateRouterLinkModuleContainer(domain, "", null, created(router)).execute(new NullProgressMonitor(), null);

		assertEquals(1, device.getDeviceParts().size());
	}

	@Test
	public void pasteOfDataWithoutModulesPastesNothing() throws Exception {
		View target = NotationFactory.eINSTANCE.createNode();
		target.setElement(container);
		ICustomData data = new ICustomData() {
			public String getFormatType() {
				return "text";
			}

			public byte[] getData() {
				return "no model here".getBytes();
			}
		};
		HwconfigPasteCommand paste = new HwconfigPasteCommand(domain, "Paste", target,
				new java.util.HashMap<String, String>(), new ICustomData[] { data }, null);
		paste.execute(new NullProgressMonitor(), null);

		assertTrue(container.getModules().isEmpty());
		assertTrue(target.getChildren().isEmpty());
		assertTrue(HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(target.getElement()));
	}
}
