/*
 * Loads this plugin's plugin.xml into an extension registry and checks the wiring the running
 * program reads from it. The registry is created only when no default one is set. The extension
 * points plugin.xml contributes to are declared first, and then the file is added under this
 * plugin's id. The test maps handlers and menu commands by command id and compares them with the
 * handler and tester classes.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.IHandler;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * This part's plugin.xml as the running program reads it: Edit > Open Type... and File > Sync All
 * run their handlers, and Sync All is enabled through SyncAllTester.
 */
public class OpenTypeAndSyncAllRegistrationTest {

	/**
	 * Contributor name for plugin.xml and the prefix of both command ids.
	 */
	private static final String ID = "com.dravera.pas.platform.interaspect.gui"; //$NON-NLS-1$

	private static IExtensionRegistry registry;

	@BeforeClass
	public static void registryWithThisPlugin() throws Exception {
		// Reuses a default registry that an earlier test in the same JVM may have installed
		// instead of installing a second one.
		if (RegistryFactory.getRegistry() == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
		}
		registry = RegistryFactory.getRegistry();
		// The points must exist before plugin.xml is added for getConfigurationElementsFor to
		// return its extensions.
		declare("org.eclipse.ui", "views", "commands", "handlers", "menus", "actionSets"); //$NON-NLS-1$
		declare("org.eclipse.core.expressions", "propertyTesters"); //$NON-NLS-1$ //$NON-NLS-2$
		// The file is read relative to the working directory, so the test must run from this
		// plugin's folder.
		try (InputStream in = new FileInputStream(new File("plugin.xml"))) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor(ID), false, "plugin.xml", null, null); //$NON-NLS-1$
		}
	}

	/**
	 * Declares each point under the given contributor, which qualifies its simple id: plugin
	 * org.eclipse.ui with point handlers gives org.eclipse.ui.handlers.
	 */
	private static void declare(String plugin, String... points) throws Exception {
		StringBuilder xml = new StringBuilder("<plugin>"); //$NON-NLS-1$
		for (String point : points) {
			xml.append("<extension-point id=\"").append(point).append("\" name=\"").append(point).append("\"/>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		xml.append("</plugin>"); //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor(plugin), false, plugin, null, null);
	}

	@Test
	public void openTypeAndSyncAllAreMenuCommandsWithTheirHandlers() throws Exception {
		// Keyed by commandId; a second handler for the same command would replace the first.
		Map<String, IConfigurationElement> handlers = new HashMap<String, IConfigurationElement>();
		for (IConfigurationElement handler : registry.getConfigurationElementsFor("org.eclipse.ui.handlers")) { //$NON-NLS-1$
			handlers.put(handler.getAttribute("commandId"), handler); //$NON-NLS-1$
		}
		Map<String, String> menus = new HashMap<String, String>();
		// Records the location URI of each command's menu contribution, which is where it appears
		// in the menus.
		for (IConfigurationElement contribution : registry.getConfigurationElementsFor("org.eclipse.ui.menus")) { //$NON-NLS-1$
			for (IConfigurationElement command : contribution.getChildren("command")) { //$NON-NLS-1$
				menus.put(command.getAttribute("commandId"), contribution.getAttribute("locationURI")); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		String openType = ID + ".commands.openType"; //$NON-NLS-1$
		String syncAll = ID + ".commands.syncAll"; //$NON-NLS-1$
		assertEquals(PasOpenTypeHandler.class.getName(), handlers.get(openType).getAttribute("class")); //$NON-NLS-1$
		assertEquals(SyncAllHandler.class.getName(), handlers.get(syncAll).getAttribute("class")); //$NON-NLS-1$
		assertTrue(IHandler.class.isAssignableFrom(PasOpenTypeHandler.class) && IHandler.class.isAssignableFrom(SyncAllHandler.class));
		assertEquals("menu:edit?after=find.ext", menus.get(openType)); //$NON-NLS-1$
		assertEquals("menu:file?after=save.ext", menus.get(syncAll)); //$NON-NLS-1$

		// the property Sync All's enabledWhen tests is the one SyncAllTester is registered for
		IConfigurationElement test = handlers.get(syncAll).getChildren("enabledWhen")[0].getChildren()[0].getChildren()[0]; //$NON-NLS-1$
		// Takes the first tester, so plugin.xml is assumed to register just one.
		IConfigurationElement tester = registry.getConfigurationElementsFor("org.eclipse.core.expressions.propertyTesters")[0]; //$NON-NLS-1$
		// A property is named namespace.property, so this holds while the tester lists a single
		// property.
		assertEquals(test.getAttribute("property"), tester.getAttribute("namespace") + "." + tester.getAttribute("properties")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals(SyncAllTester.class.getName(), tester.getAttribute("class")); //$NON-NLS-1$
		assertTrue(PropertyTester.class.isAssignableFrom(SyncAllTester.class));
	}
}
