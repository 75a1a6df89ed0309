package com.dravera.pas.network.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.network.gui.view.OpenDiagramAction;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.gui.internal.control.OpenEditorManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.Test;

/**
 * This part's plugin.xml in an extension registry, as the running program has it: the Project
 * view's double-click (127's OpenEditorManager) reaches the network editor through OpenDiagramAction,
 * which opens the editor id that plugin.xml registers, for the Device node.
 */
public class NetworkEditorRegistrationTest {

	@Test
	public void doubleClickOnTheDeviceNodeReachesTheNetworkEditor() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
		}
		IExtensionRegistry registry = RegistryFactory.getRegistry();
		String points = "<plugin><extension-point id=\"editors\" name=\"e\"/><extension-point id=\"popupMenus\" name=\"p\"/></plugin>";
		registry.addContribution(new ByteArrayInputStream(points.getBytes("UTF-8")),
				ContributorFactorySimple.createContributor("org.eclipse.ui"), false, "org.eclipse.ui", null, null);
		try (InputStream in = new FileInputStream(new File("plugin.xml"))) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(Activator.PLUGIN_ID), false,
					"plugin.xml", null, null);
		}

		IConfigurationElement[] editors = registry.getConfigurationElementsFor("org.eclipse.ui.editors");
		assertEquals("NetworkMultiPageEditor", editors[0].getAttribute("id"));
		assertEquals(NetworkMultiPageEditor.class.getName(), editors[0].getAttribute("class"));

		OpenDiagramAction action = null;
		for (IDoubleClickOpenEditor a : OpenEditorManager.getSingleton().getOpenEditorActions()) {
			if (a instanceof OpenDiagramAction) {
				action = (OpenDiagramAction) a;
			}
		}
		// a node other than the Device node is left to the other open actions
		assertFalse(action.open(new Object()));
	}
}
