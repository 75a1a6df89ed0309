/*
 * Checks that UAIBuildProvider.buildRuntimeModel turns the entities a device reports into system
 * entities of that device in the network runtime. The test builds its own extension registry,
 * contributes the Devices class at the device service extension point, and makes that registry the
 * default one before the build runs. The service answers any device name with a proxy device whose
 * configuration lists one entity of type FS_PLC_TYPE_ID and one of an unmapped type. Two devices
 * go in, and only one is marked as having an engineering definition. The asserts check that
 * device's single two-channel entity and the ids derived from project "Demo" and device "PSS1".
 */
package com.dravera.pas.platform.uai.runtime.logic.buildProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.runtime.logic.util.UAIEntityUtil;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.Test;

/**
 * The runtime model step of the build: a device whose UAI configuration lists a fail-safe PLC
 * runtime and an entity of unknown type gets one two-channel system entity. The device service is
 * contributed at its extension point, as in the running program.
 */
public class UAIBuildProviderTest {

	/**
	 * The service interface's fully qualified name serves as the extension point id, both where
	 * the point is declared and where the extension contributes to it.
	 */
	private static final String SERVICE_POINT = ISSPDeviceService.class.getName();

	/** The device service: every device has the UAI configuration below. */
	public static class Devices implements ISSPDeviceService {

		/**
		 * Wraps a handler in a JDK dynamic proxy of one interface, so the test can fake model
		 * interfaces without implementing them. Any method the handler answers with null returns
		 * null, and a method with a primitive return type would then throw a NullPointerException.
		 */
		private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
			return type.cast(Proxy.newProxyInstance(Devices.class.getClassLoader(), new Class<?>[] { type }, handler));
		}

		/**
		 * A fake entity that answers only its type id and process name; every other getter,
		 * including the logical and physical ids, returns null.
		 */
		private static Entity entity(String typeId, String process) {
			return proxy(Entity.class, (p, m, a) -> "getTypeId".equals(m.getName()) ? typeId
					: "getProcessName".equals(m.getName()) ? process : null);
		}

		@Override
		public ISSPDevice getSSPDeviceInActiveProject(String deviceName) {
			// Any device name gets this same configuration, so the expected ids below are built
			// from "demo" and the device name in lower case.
			UAIDeviceConfiguration config = proxy(UAIDeviceConfiguration.class, (p, m, a) -> {
				switch (m.getName()) {
				case "getDeviceProjectName":
					return "Demo";
				case "getEntities":
					// A new list on each call, so a caller that changes the list does not change
					// what later calls return.
					return new ArrayList<Entity>(Arrays.asList(entity(UAIEntityUtil.FS_PLC_TYPE_ID, "fsruntime"),
							entity("0000000000000000", "other")));
				default:
					return null;
				}
			});
			// The fake device answers only getConfigurationOnDevice; every other call returns
			// null.
			return proxy(ISSPDevice.class, (p, m, a) -> "getConfigurationOnDevice".equals(m.getName()) ? config : null);
		}

		@Override
		public List<ISSPDevice> getAllSSPDevices(IPasProject project) {
			return null;
		}

		@Override
		public List<ISSPDevice> getAllSSPDevicesInActiveProject() {
			return null;
		}

		@Override
		public ISSPDevice getSSPDevice(IPasProject project, String deviceName) {
			return null;
		}

		@Override
		public boolean isAdaptableToSSPDevice(Object target) {
			return false;
		}

		@Override
		public ISSPDevice adapt(Object target) {
			return null;
		}

		@Override
		public ISSPDevice adaptWithAssertion(Object target) {
			return null;
		}
	}

	@Test
	public void aDevicesUaiEntitiesOfKnownTypeJoinItsRuntimeModel() throws Exception {
		// The token passed to createRegistry as the master token is the one addContribution must
		// present to be allowed to add contributions.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// plugin.xml text declaring the extension point and one extension whose service element
		// names the Devices class.
		String contribution = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + SERVICE_POINT + "\" name=\"devices\"/>"
				+ "<extension point=\"" + SERVICE_POINT + "\"><service class=\"" + Devices.class.getName()
				+ "\"/></extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(contribution.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.dravera.pas.services.logic"), false, "plugin.xml", null,
				token);
		// The default registry provider can be set only once per JVM, so another test in the same
		// run that sets it again would fail at this call.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("PSS1");
		// Only PSS1 has an engineering definition; PSS2 is left without one, and the asserts
		// expect it to get no system entities.
		device.setEngineeringDefinitionExists(true);
		network.getDevices().add(device);
		PilzDevice unconfigured = ModelFactory.eINSTANCE.createPilzDevice();
		unconfigured.setDeviceName("PSS2");
		network.getDevices().add(unconfigured);

		assertTrue(new UAIBuildProvider().buildRuntimeModel(null, network, null));

		// One entity from two: the unmapped type id gets no logical id (UAIEntityUtilTest shows
		// null for it), so it yields no system entity.
		assertEquals(1, device.getSystemEntities().size());
		assertTrue(unconfigured.getSystemEntities().isEmpty());
		ISystemEntity entity = device.getSystemEntities().get(0);
		assertEquals("prj::demo.entity:pss1.myfsruntime", entity.getLogicalId());
		assertEquals(2, entity.getNumberOfChannelsEntityRunsOn());
		// Index 1 is the second of the two channels; its physical id appends ".channel_b" to the
		// logical id, and its application type id puts the device name, as given, in front of it.
		ChannelInformation channelB = (ChannelInformation) entity.getDeviceApplication().getChannelInformation().get(1);
		assertEquals("prj::demo.entity:pss1.myfsruntime.channel_b", channelB.getPhysicalId());
		assertEquals("PSS1prj::demo.entity:pss1.myfsruntime", channelB.getDeviceApplicationTypeId());
	}
}
