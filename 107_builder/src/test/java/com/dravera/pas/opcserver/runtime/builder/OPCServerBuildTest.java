/*
 * Runs OPCServerBuild on one device and checks the OPC server documents it returns: their count,
 * names, order and one cross-reference. A class-level setup makes an in-memory Eclipse extension
 * registry the default, and its extensions yield proxy services instead of loaded classes. setUp
 * gives each test a fresh project manager, device and OPC server entity, and tearDown clears the
 * manager. The second test empties the entity's OPC device list and expects no documents.
 */
package com.dravera.pas.opcserver.runtime.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity;
import com.dravera.pas.opcserver.runtime.runtimemodel.RuntimemodelFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.da.config.common.DAConfCommon;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.IDeployedServerLocationServiceProvider;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.BeforeClass;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The build's OPC server documents of the OPC device "PSS1" in the active project "Demo".
 */
public class OPCServerBuildTest {

	private PilzDevice opcDevice;

	private OPCServerEntity entity;

	/**
	 * Every proxy is defined in this test class's loader and cast to the asked type.
	 */
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(OPCServerBuildTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/** The services the build finds through the extension registry, as in the program: no SSP devices, the DSV on PSS1. */
	@BeforeClass
	public static void installServices() throws Exception {
		IOPCDevice dsv = proxy(IOPCDevice.class, (p, m, a) -> "getName".equals(m.getName()) ? "PSS1" : null);
		// Any call on the location provider returns the one deployed location, the device named
		// PSS1; any call on the device service returns an empty list.
		Object locations = proxy(IDeployedServerLocationServiceProvider.class, (p, m, a) -> Collections.singletonList(dsv));
		Object devices = proxy(ISSPDeviceService.class, (p, m, a) -> Collections.emptyList());
		// Passed as the master token when the registry is created and again with the contribution,
		// so the two match.
		Object token = new Object();
		// Null storage locations keep the registry in memory. Each executable extension resolves
		// by its class attribute: "Locations" gives the location provider and anything else gives
		// the device service.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) {
				return className.equals("Locations") ? locations : devices;
			}
		}, token, null);
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin>" + service(IDeployedServerLocationServiceProvider.class, "Locations")
				+ service(ISSPDeviceService.class, "Devices") + "</plugin>";
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.opc"), false, "test", null, token);
		// From here on, RegistryFactory.getRegistry hands this registry to the build.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/**
	 * The extension point id is the interface's full name. For example,
	 * service(ISSPDeviceService.class, "Devices") declares that point and one service element with
	 * class "Devices", which the strategy above maps to the device-service proxy.
	 */
	private static String service(Class<?> type, String className) {
		return "<extension-point id=\"" + type.getName() + "\" name=\"s\"/><extension point=\"" + type.getName()
				+ "\"><service class=\"" + className + "\"/></extension>";
	}

	@Before
	public void setUp() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo");
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> null);
		// getActiveProject returns the EMF project named Demo, and getCurrentPasProject returns a
		// proxy that answers null to every call.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getActiveProject".equals(m.getName()) ? project
						: "getCurrentPasProject".equals(m.getName()) ? pasProject : null));
		opcDevice = ModelFactory.eINSTANCE.createPilzDevice();
		opcDevice.setDeviceName("PSS1");
		entity = RuntimemodelFactory.eINSTANCE.createOPCServerEntity();
		entity.setLogicalId("prj::demo.entity:pss1.my_opc");
		// The entity names the device as its parent and the device lists the entity. The entity
		// also lists the device among its OPC devices, and the second test clears that list.
		entity.setParentDevice(opcDevice);
		opcDevice.getSystemEntities().add(entity);
		entity.getOpcDevices().add(opcDevice);
		// the device application the build gives the entity: one channel
		DeviceApplication application = ModelFactory.eINSTANCE.createDeviceApplication();
		ChannelInformation channel = ModelFactory.eINSTANCE.createChannelInformation();
		// One channel with id 1, whose physical id is the entity's logical id plus ".1".
		channel.setChannelId(1);
		channel.setPhysicalId("prj::demo.entity:pss1.my_opc.1");
		channel.setDeviceApplicationTypeId("opcserver");
		application.getChannelInformation().add(channel);
		entity.setDeviceApplication(application);
	}

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void anOpcDeviceGetsItsFourDocuments() {
		List<SSPDocumentType> docs = new OPCServerBuild().buildXmlModels(null, opcDevice, null);

		// The device-application document comes first and its name is all lower case. The other
		// three keep Demo and PSS1 in their given case and add the segment my_opc.
		assertEquals(4, docs.size());
		assertEquals("prj::demo.config_doc_rts:pss1.opcserver.deviceapplication", DocumentUtils.getDocumentName(docs.get(0)));
		String configDocName = "prj::Demo.config_doc_rts:PSS1.my_opc.opcserver.config";
		assertEquals(configDocName, DocumentUtils.getDocumentName(docs.get(1)));
		assertEquals("prj::Demo.config_doc_rts:PSS1.my_opc.opcserver.gns", DocumentUtils.getDocumentName(docs.get(2)));
		assertEquals("prj::Demo.config_doc_rts:PSS1.my_opc.opcserver.base", DocumentUtils.getDocumentName(docs.get(3)));
		// the device application names the configuration document
		DAConfCommon conf = (DAConfCommon) docs.get(0).getDocumentContent().getDocumentContentAny().getAny();
		// The first document's content is a DAConfCommon whose specific document ID names the
		// configuration document, docs.get(1).
		assertEquals(configDocName, conf.getDAConfigSpecificDocID().getSSPIDName().getValue());
	}

	@Test
	public void aDeviceThatIsNoOpcDeviceGetsNone() {
		entity.getOpcDevices().clear();
		// With no OPC devices on the entity, the build returns null rather than an empty list.
		assertNull(new OPCServerBuild().buildXmlModels(null, opcDevice, null));
	}
}
