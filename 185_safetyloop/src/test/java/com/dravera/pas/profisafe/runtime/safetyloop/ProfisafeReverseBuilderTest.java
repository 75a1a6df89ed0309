/*
 * Checks the safety loop of the PROFIsafe build. It builds a device with the build provider, reads
 * the resulting documents back into a separate shadow network with the reverse builder, and
 * compares the two runtime models. Services come from an in-memory extension registry of dynamic
 * proxies. The PROFIBUS module catalog is written once to a temporary XMI file that the catalog
 * URI is mapped to, so setUp can look module definitions up by name. build and reverse each make
 * their own network and a device of the same name; the second test edits a document between the
 * two steps to make the comparison fail.
 */
package com.dravera.pas.profisafe.runtime.safetyloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;
import com.dravera.pas.profisafe.runtime.buildprovider.ProfisafeBuildProvider;
import com.dravera.pas.profisafe.runtime.model.ModelFactory;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.RIODPSFSCONFIGCONTENT;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The safety loop of the PROFIsafe build of device "Slave1" (project "Demo"): the documents the
 * build wrote are read back into a shadow runtime model and compared with the build's.
 */
public class ProfisafeReverseBuilderTest {

	/**
	 * Static because the device proxy created once per class hands it out; setUp replaces it
	 * before each test, and the proxy reads it at call time.
	 */
	private static ProfibusConfiguration configuration;

	private BuildContext<Object> context;

	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(ProfisafeReverseBuilderTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Fewer answers than in the build test. The converter version is fixed at 0.1, and the minimum
	 * cycle time and the cycle multiplier get the default below.
	 */
	private static Object ddf(Method m, Object[] a) {
		switch (m.getName()) {
		case "isCapabilitySupported": return a[2] == IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY;
		case "getNumberChannelsOnEntity": return 2;
		case "getChannelNamessOnEntity": return new String[] { "ssp.platform.entity::rio.dps.fs.a", "ssp.platform.entity::rio.dps.fs.b" };
		case "getDocumentConverterVersion": return "0.1";
		case "getMaxCycleTimeForProfisafeEntityOnDevice": return 100000;
		}
		Class<?> type = m.getReturnType();
		return !type.isPrimitive() ? null : type == boolean.class ? (Object) false : type == long.class ? (Object) 0L : (Object) 0;
	}

	/**
	 * Uses one name as both the GSD and the DP module name, and records the safety type string and
	 * the configuration octets in order.
	 */
	private static ProfibusModuleDefinition definition(String name, String safetyType, Integer... config) {
		ProfibusModuleDefinition definition = ProfibusModuleDefinitionFactory.eINSTANCE.createProfibusModuleDefinition();
		definition.setMod_Name(name);
		definition.setDpModuleName(name);
		definition.setSafetyType(safetyType);
		for (Integer octet : config) {
			definition.getConfig().add(octet);
		}
		return definition;
	}

	/**
	 * The services found through the extension registry, as in the program, and the module catalog
	 * of the PROFIBUS model bundle (not in the sources): a standard and a failsafe module definition.
	 */
	@BeforeClass
	public static void installServicesAndCatalog() throws Exception {
		ISSPDevice slave = proxy(ISSPDevice.class, (p, m, a) -> "getConfigurationOnDevice".equals(m.getName()) ? configuration : null);
		Object devices = proxy(ISSPDeviceService.class, (p, m, a) -> "getSSPDevice".equals(m.getName()) && "Slave1".equals(a[1]) ? slave : null);
		Object ddf = proxy(IDDFService.class, (p, m, a) -> ddf(m, a));
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) {
				// Class name Ddf selects the description proxy; any other name selects the device
				// service.
				return className.equals("Ddf") ? ddf : devices;
			}
		}, token, null);
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>" + service(IDDFService.class, "Ddf")
				+ service(ISSPDeviceService.class, "Devices") + "</plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.profisafe.loop"), false, "test", null, token);
		// Made the default so that code asking RegistryFactory for the registry finds these
		// services.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		// Lets the resource set below save and load the .xmi file as XMI; this factory map is
		// global to the JVM.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl());
		// A new temporary folder on each run holds the catalog file.
		File folder = Files.createTempDirectory("profibus-catalog").toFile();
		Resource catalog = new ResourceSetImpl().createResource(URI.createFileURI(new File(folder, "profibusModules.xmi").getPath()));
		// The two catalog entries that setUp looks up by name: DI8 with safety type ST and three
		// octets, and FSM with FS and four octets.
		catalog.getContents().add(definition("DI8", "ST", 0x10, 0x00, 0x00));
		catalog.getContents().add(definition("FSM", "FS", 0xC6, 0x85, 0x85, 0x08));
		// Written to disk so that a resource set created later can load it through the mapped URI.
		catalog.save(null);
		// The global URI map redirects the catalog URI to the temporary file for any resource set
		// that uses the default URI converter.
		URIConverter.URI_MAP.put(URI.createURI(ProfibusDomainLogic.MODULE_CATALOG_URI), catalog.getURI());
	}

	private static String service(Class<?> type, String className) {
		return "<extension-point id=\"" + type.getName() + "\" name=\"s\"/><extension point=\"" + type.getName()
				+ "\"><service class=\"" + className + "\"/></extension>";
	}

	/**
	 * Creates a device and adds it to the given network. It is called once for the build network
	 * and once for the shadow, so both carry a device named Slave1.
	 */
	private static PilzDevice pilzDevice(NetworkRuntime network) {
		PilzDevice device = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("Slave1");
		device.setEngineeringDefinitionExists(true);
		device.setDeviceOrderNumber(312070);
		PilzRTFirmwareInformation firmware = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(2);
		device.setFirmwareInformation(firmware);
		network.getDevices().add(device);
		return device;
	}

	@Before
	public void setUp() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo");
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project
				: "getName".equals(m.getName()) ? "Demo" : null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getActivePasProject".equals(m.getName())
				|| "getPasProject".equals(m.getName()) ? pasProject : "getActiveProject".equals(m.getName()) ? project : null));
		context = new BuildContext<Object>(pasProject);

		// a standard module and a failsafe module at F-destination address 100 holding two DI8, 20 ms
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("Slave1");
		DeviceConfigContainer configs = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		device.setDeviceConfigContainer(configs);
		configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		configs.getChildrenLink().add(configuration);
		configuration.setParentLink(configs);
		configuration.setConfigCycleTime(20);
		ProfibusModule standard = ProfibusFactory.eINSTANCE.createProfibusModule();
		// Looked up by name in the catalog installed for this class, not built inline as in the
		// build test.
		standard.setModuleDefinition(ProfibusDomainLogic.moduleDefinitionFromString("DI8"));
		configuration.getModules().add(standard);
		ProfibusFailsafeModule failsafe = ProfibusFactory.eINSTANCE.createProfibusFailsafeModule();
		failsafe.setModuleDefinition(ProfibusDomainLogic.moduleDefinitionFromString("FSM"));
		failsafe.setF_destAddress(100);
		// Two DI8 submodules, the count that the reverse-built failsafe module is checked against.
		for (int i = 0; i < 2; i++) {
			ProfibusModule subModule = ProfibusFactory.eINSTANCE.createProfibusModule();
			subModule.setModuleDefinition(ProfibusDomainLogic.moduleDefinitionFromString("DI8"));
			failsafe.getSubModules().add(subModule);
		}
		configuration.getModules().add(failsafe);
	}

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** The build's network with the device built by the PROFIsafe build provider, from preBuild's end on. */
	private NetworkRuntime build(ArrayList<SSPDocumentType> documents) throws Exception {
		// Each call starts from a new network, so the forward model shares no objects with the
		// shadow.
		NetworkRuntime network = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice device = pilzDevice(network);
		ProfisafeBuildProvider provider = new ProfisafeBuildProvider();
		Method init = ProfisafeBuildProvider.class.getDeclaredMethod("initRuntimeConfiguration", IPasProject.class, PilzDevice.class,
				ProfisafeRuntimeConfiguration.class);
		init.setAccessible(true);
		// The entity is not kept here; the tests reach it later through the device's
		// getSystemEntity.
		init.invoke(provider, context.getProject(), device, ModelFactory.eINSTANCE.createProfisafeRuntimeConfiguration());
		provider.buildRuntimeModel(context, network, null);
		// Fills the caller's list, which then feeds reverse; the method itself returns the network
		// for the comparison.
		documents.addAll(provider.buildXmlModels(context, device, null));
		return network;
	}

	/** The shadow network the safety loop reads back from the documents. */
	private NetworkRuntime reverse(ArrayList<SSPDocumentType> documents) throws Exception {
		NetworkRuntime shadow = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createNetworkRuntime();
		// The reverse builder takes documents per device; one entry maps the shadow's own device
		// to the build's documents.
		LinkedHashMap<PilzDevice, ArrayList<SSPDocumentType>> docs = new LinkedHashMap<PilzDevice, ArrayList<SSPDocumentType>>();
		docs.put(pilzDevice(shadow), documents);
		// Fills the shadow network from the documents alone.
		new ProfisafeReverseBuilder().transformXMLtoRuntime(context, docs, shadow);
		return shadow;
	}

	@Test
	public void theReverseBuildOfTheDocumentsMatchesTheBuild() throws Exception {
		ArrayList<SSPDocumentType> documents = new ArrayList<SSPDocumentType>();
		NetworkRuntime network = build(documents);
		NetworkRuntime shadow = reverse(documents);

		// The entity is found by class on the shadow's only device.
		ProfisafeRuntimeConfiguration reversed = (ProfisafeRuntimeConfiguration) shadow.getDevices().get(0)
				.getSystemEntity(ProfisafeRuntimeConfiguration.class);
		ProfisafeRuntimeFailsafeModule failsafe = (ProfisafeRuntimeFailsafeModule) reversed.getModules().get(1);
		assertEquals(100, failsafe.getFDestAddr());
		assertEquals(2, failsafe.getSubModules().size());
		// The 20 ms read back from the documents gives the same 20000 as the forward build.
		assertEquals(20000, reversed.getTasks().get(0).getCycleTime());
		// A new reverse builder compares the forward and shadow networks and returns true when
		// they agree.
		assertTrue(new ProfisafeReverseBuilder().RTcompare(context, network, shadow));
	}

	@Test
	public void aDocumentWithAnotherFDestinationAddressFailsTheSafetyLoop() throws Exception {
		ArrayList<SSPDocumentType> documents = new ArrayList<SSPDocumentType>();
		NetworkRuntime network = build(documents);
		// Document 0 is the PROFIsafe configuration document. Its content is changed in memory
		// after the build and before the read-back.
		RIODPSFSCONFIGCONTENT io = (RIODPSFSCONFIGCONTENT) documents.get(0).getDocumentContent().getDocumentContentAny().getAny();
		// The shadow now holds 101 where the build has 100.
		io.getPROFIsafeConfiguration().getTProfisafeParams().getU16FDestAddr().setValue(101);

		NetworkRuntime shadow = reverse(documents);
		try {
			// A mismatch throws SafetyLoopException; if the call returns normally, fail() is
			// reached.
			new ProfisafeReverseBuilder().RTcompare(context, network, shadow);
			fail();
		} catch (SafetyLoopException e) {
			// The message names the device and the differing field, with the shadow's value.
			assertEquals("Runtime model safety comparison failed for device Slave1 [FDestAddr: 101]", e.getMessage());
		}
	}
}
