package com.dravera.pas.automap.io2profibus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.automap.io2profibus.utils.ProfibusAutomapUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.AllChangesResourceSetListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profisafe.ui.Activator;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.validation.internal.EMFModelValidationPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * The automap as the wizard's action runs it: the handler rebuilds the device's PROFIBUS
 * configuration in the project's editing domain, telling the PROFIsafe side when it starts and ends;
 * the wizard's page refuses a selection that needs more than 80 PROFIBUS modules. The module data
 * is the test's static data (/hwconfig/static/TEST4DI_default.properties: a 4-input ST digital
 * module), and the PROFIBUS module catalog is the one the model bundle ships.
 */
public class ProfibusAutomapHandlerTest {

	private static final String DOMAIN_ID = "test.automap.domain"; //$NON-NLS-1$

	private static TransactionalEditingDomain ted;

	private final List<String> events = new ArrayList<String>();

	private final Activator.IAutoMapListener listener = new Activator.IAutoMapListener() {
		public void autoMapStarted() {
			events.add("started");
		}

		public void autoMapFinished() {
			events.add("finished");
		}
	};

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(ProfibusAutomapHandlerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/** The workspace editing domain and one active project, as the program holds them. */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	@BeforeClass
	public static void installProject() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
		}
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFModelValidationPlugin.getPlugin() == null) {
			new EMFModelValidationPlugin.Implementation().start(context("org.eclipse.emf.validation"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain();
		TransactionalEditingDomain.Registry.INSTANCE.add(DOMAIN_ID, ted);
		PlatformTransactionUtils.setTedProvider(proxy(ITedProvider.class, (p, m, a) -> "getDomainID".equals(m.getName()) ? DOMAIN_ID : ted));
		Object model = FrameworkFactory.eINSTANCE.createProject();
		// the project's folder, whose src/NonCRC holds its interface model files
		File folder = Files.createTempDirectory("automapProject").toFile();
		new File(folder, "src/NonCRC").mkdirs();
		Map<Object, Object> mapped = new HashMap<Object, Object>();
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> {
			switch (m.getName()) {
			case "isActive": return true;
			case "getTransactionalEditingDomain": return ted;
			case "getModel": return model;
			case "mapObject": return mapped.put(a[0].getClass(), a[0]);
			case "getMappedObject": return mapped.get(a[0]);
			case "getSrcURI": return URI.createFileURI(new File(folder, "src/" + a[0]).getPath());
			case "getFolder": return proxy(IFolder.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(folder, (String) a[0]).getPath()) : null);
			}
			return m.getReturnType() == boolean.class ? (Object) false : null;
		});
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getPasProject".equals(m.getName()) ? project
						: "getWorkspaceEditingDomain".equals(m.getName()) ? ted
						: "getOperationHistory".equals(m.getName()) ? OperationHistoryFactory.getOperationHistory()
						: m.getReturnType() == boolean.class ? (Object) false : null));
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("interfaceModel", new XMIResourceFactoryImpl());
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("connectionModel", new XMIResourceFactoryImpl());
		URIConverter.URI_MAP.put(URI.createURI(ProfibusDomainLogic.MODULE_CATALOG_URI),
				URI.createURI(ProfibusDomainLogic.class.getResource("/model/profibusModules.xmi").toString()));
		new HwconfigModelPlugin().start(proxy(BundleContext.class, (p, m, a) -> null));
	}

	@Before
	public void listen() {
		Activator.getDefault().addAutoMapListener(listener);
	}

	@After
	public void stopListening() {
		Activator.getDefault().removeAutoMapListener(listener);
	}

	private static ExecutionEvent event(Object defaultVariable) {
		return new ExecutionEvent(null, new HashMap<String, String>(), null, new EvaluationContext(null, defaultVariable));
	}

	/**
	 * The configuration the wizard warned about is replaced: the 4-input module's inputs go out on
	 * one 8-bit output slot (8OX, from the module catalog), whose points are in the interface model
	 * (the PROFIBUS aspect, under the configuration's id, beside its valid bit) for the mappings, and
	 * the configuration is saved.
	 */
	@Test
	public void automapReplacesTheExistingConfiguration() throws Exception {
		File file = new File(Files.createTempDirectory("automap").toFile(), "Device1.profibus");
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		for (int i = 0; i < 2; i++) {
			ProfibusModule old = ProfibusFactory.eINSTANCE.createProfibusModule();
			old.getInputs().add(ProfibusFactory.eINSTANCE.createProfibusInput());
			configuration.getModules().add(old);
		}
		addToResource(configuration, 78, file);

		ProfibusAutomapHandler handler = new ProfibusAutomapHandler();
		handler.setIoModulesToMap(fourInputModules(1));
		handler.execute(event(configuration));

		assertEquals(1, configuration.getModules().size());
		assertEquals("8OX", configuration.getModules().get(0).getName());
		assertEquals(8, configuration.getModules().get(0).getOutputs().size());
		assertEquals(79, configuration.getModulesRemaining());
		ProfibusModule slot = configuration.getModules().get(0);
		assertEquals(10, IAMServicesControllerImpl.getInstance(configuration)
				.getInterfacesByAspectIDandEditorID(ProfibusDomainLogic.PROFIBUS_ASPECT_ID, configuration.getId()).size());
		assertEquals(slot.getOutputs().get(7), slot.getOutputs().get(7).getContainingICMInterface().getContainedDomainObject());
		ResourceSetImpl reader = new ResourceSetImpl();
		reader.getResourceFactoryRegistry().getExtensionToFactoryMap().put("profibus", new XMIResourceFactoryImpl());
		ProfibusConfiguration saved = (ProfibusConfiguration) reader.getResource(URI.createFileURI(file.getPath()), true).getContents().get(0);
		assertEquals("8OX", saved.getModules().get(0).getName());
		assertEquals(Arrays.asList("started", "finished"), events);
	}

	/**
	 * With the interface-model listener the program joins to its editing domain (136's, whose
	 * pre-commit trigger is a command wrapping an operation), the automap's last step, flushing the
	 * command stack, disposes that trigger once: the automap ends without an error.
	 */
	@Test
	public void automapWithTheInterfaceModelListenerEndsWithoutError() throws Exception {
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		addToResource(configuration, 80, new File(Files.createTempDirectory("automap").toFile(), "Device2.profibus"));
		AllChangesResourceSetListener iamListener = new AllChangesResourceSetListener();
		ted.addResourceSetListener(iamListener);
		try {
			for (int run = 0; run < 2; run++) {
				ProfibusAutomapHandler handler = new ProfibusAutomapHandler();
				handler.setIoModulesToMap(fourInputModules(1));
				handler.execute(event(configuration));
			}
		} finally {
			ted.removeResourceSetListener(iamListener);
		}
		assertEquals(1, configuration.getModules().size());
		assertEquals(Arrays.asList("started", "finished", "started", "finished"), events);
	}

	/**
	 * With no module ticked the automap deletes the configuration's slots, and their points leave the
	 * interface model as the slots' addition put them in, so the next activation finds none left.
	 */
	@Test
	public void automapWithoutModulesTakesTheSlotsOutOfTheInterfaceModel() throws Exception {
		ProfibusConfiguration configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		addToResource(configuration, 80, new File(Files.createTempDirectory("automap").toFile(), "Device3.profibus"));
		for (ArrayList<Module> modules : Arrays.asList(fourInputModules(1), new ArrayList<Module>())) {
			ProfibusAutomapHandler handler = new ProfibusAutomapHandler();
			handler.setIoModulesToMap(modules);
			handler.execute(event(configuration));
		}
		assertTrue(configuration.getModules().isEmpty());
		// the valid bit's alone
		assertEquals(1, IAMServicesControllerImpl.getInstance(configuration)
				.getInterfacesByAspectIDandEditorID(ProfibusDomainLogic.PROFIBUS_ASPECT_ID, configuration.getId()).size());
	}

	/**
	 * Puts the configuration, with room for the given modules and 244 bytes each way, into a
	 * resource of the editing domain saved to the file.
	 */
	private void addToResource(final ProfibusConfiguration configuration, final int modulesRemaining, File file) {
		ted.getResourceSet().getResourceFactoryRegistry().getExtensionToFactoryMap().put("profibus", new XMIResourceFactoryImpl());
		final Resource target = ted.getResourceSet().createResource(URI.createFileURI(file.getPath()));
		ted.getCommandStack().execute(new RecordingCommand(ted) {
			@Override
			protected void doExecute() {
				configuration.setModulesRemaining(modulesRemaining);
				configuration.setMaxInputBytes(244);
				configuration.setMaxOutputBytes(244);
				// the standard valid bit an input slot left behind, which keeps the interface model's
				// root from emptying (its file, which the delete of an empty root reads, needs a workspace)
				ProfibusDomainLogic.createStandardValidBit(configuration);
				target.getContents().add(configuration);
			}
		});
	}

	/** Without a device or configuration the automap fails, and the PROFIsafe side is still told it ended. */
	@Test
	public void automapWithoutConfigurationFailsAndReportsTheEnd() throws Exception {
		try {
			new ProfibusAutomapHandler().execute(event("no device"));
			fail("automap ran without a PROFIBUS configuration");
		} catch (RuntimeException expected) {
			assertEquals(Arrays.asList("started", "finished"), events);
		}
	}

	private static ArrayList<Module> fourInputModules(int count) {
		HwconfigFactory f = HwconfigFactory.eINSTANCE;
		HardwareDevice device = f.createHardwareDevice();
		ModuleContainer container = f.createModuleContainer();
		device.getDeviceParts().add(container);
		ArrayList<Module> modules = new ArrayList<Module>();
		for (int i = 0; i < count; i++) {
			IOModule module = f.createIOModule();
			module.setProductClass("TEST4DI");
			module.setMetaData(f.createModuleMetaData());
			for (int j = 0; j < 4; j++) {
				module.getInputs().add(f.createInput());
			}
			container.getModules().add(module);
			modules.add(module);
		}
		return modules;
	}

	/** Inputs of 244 bytes and one bit more exceed the 244 bytes PROFIBUS takes: the last bit needs a byte of its own. */
	@Test
	public void aPartlyUsedByteCountsTowardsTheInputLimit() {
		Module module = fourInputModules(1).get(0);
		Structure structure = HwconfigFactory.eINSTANCE.createStructure();
		for (int i = 0; i < 244 * 8 + 1; i++) {
			HwconfigIMVariable bit = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
			bit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
			bit.setSafetytype(Safetytype.STANDARD);
			structure.getSubVariables().add(bit);
		}
		((IOModule) module).getInputs().get(0).getStructures().add(structure);
		assertFalse(ProfibusAutomapUtils.checkProfibusInputLimits((HardwareDevice) module.eContainer().eContainer()));
	}

	/** 81 four-input modules need 81 PROFIBUS modules, but with compression two share one: 41. */
	@Test
	public void compressionBringsASelectionUnderTheModuleLimit() {
		ArrayList<Module> modules = fourInputModules(81);
		assertTrue(ProfibusAutomapUtils.isModulesLimitExceeded(modules, false, false));
		assertFalse(ProfibusAutomapUtils.isModulesLimitExceeded(modules, false, true));
	}
}
