/*
 * Tests ProfibusBuildProvider against in-memory models and proxy services. installServices puts
 * proxies for the device, device service and device description service into a private extension
 * registry and makes it the default once per class. Before each test, setUp builds the project
 * Demo, a device Slave1 with a PROFIBUS configuration of two modules and eight diagnosis flags,
 * and a network holding a device of the same name. preBuildEntity attaches the DP slave entity the
 * way an earlier build step would; each test then runs buildRuntimeModel and buildXmlModels on a
 * new provider. The proxies read the static fields on every call, so values set in setUp or in a
 * test reach them.
 */
package com.dravera.pas.profibus.runtime.buildprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.profibus.diagnostics.model.DiagnosticsFactory;
import com.dravera.pas.profibus.diagnostics.model.ProfibusDiagnostic;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.RuntimeFactory;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.PilzRTFirmwareInformation;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.RIODPSLAVECONFIGCONTENT;
import com.dravera.ssp.xmlmodel.rio.dpslave.config.TMODULECONFIG;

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
 * The PROFIBUS build of the device "Slave1" of the active project "Demo": its DP slave in the runtime
 * model and the documents the build writes for it.
 */
public class ProfibusBuildProviderTest {

	/** The capability the device descriptions give the device; the PROFIsafe test changes it. */
	private static IDDFService.SupportedCapabilities capability;

	/**
	 * Replaced in each setUp; the slave proxy hands out whatever it holds at the time of the call,
	 * and module adds to it.
	 */
	private static ProfibusConfiguration configuration;

	private PilzDevice pilzDevice;

	private NetworkRuntime network;

	/**
	 * The JDK proxy implements only the given interface; every call goes to the handler, whose
	 * result is the method's return value.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(ProfibusBuildProviderTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * A proxy handler that returns null for a primitive return type makes the call throw
	 * NullPointerException. So a null becomes false for boolean, 0L for long and Integer 0 for any
	 * other primitive type, while non-null values and nulls for reference types pass through
	 * unchanged.
	 */
	private static Object orDefault(Method method, Object value) {
		Class<?> type = method.getReturnType();
		if (value != null || !type.isPrimitive()) {
			return value;
		}
		return type == boolean.class ? (Object) false : type == long.class ? (Object) 0L : (Object) 0;
	}

	/** The services the build finds through the extension registry, as in the program. */
	@BeforeClass
	public static void installServices() throws Exception {
		// Only getConfigurationOnDevice answers, with the current configuration; every other
		// method yields null.
		ISSPDevice slave = proxy(ISSPDevice.class, (p, m, a) -> "getConfigurationOnDevice".equals(m.getName()) ? configuration : null);
		// The slave comes back only when the device name passed as the second argument is Slave1;
		// any other device gets null.
		Object devices = proxy(ISSPDeviceService.class, (p, m, a) -> "getSSPDevice".equals(m.getName()) && "Slave1".equals(a[1]) ? slave : null);
		// isCapabilitySupported is true only when its third argument is the current capability.
		// Both cycle-time getters give fixed limits of 2000 and 100000; the configured 10 ms,
		// taken as 10000 microseconds, falls inside them, and the minimum shows up as
		// stMinCycleTime. Other methods get primitive defaults through orDefault.
		Object ddf = proxy(IDDFService.class, (p, m, a) -> orDefault(m, "isCapabilitySupported".equals(m.getName()) ? (Object) (a[2] == capability)
				: m.getName().startsWith("getMinCycleTime") ? (Object) 2000 : m.getName().startsWith("getMaxCycleTime") ? (Object) 100000 : null));
		// addContribution accepts a contribution only with a token the registry was created with,
		// so the same object is used for both calls.
		Object token = new Object();
		// No class is loaded: the service class name Ddf gets the description proxy, and any other
		// name gets the device service proxy.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) {
				return className.equals("Ddf") ? ddf : devices;
			}
		}, token, null);
		// Each service call adds an extension point named after the interface and one extension
		// naming the class the strategy maps to a proxy.
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>" + service(IDDFService.class, "Ddf")
				+ service(ISSPDeviceService.class, "Devices") + "</plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.profibus"), false, "test", null, token);
		// From here the default registry is this one, which is how the build finds the two proxy
		// services.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/**
	 * For example, IDDFService with Ddf gives an extension point whose id is the interface's full
	 * name, and an extension whose service class is Ddf.
	 */
	private static String service(Class<?> type, String className) {
		return "<extension-point id=\"" + type.getName() + "\" name=\"s\"/><extension point=\"" + type.getName()
				+ "\"><service class=\"" + className + "\"/></extension>";
	}

	/**
	 * The octets are stored in the order given, and each call appends one module to the
	 * configuration. Two calls therefore give two runtime modules in the same order, and index 1
	 * of the test's list is the DO 16 module.
	 */
	private static ProfibusModule module(String gsdName, String dpName, Integer... config) {
		ProfibusModuleDefinition definition = ProfibusModuleDefinitionFactory.eINSTANCE.createProfibusModuleDefinition();
		definition.setMod_Name(gsdName);
		definition.setDpModuleName(dpName);
		for (Integer octet : config) {
			definition.getConfig().add(octet);
		}
		ProfibusModule module = ProfibusFactory.eINSTANCE.createProfibusModule();
		module.setModuleDefinition(definition);
		configuration.getModules().add(module);
		return module;
	}

	@Before
	public void setUp() {
		// Reset on every run because the PROFIsafe test changes the static field.
		capability = IDDFService.SupportedCapabilities.PROFIBUS_CAPABILITY;
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo");
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project
				: "getName".equals(m.getName()) ? "Demo" : null);
		// Both lookups of the Demo project go through this manager; tearDown removes it
		// afterwards.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getActivePasProject".equals(m.getName())
				|| "getPasProject".equals(m.getName()) ? pasProject : "getActiveProject".equals(m.getName()) ? project : null));

		// the device of the project with its PROFIBUS configuration: big endian, 10 ms, device error
		// and warning reported, two modules
		Device device = DeviceFactory.eINSTANCE.createDevice();
		// Has to match the network device's name and the name the device service proxy accepts.
		device.setName("Slave1");
		DeviceConfigContainer configs = DeviceFactory.eINSTANCE.createDeviceConfigContainer();
		device.setDeviceConfigContainer(configs);
		configuration = ProfibusFactory.eINSTANCE.createProfibusConfiguration();
		configs.getChildrenLink().add(configuration);
		// The configuration is linked from both sides, as a child of the container and with the
		// container as its parent.
		configuration.setParentLink(configs);
		// Byte swap on shows up as big endianness in the document, and 10 ms as 10000 both in the
		// task cycle time and in U32CycleTime.
		configuration.setByteSwap(true);
		configuration.setConfigCycleTime(10);
		configuration.setDiagnostics(true);
		// Only entries 0 and 5 are on. The test expects device error and device warning on, and
		// modulbus error and invalid data off.
		for (int i = 0; i < 8; i++) {
			ProfibusDiagnostic diagnostic = DiagnosticsFactory.eINSTANCE.createProfibusDiagnostic();
			diagnostic.setDiagnosticValue(i == 0 || i == 5);
			configuration.getDiagnosisConfig().add(diagnostic);
		}
		module("DI 8", "DI8", 0x10, 0x00, 0x00);
		module("DO 16", "DO16", 0x21, 0x01, 0x02);

		// the device of the build's network
		pilzDevice = ModelFactory.eINSTANCE.createPilzDevice();
		pilzDevice.setDeviceName("Slave1");
		pilzDevice.setEngineeringDefinitionExists(true);
		pilzDevice.setDeviceOrderNumber(312070);
		PilzRTFirmwareInformation firmware = ModelFactory.eINSTANCE.createPilzRTFirmwareInformation();
		firmware.setReleaseCycleNumber(2);
		pilzDevice.setFirmwareInformation(firmware);
		network = ModelFactory.eINSTANCE.createNetworkRuntime();
		// The network passed to buildRuntimeModel holds only this device.
		network.getDevices().add(pilzDevice);
	}

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** What preBuild leaves on the device: the DP slave entity with one channel, its device application and diagnostics. */
	private ProfibusRuntimeConfiguration preBuildEntity() {
		// The new entity already carries the instance name mydpslave, which the logical id
		// computed below includes.
		ProfibusRuntimeConfiguration entity = RuntimeFactory.eINSTANCE.createProfibusRuntimeConfiguration();
		entity.setParentDevice(pilzDevice);
		// The id is set before the device application, because the channel's physical id is built
		// from it with .channel_a appended.
		entity.setLogicalId(ProfibusDomainLogic.getProfibusLogicalId(entity));
		pilzDevice.getSystemEntities().add(entity);
		// get(0) below expects the device application to hold at least one channel information
		// entry.
		entity.setNumberOfChannelsEntityRunsOn(1);
		entity.setDeviceApplication(RuntimeUtils.getDeviceApplication(entity));
		entity.getDeviceApplication().setDeviceApplicationDocumentName(ProfibusDomainLogic.getDeviceApplicationDocName(entity));
		entity.getDeviceApplication().getChannelInformation().get(0).setPhysicalId(entity.getLogicalId() + ".channel_a");
		entity.getDeviceApplication().getChannelInformation().get(0).setDeviceApplicationTypeId("ssp.platform.entity::rio.dps.st");
		// An empty diagnostics object; the build sets its flags from the configuration.
		entity.setDiagnostics(RuntimeFactory.eINSTANCE.createDiagnostics());
		return entity;
	}

	@Test
	public void theDpSlaveOfTheDeviceGetsItsModulesAndDocuments() {
		ProfibusRuntimeConfiguration entity = preBuildEntity();
		ProfibusBuildProvider provider = new ProfibusBuildProvider();

		// Null is passed for the first and third arguments; only the network is used here.
		assertTrue(provider.buildRuntimeModel(null, network, null));
		assertEquals("prj::demo.entity:slave1.mydpslave", entity.getLogicalId());
		assertEquals(2, entity.getModules().size());
		assertEquals("DO 16", entity.getModules().get(1).getMasterModuleName());
		assertEquals("DO16", entity.getModules().get(1).getSlaveModuleName());
		assertEquals(0x21, entity.getModules().get(1).getOctet1());
		assertTrue(entity.getDiagnostics().isDeviceError());
		assertTrue(entity.getDiagnostics().isDeviceWarning());
		assertFalse(entity.getDiagnostics().isModulbusError());
		// the task runs at the configured 10 ms, in microseconds, within the device's limits
		assertEquals(10000, entity.getTasks().get(0).getCycleTime());
		assertEquals(2000, entity.getStMinCycleTime());

		// The documents come in a fixed order: the remote I/O configuration, the entity's own
		// document, then the device application document.
		List<SSPDocumentType> documents = provider.buildXmlModels(null, pilzDevice, null);

		assertEquals(3, documents.size());
		assertEquals("prj::demo.config_doc_rts:slave1.mydpslave.profibus", DocumentUtils.getDocumentName(documents.get(0)));
		RIODPSLAVECONFIGCONTENT io = (RIODPSLAVECONFIGCONTENT) documents.get(0).getDocumentContent().getDocumentContentAny().getAny();
		assertEquals("big", io.getTFbusDPConfig().getSFbusEndianess().getValue());
		assertEquals(10000, io.getU32CycleTime().getValue());
		TMODULECONFIG second = io.getTFbusAssembly().getTModuleConfig().get(1);
		assertEquals("DO 16", second.getSGSDName().getValue());
		assertEquals(0x02, second.getU8Octet3().getValue());
		assertTrue(io.getTFbusDiagnosisConfig().getTDiagnosisActivation().getBoDeviceError().isValue());
		assertFalse(io.getTFbusDiagnosisConfig().getTDiagnosisActivation().getBoInvalidData().isValue());
		assertEquals("prj::demo.config_doc_rts:slave1.mydpslave", DocumentUtils.getDocumentName(documents.get(1)));
		assertEquals("prj::demo.config_doc_rts:slave1.mydpslave.profibus.deviceapplication", DocumentUtils.getDocumentName(documents.get(2)));
	}

	@Test
	public void aDeviceThatSupportsProfisafeIsLeftToTheProfisafeBuild() {
		// With PROFIsafe as the supported capability, buildRuntimeModel still succeeds but adds no
		// modules, and buildXmlModels returns nothing.
		capability = IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY;
		ProfibusRuntimeConfiguration entity = preBuildEntity();
		ProfibusBuildProvider provider = new ProfibusBuildProvider();

		assertTrue(provider.buildRuntimeModel(null, network, null));
		assertTrue(entity.getModules().isEmpty());
		assertTrue(provider.buildXmlModels(null, pilzDevice, null).isEmpty());
	}
}
