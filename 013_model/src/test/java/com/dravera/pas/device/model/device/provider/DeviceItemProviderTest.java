package com.dravera.pas.device.model.device.provider;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.Resource;

import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.junit.Test;

public class DeviceItemProviderTest {

	/** The project view lists a device's resources beneath it (New Task... is offered on a resource). */
	@Test
	public void aDeviceShowsItsResourcesAsChildren() {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		Resource resource = DeviceFactory.eINSTANCE.createResource();
		device.getResources().add(resource);

		ITreeItemContentProvider provider = (ITreeItemContentProvider) new DeviceItemProviderAdapterFactory()
				.adapt(device, ITreeItemContentProvider.class);

		assertTrue(provider.getChildren(device).contains(resource));
	}
}
