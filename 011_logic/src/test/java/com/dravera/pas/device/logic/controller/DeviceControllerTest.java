/*
 * Installs a proxy DDF service through a private extension registry that is made the default for
 * the JVM, then creates devices through the controller. The tests check the runtime resources and
 * type names those devices get.
 */
package com.dravera.pas.device.logic.controller;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.device.ResourceType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A new device gets a resource for each runtime its DDF supports, named as deployment looks it up.
 */
public class DeviceControllerTest {

	/** A DDF whose device has a failsafe runtime only, found through the extension registry; its PC product is "PC". */
	@BeforeClass
	public static void ddfService() throws Exception {
		// The proxy answers isCapabilitySupported with true only when its third argument is the
		// failsafe runtime capability. getProductType returns "PC" for "0" and another name for
		// anything else. Any int method returns 0, and every other method returns null.
		IDDFService ddf = (IDDFService) Proxy.newProxyInstance(IDDFService.class.getClassLoader(),
				new Class<?>[] { IDDFService.class }, (p, m, a) -> m.getName().equals("isCapabilitySupported")
						? a[2] == IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY
						: m.getName().equals("getProductType") ? ("0".equals(a[0]) ? "PC" : "PSSu H PLC1 FS SN SD")
						: m.getReturnType() == int.class ? 0 : null);
		// The token given to createRegistry must be presented again to addContribution, so the
		// same object is passed to both.
		Object token = new Object();
		// Every executable extension this registry creates is the proxy, whatever class the
		// contribution names.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name)
					throws CoreException {
				return ddf;
			}
		}, token, null);
		String point = IDDFService.class.getName();
		// The extension point id is the service interface's fully qualified name, and the single
		// extension contributes one service element to it.
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + point
				+ "\" name=\"s\"/><extension point=\"" + point + "\"><service class=\"TestDDFService\"/></extension></plugin>";
		// With persist set to false, the contribution is held only in memory.
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.ddf"), false, "test", null, token);
		// This replaces the default registry provider, so later lookups through RegistryFactory
		// reach this registry and its proxy service.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void aNewDeviceGetsTheResourcesOfItsRuntimes() {
		// The failsafe capability is the only one the proxy supports, so exactly one resource is
		// expected.
		Device device = DeviceController.createDevice("PLC2", "127.0.0.1", "1234", "312070", 3);
		assertEquals(1, device.getResources().size());
		Resource fs = device.getResources().get(0);
		assertEquals(Safetytype.SAFE, fs.getSafetytype());
		assertEquals(ResourceType.FAILSAFE, fs.getResourceType());
		// The expected name is the device name, an underscore, then fsResource.
		assertEquals("PLC2_fsResource", fs.getName());
	}

	/** Export Mappings to DDT and the report's Bill of Materials read the type name of a new PC. */
	@Test
	public void aNewPCIsOfTypePSS4000PC() {
		// "0" is the value for which the proxy's getProductType answers "PC". The expected type
		// names differ from that answer.
		Device pc = DeviceController.createDevice("PC1", "127.0.0.1", "2", "0", 3);
		assertEquals("PSS4000-PC", pc.getDeviceType());
		assertEquals("PSS4000-PC", pc.getProductType());
	}
}
