/*
 * Tests the GNS builders against a device built in memory. Each test stubs the platform's project
 * manager with a dynamic proxy whose getActiveProject returns a project named Demo, and installs
 * an empty extension registry if none exists. It then generates a document and inspects the 0.1
 * GNSConfig left in it. The stub is static state, so tearDown clears it after every test.
 */
package com.dravera.pas.monitoring.common.builder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.opc.gns.GlobalNS;
import com.dravera.ssp.xmlmodel.opc.gns.NamespaceNode;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.After;
import org.junit.Test;

/**
 * The GNS document of the active project "Demo": with no namespace contributions, the global
 * name service lists the device manager and the gateway of the device by their namespaces.
 */
public class GNSBuilderTest {

	/**
	 * Implements the interface with the given handler; the tests' handlers answer only
	 * getActiveProject and return null for every other method.
	 */
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(GNSBuilderTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Adds a system entity with one LNS service carrying the given config ID, from which the
	 * builder takes the entity's LNS config ID.
	 */
	private static void addEntity(PilzDevice device, String logicalId, String configId) {
		SSPSystemEntity entity = ModelFactory.eINSTANCE.createSSPSystemEntity();
		entity.setLogicalId(logicalId);
		ILNSService service = ModelFactory.eINSTANCE.createILNSService();
		service.setConfigID(configId);
		entity.getServices().add(service);
		device.getSystemEntities().add(entity);
	}

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void theGlobalNameServiceListsEachLnsEntityByItsNamespaceSorted() throws Exception {
		// An empty default registry is created only when none is set, so a registry left by an
		// earlier test is reused.
		if (RegistryFactory.getRegistry() == null) {
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo");
		PlatformLogicPlugin.setProjectManager(
				proxy(IProjectManager.class, (p, m, a) -> "getActiveProject".equals(m.getName()) ? project : null));

		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("PSS1");
		addEntity(device, "pss4000.net::pss1.dm", "pss4000.net::pss1.dm");
		addEntity(device, "prj::demo.entity:pss1.myfsgateway", "0011223344556677");
		SSPDocumentType doc = DocumentUtils.createNewDocument("root", "header", "GNS", "gns", "1", "content");

		new GNSBuilder(Arrays.asList(device)).generateGnsDoc(doc, device);

		GNSConfig gns = (GNSConfig) doc.getDocumentContent().getDocumentContentAny().getAny();
		assertTrue(gns.getNamespace().getNamespaceRoots().isEmpty());
		List<GlobalNS.EntityInfo> infos = gns.getGlobalNameservice().getEntityInfo();
		// The order is sorted by namespace reference: "prj::..." comes before the device manager's
		// reference because after the shared first letter 'r' sorts before 's'.
		assertEquals(2, infos.size());
		assertEquals("prj::Demo.exec.PSS1_fsResource", infos.get(0).getNamespaceRef().getValue());
		// The gateway's config ID is a hex string, so the expected bytes come from decoding that
		// hex.
		assertArrayEquals(MD5Calculator.hexToBytes("0011223344556677"), infos.get(0).getLNSConfigID().getValue());
		assertEquals("pss4000.net::PSS1", infos.get(1).getNamespaceRef().getValue());
		// a device manager's config id is a name, so its SSP id is taken
		assertArrayEquals(DocumentUtils.getMD5("pss4000.net::pss1.dm"), infos.get(1).getLNSConfigID().getValue());
		// The device manager is addressed by its SSP ID name.
		assertEquals("pss4000.net::pss1.dm", infos.get(1).getLNSAddress().getSSPIDName().getValue());
	}

	@Test
	public void theChecksumNamespaceHasTheProjectInformationBelowTheProjectNode() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo");
		PlatformLogicPlugin.setProjectManager(
				proxy(IProjectManager.class, (p, m, a) -> "getActiveProject".equals(m.getName()) ? project : null));
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("PSS1");
		SSPDocumentType doc = DocumentUtils.createNewDocument("root", "header", "GNS", "gns", "1", "content");

		// A device with no system entities is enough here, because the project node comes from the
		// active project.
		new GNSDeviceChecksumBuilder(Arrays.asList(device)).generateGnsDoc(doc, device);

		GNSConfig gns = (GNSConfig) doc.getDocumentContent().getDocumentContentAny().getAny();
		NamespaceNode projectNode = gns.getNamespace().getNamespaceRoots().get(0);
		// The root node's name is built from the active project's name, and project information is
		// its first child.
		assertEquals("prj::Demo", projectNode.getNodeName().getValue());
		assertEquals("ProjectInformation", projectNode.getSubNamespaceNode().get(0).getNodeName().getValue());
	}
}
