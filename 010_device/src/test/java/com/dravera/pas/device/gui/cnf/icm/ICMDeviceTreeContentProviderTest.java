package com.dravera.pas.device.gui.cnf.icm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.container.impl.DeviceContainerImpl;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.interaspect.mapping.project.tree.ProjectNodeWrapper;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.BasicEList;
import org.junit.Test;

/**
 * The panes of the mapping editor list a project's devices below its project node (133's
 * ProjectNodeWrapper): the devices are the children links of the project's device container.
 */
public class ICMDeviceTreeContentProviderTest {

	@Test
	public void theProjectNodeOfTheMappingPanesListsTheProjectsDevices() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
		}
		Project project = FrameworkFactory.eINSTANCE.createProject();
		// a container whose devices are already loaded (a project's container reads them from its folder)
		DeviceContainer container = new DeviceContainerImpl() {
			{
				childrenLink = new BasicEList<ChildSideOfReference>();
			}
		};
		project.getChildren().add(container);
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("Device1");
		container.getChildrenLink().add(device);

		ICMDeviceTreeContentProvider provider = new ICMDeviceTreeContentProvider();
		ProjectNodeWrapper node = new ProjectNodeWrapper(project);
		assertArrayEquals(new Object[] { device }, provider.getChildren(node));
		assertTrue(provider.hasChildren(node));
	}
}
