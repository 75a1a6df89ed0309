package com.dravera.pas.platform.control.gui.shortcutItem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.control.gui.filter.AbstractControlFilter;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Builds the control shortcut item in a plain extension registry holding this part's plugin.xml
 * and two control filters, one of which may not be displayed.
 */
public class ControlShortCutItemTest {

	public static class ShownFilter extends AbstractControlFilter {
		public String getMetaModelUrl() {
			return "/testfilter/sspobjects.xml";
		}
	}

	public static class HiddenFilter extends AbstractControlFilter {
		public String getMetaModelUrl() {
			return "/testfilter/sspobjects.xml";
		}

		public boolean canDisplay() {
			return false;
		}
	}

	@BeforeClass
	public static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		try (InputStream in = new FileInputStream("plugin.xml")) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.platform.control.gui"),
					false, "plugin.xml", null, token);
		}
		String filters = "<plugin><extension point=\"com.dravera.pas.platform.control.gui.controlFilters\">"
				+ "<filter controlFilterClass=\"" + HiddenFilter.class.getName() + "\"/>"
				+ "<filter controlFilterClass=\"" + ShownFilter.class.getName() + "\"/>"
				+ "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(filters.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.filters"), false, "test", null, token);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	/**
	 * The item shows the classes of the displayable filter's metamodel, then its own metamodel's
	 * (none), then folders and projects; the hidden filter adds nothing. The list is built once.
	 */
	@Test
	public void itemShowsTheDisplayableFiltersElementsThenFoldersAndProjects() {
		ControlShortCutItem item = new ControlShortCutItem();
		assertTrue(item.canDisplay());
		String[] elements = item.getValidFilterElements();
		assertArrayEquals(new String[] { "test.ProgramImpl", "test.TaskImpl",
				"com.dravera.pas.platform.model.impl.FolderImpl", "com.dravera.pas.platform.model.impl.ProjectImpl" },
				elements);
		assertSame(elements, item.getValidFilterElements());
	}
}
