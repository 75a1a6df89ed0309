/*
 * Drives the PROFIsafe build provider for one two-channel device without a workspace. An in-memory
 * Eclipse extension registry hands out dynamic-proxy device and device-description services, and
 * setUp builds a PROFIBUS configuration with a standard and a failsafe module, plus the build's
 * device and network. Three of the four tests run the provider's private runtime-configuration
 * init through reflection, then buildRuntimeModel, then buildXmlModels. They check IDs, modules,
 * cycle times and documents. The proxies read the static configuration and converterVersion at
 * call time, so setUp's fresh values reach services that are installed only once per class.
 */
package com.dravera.pas.profisafe.runtime.buildprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildState;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildType;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;
import com.dravera.pas.profisafe.runtime.model.ModelFactory;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.dps.fs.config.RIODPSFSCONFIGCONTENT;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The PROFIsafe build of the two-channel device "Slave1" of the project "Demo": its DP slave with a
 * failsafe module in the runtime model and the documents the build writes for it.
 */
public class ProfisafeBuildProviderTest {

	/**
	 * Static because the device proxy made once in installServices hands it out. setUp replaces it
	 * before every test, and the proxy reads the field on each call, so no test sees another
	 * test's modules.
	 */
	private static ProfibusConfiguration configuration;

	/** The document converter version the device descriptions give; the build accepts 0.1 only. */
	private static String converterVersion;

	private PilzDevice pilzDevice;

	private NetworkRuntime network;

	private BuildContext<Object> context;

	/**
	 * Returns a JDK dynamic proxy that implements only the given interface. Every call goes to the
	 * handler, and the cast checks the result's type.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(ProfisafeBuildProviderTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Answers the device-description service by method name. isCapabilitySupported is true only
	 * when its third argument is the PROFIsafe capability, and the entity has two channels with
	 * the two names given. The cycle limits of 2000 to 100000 bracket the 20000 that the 20 ms
	 * configuration is expected to yield.
	 */
	private static Object ddf(Method m, Object[] a) {
		switch (m.getName()) {
		case "isCapabilitySupported": return a[2] == IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY;
		case "getNumberChannelsOnEntity": return 2;
		case "getChannelNamessOnEntity": return new String[] { "ssp.platform.entity::rio.dps.fs.a", "ssp.platform.entity::rio.dps.fs.b" };
		case "getDocumentConverterVersion": return converterVersion;
		case "getMinCycleTimeForProfisafeEntityOnDevice": return 2000;
		case "getMaxCycleTimeForProfisafeEntityOnDevice": return 100000;
		case "getMaxCycleMultiplierForProfisafeEntityOnDevice": return 255;
		}
		Class<?> type = m.getReturnType();
		// Any other method gets a default: null for reference types, false for boolean, 0L for
		// long and an Integer 0 for the remaining primitives. The casts to Object stop the
		// conditional from promoting 0 to a long, which the proxy could not return from an int
		// method.
		return !type.isPrimitive() ? null : type == boolean.class ? (Object) false : type == long.class ? (Object) 0L : (Object) 0;
	}

	/** The services the build finds through the extension registry, as in the program. */
	@BeforeClass
	public static void installServices() throws Exception {
		// For getConfigurationOnDevice this returns whatever the configuration field holds at call
		// time; any other method gets null.
		ISSPDevice slave = proxy(ISSPDevice.class, (p, m, a) -> "getConfigurationOnDevice".equals(m.getName()) ? configuration : null);
		// Finds the device only when the second argument is "Slave1". Any other name yields null,
		// which the last test uses to get a device with no PROFIBUS configuration.
		Object devices = proxy(ISSPDeviceService.class, (p, m, a) -> "getSSPDevice".equals(m.getName()) && "Slave1".equals(a[1]) ? slave : null);
		Object ddf = proxy(IDDFService.class, (p, m, a) -> ddf(m, a));
		// The same token is both the registry's key and the contribution's token, so the registry
		// accepts the contribution below.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) {
				// The class name in the contribution picks the service: "Ddf" gets the description
				// proxy, and any other name gets the device service.
				return className.equals("Ddf") ? ddf : devices;
			}
		}, token, null);
		// In-memory plugin.xml. For each service interface it declares an extension point named by
		// the interface's full name, plus one extension whose service element names the class key
		// used above.
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>" + service(IDDFService.class, "Ddf")
				+ service(ISSPDeviceService.class, "Devices") + "</plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.profisafe"), false, "test", null, token);
		// Made the default so that code asking RegistryFactory for the registry finds these two
		// services.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	private static String service(Class<?> type, String className) {
		return "<extension-point id=\"" + type.getName() + "\" name=\"s\"/><extension point=\"" + type.getName()
				+ "\"><service class=\"" + className + "\"/></extension>";
	}

	/**
	 * Builds a module definition with its GSD name, its DP module name and its configuration
	 * octets, appended in the given order.
	 */
	private static ProfibusModuleDefinition definition(String gsdName, String dpName, Integer... config) {
		ProfibusModuleDefinition definition = ProfibusModuleDefinitionFactory.eINSTANCE.createProfibusModuleDefinition();
		definition.setMod_Name(gsdName);
		definition.setDpModuleName(dpName);
		for (Integer octet : config) {
			definition.getConfig().add(octet);
		}
		return definition;
	}

	@Before
	public void setUp() {
		// Reset on every run because the converter-version test sets 0.2 in this static field, and
		// that value would otherwise carry into later tests.
		converterVersion = "0.1";
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo");
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project
				: "getName".equals(m.getName()) ? "Demo" : null);
		// Both project lookups return the proxy project, and getActiveProject returns the model
		// project; tearDown removes this manager again.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getActivePasProject".equals(m.getName())
				|| "getPasProject".equals(m.getName()) ? pasProject : "getActiveProject".equals(m.getName()) ? project : null));
		context = new BuildContext<Object>(pasProject);

		// the PROFIBUS configuration of the device: a standard module and a failsafe module at
		// F-destination address 100 with two submodules, 20 ms
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("Slave1");
		DeviceConfigContainer configs = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		device.setDeviceConfigContainer(configs);
		configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		// Linked from both sides: added to the container's children and given the container as its
		// parent.
		configs.getChildrenLink().add(configuration);
		configuration.setParentLink(configs);
		// 20 ms; the tests expect 20000 both as the task cycle time and as the cycle-time ticker.
		configuration.setConfigCycleTime(20);
		ProfibusModule standard = ProfibusFactory.eINSTANCE.createProfibusModule();
		standard.setModuleDefinition(definition("DI 8", "DI8", 0x10, 0x00, 0x00));
		configuration.getModules().add(standard);
		ProfibusFailsafeModule failsafe = ProfibusFactory.eINSTANCE.createProfibusFailsafeModule();
		// Four octets, so the runtime failsafe module is expected to carry four config bytes.
		failsafe.setModuleDefinition(definition("F-Module", "FSM", 0xC6, 0x85, 0x85, 0x08));
		// Expected back as the runtime module's F-destination address and in the PROFIsafe
		// document's parameters.
		failsafe.setF_destAddress(100);
		// Order matters: submodule index 1 is FDO2.
		for (String name : new String[] { "FDI4", "FDO2" }) {
			ProfibusModule subModule = ProfibusFactory.eINSTANCE.createProfibusModule();
			subModule.setModuleDefinition(definition(name, name, 0x40, 0x01, 0x02));
			failsafe.getSubModules().add(subModule);
		}
		// Added after the standard module, so it becomes runtime module index 1.
		configuration.getModules().add(failsafe);

		pilzDevice = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createPilzDevice();
		// Must match the name the device service proxy accepts; lower-cased, it appears as slave1
		// in the entity and document IDs.
		pilzDevice.setDeviceName("Slave1");
		pilzDevice.setEngineeringDefinitionExists(true);
		pilzDevice.setDeviceOrderNumber(312070);
		PilzRTFirmwareInformation firmware = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(2);
		pilzDevice.setFirmwareInformation(firmware);
		network = com.dravera.pas.sspbuildsystem.model.ModelFactory.eINSTANCE.createNetworkRuntime();
		network.getDevices().add(pilzDevice);
	}

	@After
	public void tearDown() {
		// Clears the static project manager so no proxy outlives its test.
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** The end of preBuild for a PROFIsafe device: its entity hooked into the device (the checks before need the workspace). */
	private ProfisafeRuntimeConfiguration preBuildEntity(ProfisafeBuildProvider provider) throws Exception {
		// A fresh entity on each call; the init method wires it into the device, not this helper.
		ProfisafeRuntimeConfiguration entity = ModelFactory.eINSTANCE.createProfisafeRuntimeConfiguration();
		// initRuntimeConfiguration is not public, so it is looked up and made accessible by
		// reflection.
		Method init = ProfisafeBuildProvider.class.getDeclaredMethod("initRuntimeConfiguration", IPasProject.class, PilzDevice.class,
				ProfisafeRuntimeConfiguration.class);
		init.setAccessible(true);
		init.invoke(provider, context.getProject(), pilzDevice, entity);
		return entity;
	}

	@Test
	public void theDpSlaveGetsItsFailsafeModuleAndDocuments() throws Exception {
		ProfisafeBuildProvider provider = new ProfisafeBuildProvider();
		ProfisafeRuntimeConfiguration entity = preBuildEntity(provider);
		// Project Demo, device Slave1 and instance mydpslave appear lower-cased in the logical ID.
		assertEquals("prj::demo.entity:slave1.mydpslave", entity.getLogicalId());
		// Channel index 1 is the second of the two channels the description service reports,
		// matching its .b name.
		assertEquals("prj::demo.entity:slave1.mydpslave.channel_b", entity.getDeviceApplication().getChannelInformation().get(1).getPhysicalId());

		assertTrue(provider.buildRuntimeModel(context, network, null));
		// The standard and the failsafe module; the two submodules stay inside the failsafe one.
		assertEquals(2, entity.getModules().size());
		ProfisafeRuntimeFailsafeModule failsafe = (ProfisafeRuntimeFailsafeModule) entity.getModules().get(1);
		assertEquals(100, failsafe.getFDestAddr());
		assertEquals(4, failsafe.getConfigBytes().size());
		assertEquals("FDO2", failsafe.getSubModules().get(1).getSlaveModuleName());
		assertEquals(20000, entity.getTasks().get(0).getCycleTime());
		assertEquals(20000, entity.getRioGenericConfiguration().getCycleTimeTicker());
		assertEquals("prj::demo.config_doc_rts:slave1.mydpslave.profisafe",
				entity.getRioGenericConfiguration().getDocumentTranslationList().get(0).getExternalID());

		List<SSPDocumentType> documents = provider.buildXmlModels(context, pilzDevice, null);

		// First the PROFIsafe configuration document, then the DP slave document, then the device
		// application document.
		assertEquals(3, documents.size());
		assertEquals("prj::demo.config_doc_rts:slave1.mydpslave.profisafe", DocumentUtils.getDocumentName(documents.get(0)));
		// The PROFIsafe document's content is unwrapped to its typed form so the address and the
		// two submodules can be checked.
		RIODPSFSCONFIGCONTENT io = (RIODPSFSCONFIGCONTENT) documents.get(0).getDocumentContent().getDocumentContentAny().getAny();
		assertEquals(100, io.getPROFIsafeConfiguration().getTProfisafeParams().getU16FDestAddr().getValue());
		assertEquals(2, io.getPROFIsafeConfiguration().getTProfisafeAssembly().getSSubmodule().size());
		assertEquals("prj::demo.config_doc_rts:slave1.mydpslave", DocumentUtils.getDocumentName(documents.get(1)));
		assertEquals("prj::demo.config_doc_rts:slave1.mydpslave.profisafe.deviceapplication", DocumentUtils.getDocumentName(documents.get(2)));
	}

	/** A network scan's reconfiguration of the local runtime writes the device application its device manager names. */
	@Test
	public void aReconfigureBuildWritesTheDocumentsOfADeviceTheToolDoesNotRunOn() throws Exception {
		ProfisafeBuildProvider provider = new ProfisafeBuildProvider();
		ProfisafeRuntimeConfiguration entity = preBuildEntity(provider);
		provider.buildRuntimeModel(context, network, null);
		// BuildManager's build type is static. Reconfigure must be undone in finally, by starting
		// a full build and finishing it, so that later tests do not run in reconfigure mode.
		BuildManager.buildStarted(BuildType.Reconfigure);
		try {
			List<SSPDocumentType> documents = provider.buildXmlModels(context, pilzDevice, null);
			// In a reconfigure build the third document takes the name held by the entity's device
			// application, not the deviceapplication name the first test expects.
			assertEquals(entity.getDeviceApplication().getDeviceApplicationDocumentName(), DocumentUtils.getDocumentName(documents.get(2)));
		} finally {
			BuildManager.buildStarted(BuildType.Full);
			BuildManager.buildFinished(false);
		}
	}

	@Test
	public void aDocumentConverterOtherThanVersion01FailsTheBuild() throws Exception {
		converterVersion = "0.2";
		// A build must be started so that buildFinished can report the state the provider
		// recorded.
		BuildManager.buildStarted(BuildType.Full);
		ProfisafeBuildProvider provider = new ProfisafeBuildProvider();
		preBuildEntity(provider);
		provider.buildRuntimeModel(context, network, null);
		// The return values are not checked; the failure shows only in the state that
		// buildFinished returns.
		provider.buildXmlModels(context, pilzDevice, null);
		assertEquals(BuildState.Fail, BuildManager.buildFinished(false));
	}

	@Test
	public void aDeviceWithoutProfibusConfigurationIsNotBuilt() throws Exception {
		// The device service proxy knows only Slave1, so this device has no PROFIBUS
		// configuration.
		pilzDevice.setDeviceName("Other");
		// buildRuntimeModel still reports success, but it attaches no entity, and buildXmlModels
		// yields no documents.
		assertTrue(new ProfisafeBuildProvider().buildRuntimeModel(context, network, null));
		assertNull(pilzDevice.getSystemEntity(ProfisafeRuntimeConfiguration.class));
		assertFalse(new ProfisafeBuildProvider().buildXmlModels(context, pilzDevice, null).iterator().hasNext());
	}
}
