package com.dravera.pas.platform.gui.internal.control;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.gui.internal.perspectives.ComponentPerspective;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Project view binds the navigator contents meant for it, as the navigator does: an id that a
 * pattern of its includes matches and none of its excludes. The mapping editor's connections below
 * each interface need a mapping viewer; bound to the Project view, expanding a Modbus client
 * connection or server range there logged a NullPointerException for each node.
 */
public class ProjectViewContentBindingTest {

	private static Set<String> patterns(String part) throws Exception {
		Set<String> patterns = new HashSet<String>();
		NodeList bindings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
				.getElementsByTagName("viewerContentBinding");
		for (int i = 0; i < bindings.getLength(); i++) {
			Element binding = (Element) bindings.item(i);
			if (ComponentPerspective.PROJECT_VIEW_ID.equals(binding.getAttribute("viewerId"))) {
				NodeList parts = binding.getElementsByTagName(part);
				for (int j = 0; j < parts.getLength(); j++) {
					NodeList extensions = ((Element) parts.item(j)).getElementsByTagName("contentExtension");
					for (int k = 0; k < extensions.getLength(); k++) {
						patterns.add(((Element) extensions.item(k)).getAttribute("pattern"));
					}
				}
			}
		}
		return patterns;
	}

	private static boolean matches(Set<String> patterns, String id) {
		for (String pattern : patterns) {
			if (id.matches(pattern)) {
				return true;
			}
		}
		return false;
	}

	/** The content of the part's plugin.xml with the given id, which must be registered there. */
	private static boolean bound(String part, String id) throws Exception {
		NodeList contents = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("../" + part + "/plugin.xml"))
				.getElementsByTagName("navigatorContent");
		boolean registered = false;
		for (int i = 0; i < contents.getLength(); i++) {
			registered |= id.equals(((Element) contents.item(i)).getAttribute("id"));
		}
		assertTrue(id, registered);
		return matches(patterns("includes"), id) && !matches(patterns("excludes"), id);
	}

	@Test
	public void projectViewBindsTheModbusNodesButNotTheMappingEditorsConnections() throws Exception {
		assertFalse(bound("133_mapping", "com.dravera.pas.platform.interaspect.mapping.gui.connectionContent"));
		assertTrue(bound("133_mapping", "com.dravera.pas.platform.interaspect.mapping.gui.mappingNodeContent"));
		assertTrue(bound("088_mapping", "com.dravera.pas.modbus.mapping.connectionNodeContent"));
		assertTrue(bound("088_mapping", "com.dravera.pas.modbus.mapping.registerContent"));
	}
}
