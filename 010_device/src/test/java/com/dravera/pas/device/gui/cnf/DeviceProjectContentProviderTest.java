package com.dravera.pas.device.gui.cnf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.impl.DeviceConfigContainerImpl;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.BasicEList;
import org.junit.Test;

/**
 * Below a device the project view shows the configurations that the device configuration providers
 * link into the device's configuration container (048's hardware device, whose context menu opens
 * the hardware configuration editor).
 */
public class DeviceProjectContentProviderTest {

	@Test
	public void aDeviceShowsItsConfigurations() throws Exception {
		if (RegistryFactory.getRegistry() == null) {
			final IExtensionRegistry created = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> created);
		}
		Device device = DeviceFactory.eINSTANCE.createDevice();
		// a configuration container whose links are loaded (a project's reads them from its folder)
		DeviceConfigContainer configs = new DeviceConfigContainerImpl() {
			{
				childrenLink = new BasicEList<ChildSideOfReference>();
			}
		};
		device.setDeviceConfigContainer(configs);
		ChildSideOfReference configuration = new ChildSideOfReferenceImpl() {
		};
		configs.getChildrenLink().add(configuration);

		DeviceProjectContentProvider provider = new DeviceProjectContentProvider();
		assertArrayEquals(new Object[] { configuration }, provider.getChildren(device));
		assertTrue(provider.hasChildren(device));
	}
}
