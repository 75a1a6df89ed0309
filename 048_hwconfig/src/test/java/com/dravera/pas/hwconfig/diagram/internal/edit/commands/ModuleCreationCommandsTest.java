/*
 * Each test starts from a device holding one empty module container, saved in an XMI resource in a
 * temporary folder and registered with a transactional editing domain. A test adds a module
 * through the domain's command stack, as the editor would. It then executes one post-creation
 * command directly, handing it a CreateElementRequest whose new element is that module. The IO
 * module test also saves the device and reads it back in a separate resource set, to check that
 * the new bits persist as references. The paste test runs HwconfigPasteCommand on a view of the
 * container with clipboard data that holds only text.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigCreationTest;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.RouterModule;
import com.dravera.pas.hwconfig.model.Structure;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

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
import org.osgi.framework.BundleContext;

/**
 * The commands that run after the editor creates a module: an IO module gets its validity and LED
 * bits (as a module added through the API does), which go into the device, saved and read back with it; a module that already has its remote
 * part gets no second container; a paste of data that holds no copied modules pastes nothing.
 */
public class ModuleCreationCommandsTest {

	/**
	 * Gives each test a fresh directory, which JUnit deletes after the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The four fields are rebuilt by createDevice before every test, so no test sees another's
	 * model.
	 */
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
		// Registers the XMI factory for the file extension in the global registry. The new
		// ResourceSetImpl used for reading back then finds a factory for device.hwconfig_semantic.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("hwconfig_semantic", new XMIResourceFactoryImpl());
		domain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		// The resource comes straight from the factory rather than from a resource set; it joins
		// the domain's resource set below.
		resource = new XMIResourceFactoryImpl().createResource(
				URI.createFileURI(new File(folder.getRoot(), "device.hwconfig_semantic").getPath()));
		device = HwconfigFactory.eINSTANCE.createHardwareDevice();
		container = HwconfigFactory.eINSTANCE.createModuleContainer();
		device.getDeviceParts().add(container);
		resource.getContents().add(device);
		// Adds the resource inside a RecordingCommand so the change runs in a write transaction of
		// the domain.
		domain.getCommandStack().execute(new RecordingCommand(domain) {
			protected void doExecute() {
				domain.getResourceSet().getResources().add(resource);
			}
		});
	}

	/**
	 * The request names the domain and the container, with a null element type. setNewElement
	 * marks the given object as the created element that the commands under test act on.
	 */
	private CreateElementRequest created(org.eclipse.emf.ecore.EObject module) {
		CreateElementRequest request = new CreateElementRequest(domain, container, null);
		request.setNewElement(module);
		return request;
	}

	@Test
	public void failsafeModuleGetsItsBitsInTheDeviceAndSavedWithIt() throws Exception {
		// Starts the model plug-in with a BundleContext proxy that answers null to every call.
		new HwconfigModelPlugin().start((BundleContext) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { BundleContext.class }, (p, m, a) -> null));
		// as the palette creates the catalogue's FS Digital I/O 4DI/4DO (device id 0xE00): no bits yet
		IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
		module.setProductClass("312220");
		module.setMetaData(HwconfigFactory.eINSTANCE.createModuleMetaData());
		// One input structure holds a single pii variable and one output structure a single pio
		// variable. The validity bit is expected to end up among the pii variable's extensions.
		Input input = HwconfigFactory.eINSTANCE.createInput();
		Structure inStructure = HwconfigFactory.eINSTANCE.createStructure();
		inStructure.setProcessImage(HwconfigFactory.eINSTANCE.createProcessImage());
		HwconfigIMVariable pii = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
		inStructure.getProcessImage().getPii().add(pii);
		input.getStructures().add(inStructure);
		module.getInputs().add(input);
		Output output = HwconfigFactory.eINSTANCE.createOutput();
		Structure outStructure = HwconfigFactory.eINSTANCE.createStructure();
		outStructure.setProcessImage(HwconfigFactory.eINSTANCE.createProcessImage());
		HwconfigIMVariable pio = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
		outStructure.getProcessImage().getPio().add(pio);
		output.getStructures().add(outStructure);
		module.getOutputs().add(output);

		// The module is in the container before the post-creation commands run, as it is after the
		// editor's creation.
		domain.getCommandStack().execute(new org.eclipse.emf.edit.command.AddCommand(domain, container.getModules(), module));
		// Both commands get an empty label and null for their third argument. Each runs with a
		// NullProgressMonitor and no adaptable.
		new AddValidityBitsToHardwareDevice(domain, "", null, created(module)).execute(new NullProgressMonitor(), null);
		new AddLedBitsToHardwareDevice(domain, "", null, created(module)).execute(new NullProgressMonitor(), null);
		// Exactly one validity bit and one LED bit are expected, with these names.
		assertEquals(Collections.singletonList("input.valid:x:0"), names(device.getValidityBits()));
		// The device's validity bit list equals the pii variable's extension list. The device
		// therefore holds the same extension objects that the variable contains.
		assertEquals(pii.getExtensions(), device.getValidityBits());
		assertEquals(Collections.singletonList("led:fsen:x:0"), names(device.getLedBits()));

		resource.save(null);
		// A new ResourceSetImpl re-reads the file, so nothing is shared with the in-memory model.
		HardwareDevice reread = (HardwareDevice) new ResourceSetImpl().getResource(resource.getURI(), true).getContents().get(0);
		IOModule rereadModule = (IOModule) reread.getDeviceParts().get(0).getModules().get(0);
		// assertSame after loading shows the device's validity bit was saved as a reference to the
		// extension under the variable, not as a separate copy.
		assertSame(reread.getValidityBits().get(0),
				rereadModule.getInputs().get(0).getStructures().get(0).getProcessImage().getPii().get(0).getExtensions().get(0));
		assertEquals("led:fsen:x:0", reread.getLedBits().get(0).getName());
	}

	private static List<String> names(List<HwconfigIMVariableExtension> bits) {
		return bits.stream().map(HwconfigIMVariableExtension::getName).collect(Collectors.toList());
	}

	@Test
	public void linkedRouterModuleGetsNoSecondContainer() throws Exception {
		// The router already has its link module before the creation command runs.
		RouterModule router = HwconfigFactory.eINSTANCE.createRouterModule();
		router.setLink(HwconfigFactory.eINSTANCE.createRouterLinkModule());
		domain.getCommandStack().execute(new org.eclipse.emf.edit.command.AddCommand(domain, container.getModules(), router));

		new CreateRouterLinkModuleContainer(domain, "", null, created(router)).execute(new NullProgressMonitor(), null);

		// The device keeps only the container made in createDevice.
		assertEquals(1, device.getDeviceParts().size());
	}

	@Test
	public void pasteOfDataWithoutModulesPastesNothing() throws Exception {
		// The target view refers to the container and has no diagram around it.
		View target = NotationFactory.eINSTANCE.createNode();
		target.setElement(container);
		// Custom data of format "text" whose bytes hold no serialized model.
		ICustomData data = new ICustomData() {
			public String getFormatType() {
				return "text";
			}

			public byte[] getData() {
				return "no model here".getBytes();
			}
		};
		// The command gets an empty string map and null as its last argument.
		HwconfigPasteCommand paste = new HwconfigPasteCommand(domain, "Paste", target,
				new java.util.HashMap<String, String>(), new ICustomData[] { data }, null);
		paste.execute(new NullProgressMonitor(), null);

		assertTrue(container.getModules().isEmpty());
		assertTrue(target.getChildren().isEmpty());
		// The view still refers to a ModuleContainer after the paste.
		assertTrue(HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(target.getElement()));
	}
}
