/*
 * Exercises the OPC server manager and the SNTP configuration manager and service against a
 * project and devices made of proxies over plain maps, and its assertions read those maps
 * directly. Before any test runs, the current project, the OPC and SNTP device services and the
 * SNTP configuration service are installed through an in-memory extension registry. The project's
 * property map is shared by every test. Each SNTP test ends with disableSNTP, which leaves SNTP
 * off with the default address stored, the start state the other SNTP test asserts.
 */
package com.dravera.pas.network.servers.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.network.servers.logic.opc.OPCServerConfigurationManager;
import com.dravera.pas.network.servers.logic.sntp.SNTPConfigurationManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServerConfigurationTest {

	/**
	 * A device or project kept as a map of its properties: getX and isX read "X", setX and setAsX
	 * write it; an OPC device is server while its OPCType is set and not NONE.
	 */
	@SuppressWarnings("unchecked")
	static <T> T bean(Class<T> type, Map<String, Object> state) {
		// Internal properties are keyed by their first argument: setInternalProperty(k, v) stores
		// v under k, and getInternalProperty(k) reads it back.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			String name = method.getName();
			if (name.equals("getInternalProperty") || name.equals("setInternalProperty")) {
				return name.startsWith("set") ? state.put((String) args[0], args[1]) : state.get(args[0]);
			}
			if (name.equals("setOPCServer") || name.equals("isOPCServer")) {
				return name.startsWith("set") ? state.put("OPCType", args[0])
						: state.get("OPCType") != null && state.get("OPCType") != IOPCDevice.OPCType.NONE;
			}
			if (name.startsWith("set")) {
				// Strips the prefix, so setAsSNTPServer writes "SNTPServer" and setSNTPPort writes
				// "SNTPPort", the keys the assertions read.
				state.put(name.substring(name.startsWith("setAs") ? 5 : 3), args[0]);
				return null;
			}
			// Reads with the same key: isPC reads "PC" and getDeviceIpAddress reads
			// "DeviceIpAddress".
			Object value = state.get(name.substring(name.startsWith("is") ? 2 : 3));
			// A missing key on a boolean method gives false, because returning null where a
			// primitive boolean is expected makes the proxy throw a NullPointerException.
			return value == null && method.getReturnType() == boolean.class ? false : value;
		});
	}

	/**
	 * Pairs alternating keys and values, so it expects an even number of arguments: state("Name",
	 * "ua") maps "Name" to "ua".
	 */
	static Map<String, Object> state(Object... keysAndValues) {
		Map<String, Object> state = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			state.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return state;
	}

	/**
	 * Kept for the whole class, so SNTP properties and the PC exclusion set in one test are still
	 * present in the next.
	 */
	static final Map<String, Object> projectState = new HashMap<>();
	static final IPasProject project = bean(IPasProject.class, projectState);
	/**
	 * Each test assigns these before calling the code; the service proxies read them at call time,
	 * not at install.
	 */
	static List<IOPCDevice> opcDevices;
	static List<ISntpDevice> sntpDevices;

	/**
	 * The OPC and SNTP device services the managers find through the extension registry, as in the
	 * program, and this part's SNTP configuration service from its plugin.xml.
	 */
	@BeforeClass
	public static void install() throws Exception {
		// Answers getCurrentPasProject with the shared project and every other method with null;
		// SNTPConfigurationManager reads the current project from here when it is constructed.
		IProjectManager manager = (IProjectManager) Proxy.newProxyInstance(IProjectManager.class.getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> m.getName().equals("getCurrentPasProject") ? project : null);
		PlatformLogicPlugin.setProjectManager(manager);

		// Each service proxy returns the current device list only when asked for the shared
		// project, and null for any other project.
		IOPCDeviceService service = (IOPCDeviceService) Proxy.newProxyInstance(IOPCDeviceService.class.getClassLoader(),
				new Class<?>[] { IOPCDeviceService.class }, (p, m, a) -> a[0] == project ? opcDevices : null);
		ISntpDeviceService sntpService = (ISntpDeviceService) Proxy.newProxyInstance(ISntpDeviceService.class.getClassLoader(),
				new Class<?>[] { ISntpDeviceService.class }, (p, m, a) -> a[0] == project ? sntpDevices : null);
		// The same token is the registry's master token and the key for each addContribution,
		// which the registry checks before it accepts a contribution.
		Object token = new Object();
		// For the two class names used below, the strategy hands back the device service proxies
		// instead of loading a class; any other class, such as the SNTP configuration service
		// named in plugin.xml, is created the normal way.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name)
					throws CoreException {
				return className.equals("TestOPCDeviceService") ? service
						: className.equals("TestSntpDeviceService") ? sntpService
								: super.createExecutableExtension(contributor, className, name);
			}
		}, token, null);
		// Declares one extension point per interface, using the full interface name as its id, and
		// contributes the two fake device services as service elements; the ISNTPConfiguration
		// point is only declared here, and its extension comes from plugin.xml.
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>";
		for (Class<?> point : new Class<?>[] { IOPCDeviceService.class, ISntpDeviceService.class, ISNTPConfiguration.class }) {
			xml += "<extension-point id=\"" + point.getName() + "\" name=\"s\"/>";
		}
		xml += "<extension point=\"" + IOPCDeviceService.class.getName() + "\"><service class=\"TestOPCDeviceService\"/></extension>"
				+ "<extension point=\"" + ISntpDeviceService.class.getName() + "\"><service class=\"TestSntpDeviceService\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.opc"), false, "test", null, token);
		// A relative path resolved against the working directory, so the test must run with this
		// part's root as its directory.
		try (InputStream in = new FileInputStream("plugin.xml")) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.network.servers.ui"), false,
					"plugin.xml", null, token);
		}
		// Makes this registry the one that RegistryFactory hands to code asking for the default
		// registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void oneDeviceIsTheOPCServer() {
		// The ua device has no OPCType yet, so it is not a server, and being UA capable it must
		// become a UA server; classic is a DA server and must lose the role.
		Map<String, Object> ua = state("Name", "ua", "OPCUACapable", true);
		Map<String, Object> classic = state("Name", "classic", "OPCType", IOPCDevice.OPCType.DA);
		opcDevices = Arrays.asList(bean(IOPCDevice.class, ua), bean(IOPCDevice.class, classic));

		new OPCServerConfigurationManager(project).setupOPCServerForProject("ua");
		assertEquals(IOPCDevice.OPCType.UA, ua.get("OPCType"));
		assertEquals(IOPCDevice.OPCType.NONE, classic.get("OPCType"));

		// no name: the project is left without an OPC server
		ua.put("OPCType", IOPCDevice.OPCType.UA);
		// Null equals no device name, so every device that is a server is set to NONE.
		new OPCServerConfigurationManager(project).setupOPCServerForProject(null);
		assertEquals(IOPCDevice.OPCType.NONE, ua.get("OPCType"));
	}

	@Test
	public void sntpServerIsAProjectDeviceOrExternal() {
		Map<String, Object> first = state("Name", "first", "DeviceIpAddress", "127.0.0.2");
		Map<String, Object> second = state("Name", "second", "DeviceIpAddress", "127.0.0.3");
		List<ISntpDevice> devices = Arrays.asList(bean(ISntpDevice.class, first), bean(ISntpDevice.class, second));
		// Built with the device list directly, so the SNTP device service is not consulted; its
		// project comes from the proxy project manager.
		SNTPConfigurationManager sntp = new SNTPConfigurationManager(devices);
		assertFalse(sntp.isSNTPEnabled());
		// SNTP is off and the address is the default, either because nothing is stored yet or
		// because the other SNTP test ended with disableSNTP.
		assertEquals(sntp.getDefaultIPAddress(), sntp.getSNTPServerIPAddress());

		sntp.setLocalSNTPServer("127.0.0.3");
		assertTrue(sntp.isSNTPEnabled());
		assertFalse(sntp.hasExternalSNTPServer());
		// The lookup walks the list in order and returns the first device flagged as server, here
		// the second.
		assertSame(devices.get(1), sntp.getLocalSNTPServerDevice());
		assertEquals(true, first.get("SNTPClient"));
		assertEquals("127.0.0.3", first.get("SNTPServerIP"));

		sntp.setExternalSNTPServer("127.0.0.9");
		assertTrue(sntp.hasExternalSNTPServer());
		assertEquals("127.0.0.9", sntp.getSNTPServerIPAddress());
		// The external address belongs to no device in the list.
		assertNull(sntp.getDeviceWithIPAddress("127.0.0.9"));

		sntp.disableSNTP();
		assertFalse(sntp.isSNTPEnabled());
		assertEquals(false, second.get("SNTPClient"));
	}

	/**
	 * The project service other parts get from the registry: an excluded PC is no client of the
	 * local server; a device added later becomes a client of the external server and its port; a
	 * local server that is no device of the project fails the build check.
	 */
	@Test
	public void sntpServiceConfiguresTheProjectsDevices() {
		// Obtained through the registry, so this is the class that plugin.xml contributes for
		// ISNTPConfiguration, not a manager built by the test.
		ISNTPConfiguration sntp = PASServicePlugin.getPASService(ISNTPConfiguration.class);
		Map<String, Object> plc = state("Name", "plc", "DeviceIpAddress", "127.0.0.2");
		Map<String, Object> pc = state("Name", "pc", "DeviceIpAddress", "127.0.0.3", "PC", true);
		Map<String, Object> added = state("Name", "added", "DeviceIpAddress", "127.0.0.4");
		sntpDevices = Arrays.asList(bean(ISntpDevice.class, plc), bean(ISntpDevice.class, pc));

		// Stored as "true" in the shared project map, where it stays for later tests; the other
		// SNTP test's devices have no PC flag, so they are not excluded.
		sntp.setExcludePC(project, true);
		sntp.setLocalSNTPServer(project, "127.0.0.2");
		assertTrue(sntp.isSNTPEnabled(project));
		assertEquals(true, plc.get("SNTPServer"));
		// The PC device is excluded, so it is neither server nor client.
		assertEquals(false, pc.get("SNTPClient"));
		assertTrue(sntp.isSNTPBuildValidated(project));

		sntp.setExternalSNTPServer(project, "127.0.0.9", 1123);
		// The added device is not in the project list; setAsSNTPClient gives it the stored
		// external address and port, with the port parsed back from the property string "1123".
		sntp.setAsSNTPClient(project, bean(ISntpDevice.class, added));
		assertEquals(true, added.get("SNTPClient"));
		assertEquals("127.0.0.9", added.get("SNTPServerIP"));
		assertEquals(1123, added.get("SNTPPort"));

		sntp.setLocalSNTPServer(project, "127.0.0.7");
		assertFalse(sntp.isSNTPBuildValidated(project));
		// Resets every device, including plc, the former server.
		sntp.disableSNTP(project);
		assertFalse(sntp.isSNTPEnabled(project));
		assertEquals(false, plc.get("SNTPServer"));
	}
}
