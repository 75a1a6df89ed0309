/*
 * Builds a minimal model around GNSDeviceChecksumBuilderV2: an active project named Demo served by
 * a proxy project manager, a runtime with the device PSS1 whose entity holds one ILNS service, and
 * an empty 2.0 GNS document. The builder fills the document, which the test reads back as a
 * GNSConfig member by member.
 */
package com.dravera.pas.monitoring.common.v2.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v2.opc.gns.StructMember;
import com.dravera.ssp.xmlmodel.v2.opc.gns.WriteMode;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.After;
import org.junit.Test;

/**
 * The device checksum GNS document in version 2.0, as the network build writes it for a device
 * whose GNS document version is 2.0: the global name service as in 0.1, the namespace as nested
 * members down to the project's FS checksum, a read-only STRING variable.
 */
public class GNSDeviceChecksumBuilderV2Test {

	/**
	 * The project manager is static, so the proxy set by the test is cleared here to keep it out
	 * of later tests.
	 */
	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void theChecksumNamespaceBecomesNestedMembers() throws Exception {
		// A registry is created and made the default only when none exists yet, so one set up
		// earlier in the same run is kept.
		if (RegistryFactory.getRegistry() == null) {
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo");
		// The proxy answers getActiveProject with the Demo project and null for every other
		// method.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> "getActiveProject".equals(m.getName()) ? project : null));

		NetworkRuntime runtime = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("PSS1");
		runtime.getDevices().add(device);
		SSPSystemEntity entity = ModelFactory.eINSTANCE.createSSPSystemEntity();
		entity.setLogicalId("prj::demo.entity:pss1.myfsgateway");
		ILNSService service = ModelFactory.eINSTANCE.createILNSService();
		service.setConfigID("0011223344556677");
		entity.getServices().add(service);
		device.getSystemEntities().add(entity);
		// Parent links are set in both directions, entity to device and device to runtime, besides
		// the child lists.
		entity.setParentDevice(device);
		device.setParentNetworkRuntime(runtime);
		SSPDocumentType doc = DocumentUtils.createNewDocument("root", "header", "GNS", "gns", "2.0", "content");

		new GNSDeviceChecksumBuilderV2(entity).generateGnsDoc(null, doc, device);

		GNSConfig gns = (GNSConfig) doc.getDocumentContent().getDocumentContentAny().getAny();
		// The reference takes the project's own name, Demo with its capital, not the lower-case
		// demo of the logical id, then the device: prj::Demo.exec plus PSS1_fsResource.
		assertEquals("prj::Demo.exec.PSS1_fsResource",
				gns.getGlobalNameservice().getEntityInfo().get(0).getNamespaceRef().getValue());
		assertTrue(gns.getSharedNamespace().getMember().isEmpty());
		assertNull(gns.getOptions());
		// The checksum sits three levels down: the namespace's first member, its first member
		// ProjectInformation, and that one's first member.
		StructMember project0 = gns.getNamespace().getMember().get(0);
		StructMember info = project0.getStruct().getMember().get(0);
		assertEquals("ProjectInformation", info.getName().getValue());
		StructMember checksum = info.getStruct().getMember().get(0);
		assertEquals("ChecksumFSProject", checksum.getName().getValue());
		assertEquals(TYPESIEC61131.STRING, checksum.getVariable().getIEC61131Type().getValue());
		assertEquals(WriteMode.READ_ONLY, checksum.getWriteMode().getValue());
		// As a leaf variable, the checksum member has no struct of its own.
		assertNull(checksum.getStruct());
	}
}
