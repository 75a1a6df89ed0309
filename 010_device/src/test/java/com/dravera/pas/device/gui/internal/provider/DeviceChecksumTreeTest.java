/*
 * Tests that the checksum tree of a project lists the device container and the devices below it.
 * The test finds the navigator content in this part's plugin.xml whose id matches the pattern that
 * 127's plugin.xml binds to the checksum tree viewer. It creates that content's content and label
 * providers by class name and passes them to ProjectCompareNode together with a proxy project.
 * Both plugin.xml files are read relative to the working directory, so the test has to run from
 * this part's folder.
 */
package com.dravera.pas.device.gui.internal.provider;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.device.model.container.impl.DeviceContainerImpl;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.gui.compare.internal.project.ProjectCompareEditorInput;
import com.dravera.pas.platform.gui.compare.internal.project.ProjectCompareNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Checksum Tree on a project shows its devices with their checksums: this part's checksum tree
 * content (plugin.xml, bound to 127's checksum tree viewer) gives the device container below the
 * project and the devices below it, each labelled as in the project view.
 */
public class DeviceChecksumTreeTest {

	/**
	 * Returns the first navigatorContent whose id matches the binding pattern, and fails with an
	 * AssertionError if none matches.
	 */
	private static Element checksumTreeContent() throws Exception {
		NodeList contents = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
				.getElementsByTagName("navigatorContent");
		for (int i = 0; i < contents.getLength(); i++) {
			Element content = (Element) contents.item(i);
			// The pattern is a regular expression, so matches is used instead of equals.
			if (content.getAttribute("id").matches(bindingPattern())) {
				return content;
			}
		}
		throw new AssertionError("no checksum tree content");
	}

	/** The pattern of the contents 127's plugin.xml binds to the checksum tree viewer. */
	private static String bindingPattern() throws Exception {
		// The binding file of the part that declares the viewer is read from the sibling folder.
		NodeList bindings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("../127_gui/plugin.xml"))
				.getElementsByTagName("viewerContentBinding");
		for (int i = 0; i < bindings.getLength(); i++) {
			Element binding = (Element) bindings.item(i);
			if (ProjectCompareEditorInput.CHECKSUM_TREE_VIEWER_ID.equals(binding.getAttribute("viewerId"))) {
				// Only the first contentExtension of the matching binding is used.
				return ((Element) binding.getElementsByTagName("contentExtension").item(0)).getAttribute("pattern");
			}
		}
		throw new AssertionError("no checksum tree viewer");
	}

	/**
	 * The proxy reports the project as open and returns the given model; every other method
	 * returns null.
	 */
	private static IPasProject project(final Project model) {
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> method.getName().equals("isEclipseProjectOpen") ? Boolean.TRUE
						: method.getName().equals("getModel") ? model : null);
	}

	@Test
	public void aProjectShowsItsDevicesWithTheirChecksums() throws Exception {
		// Creates a default extension registry if none exists, so code that asks for the registry
		// gets one when the test runs outside the platform.
		if (RegistryFactory.getRegistry() == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
		}
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("PLC2");
		device.setChecksum("255");
		// a device container whose links are loaded (a project's reads them from its folder)
		DeviceContainerImpl devices = new DeviceContainerImpl() {
			{
				// The links list is set directly, so the container holds its devices without
				// reading a project folder.
				childrenLink = new BasicEList<ChildSideOfReference>();
			}
		};
		devices.setName("Device");
		devices.getChildrenLink().add(device);
		Project model = FrameworkFactory.eINSTANCE.createProject();
		model.getChildren().add(devices);

		Element content = checksumTreeContent();
		// There is a single pair of content provider and label provider, as the plugin.xml
		// declares it.
		Map<ITreeContentProvider, ILabelProvider> contents = new HashMap<ITreeContentProvider, ILabelProvider>();
		contents.put((ITreeContentProvider) Class.forName(content.getAttribute("contentProvider")).newInstance(),
				(ILabelProvider) Class.forName(content.getAttribute("labelProvider")).newInstance());

		// Only the device container lies directly below the project.
		Object[] below = ProjectCompareNode.of(project(model), contents).getChildren();
		assertEquals(1, below.length);
		ProjectCompareNode container = (ProjectCompareNode) below[0];
		assertEquals("Device", container.getName());
		ProjectCompareNode plc = (ProjectCompareNode) container.getChildren()[0];
		assertEquals("PLC2", plc.getName());
		// The checksum is stored as 255 and expected back as FF, the same value written in
		// hexadecimal.
		assertEquals("FF", plc.getNode().getChecksum());
	}
}
