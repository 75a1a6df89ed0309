/*
 * Checks that the item provider asks its contributed providers in order, and that the workbench
 * adapter falls back to the plain label when none names an object. The providers come from an
 * extension registry built just for the test rather than from a running platform.
 */
package com.dravera.pas.platform.interaspect.interfaceModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Navigator names come from the providers contributed to the extension point this bundle's
 * plugin.xml declares; the first provider that handles an object names it.
 */
public class ModelObjectItemProviderTest {

	/**
	 * Declines every object, so it shows that a null answer passes the question on to the next
	 * provider.
	 */
	public static class NoneProvider implements IModelObjectItemProvider {
		public String getModelObjectName(Object modelObject) {
			return null;
		}

		public Image getModelObjectImage(Object modelObject) {
			return null;
		}

		public String getNameFromResourcePath(String resourcePathWithTypeExtension) {
			return null;
		}

		public ImageDescriptor getImageDescriptorFromResourcePath(String resourcePath) {
			return null;
		}
	}

	/**
	 * Names only strings, as "Text " followed by the string; every other object it declines like
	 * its parent.
	 */
	public static class StringProvider extends NoneProvider {
		@Override
		public String getModelObjectName(Object modelObject) {
			return modelObject instanceof String ? "Text " + modelObject : null;
		}
	}

	@BeforeClass
	public static void contributeProviders() throws Exception {
		Object token = new Object();
		// The same token is the registry's master token and goes with each contribution as its
		// key. Making this the default registry lets the item provider's extension lookup find
		// these contributions.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// The bundle's plugin.xml declares the extension point; the relative path is resolved
		// against the working directory, so the test must run from the bundle folder.
		try (FileInputStream pluginXml = new FileInputStream("plugin.xml")) {
			registry.addContribution(pluginXml, contributor("com.dravera.pas.platform.interaspect.interfaceModel"),
					false, "plugin.xml", null, token);
		}
		// NoneProvider is listed before StringProvider, so a name for a string can only come from
		// the second one.
		String contribution = "<plugin><extension point=\"" + ModelObjectItemProvider.MODEL_OBJECT_ITEM_PROVIDER_EXT_PT + "\">"
				+ "<provider class=\"" + NoneProvider.class.getName() + "\"/>"
				+ "<provider class=\"" + StringProvider.class.getName() + "\"/>"
				+ "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(contribution.getBytes(StandardCharsets.UTF_8)),
				contributor("test.aspect"), false, "test", null, token);
	}

	private static RegistryContributor contributor(String name) {
		return (RegistryContributor) ContributorFactorySimple.createContributor(name);
	}

	@Test
	public void theFirstProviderThatHandlesAnObjectNamesIt() {
		assertEquals("Text motor", ModelObjectItemProvider.getInstance().getModelObjectName("motor"));
		assertEquals("Text motor", new WorkbenchAdapter("motor").getLabel("motor"));
		assertNull(ModelObjectItemProvider.getInstance().getModelObjectName(Integer.valueOf(3)));
		// No provider names the integer, so the adapter returns the base label, the object's
		// toString, "3".
		assertEquals("3", new WorkbenchAdapter(Integer.valueOf(3)).getLabel(Integer.valueOf(3)));
	}
}
