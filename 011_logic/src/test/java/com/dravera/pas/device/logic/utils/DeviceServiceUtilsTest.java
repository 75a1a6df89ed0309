package com.dravera.pas.device.logic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.device.logic.service.PASDeviceAdaptionUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DeviceServiceUtilsTest {

	/** A device whose configuration container holds a visu resource, made with 013's factory. */
	private static Device deviceWithVisuResource(VisuResource visu) {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName("D1");
		device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
		device.getDeviceConfigContainer().getChildrenLink().add(visu);
		visu.setParentLink(device.getDeviceConfigContainer());
		return device;
	}

	@Test
	public void findsTheConfigurationOfATypeOnTheDevice() {
		VisuResource visu = VisuEngModelFactory.eINSTANCE.createVisuResource();
		Device device = deviceWithVisuResource(visu);

		assertSame(visu, DeviceServiceUtils.getConfigurationOnDevice(device, VisuResource.class));
		// a type the device holds no configuration of
		assertNull(DeviceServiceUtils.getConfigurationOnDevice(device, SntpConfiguration.class));
		// a device without configuration container
		assertNull(DeviceServiceUtils.getConfigurationOnDevice(DeviceFactory.eINSTANCE.createDevice(), VisuResource.class));
	}

	@Test
	public void adaptsADeviceToItselfOrToItsConfiguration() {
		VisuResource visu = VisuEngModelFactory.eINSTANCE.createVisuResource();
		Device device = deviceWithVisuResource(visu);

		assertSame(device, PASDeviceAdaptionUtils.adaptDevice(device, Device.class));
		assertSame(visu, PASDeviceAdaptionUtils.adaptDevice(device, VisuResource.class));
	}

	@Test
	public void moduleIndexesAreRebuiltByTheProviderOnlyWhenNotCached() {
		List<String> rebuilds = new ArrayList<String>();
		SLIDToIndexCache cache = SLIDToIndexCache.getInstance();
		cache.registerProvider(99, new IModuleIndexProvider() {
			public int getCapability() {
				return 99;
			}

			public void rebuildCache(String project, String device) {
				rebuilds.add(device);
				cache.putIndex(project, device, 99, "slid-a", 4);
			}
		});

		assertEquals(Integer.valueOf(4), cache.getIndex("P", "D1", 99, "slid-a"));
		assertEquals(Integer.valueOf(4), cache.getIndex("P", "D1", 99, "slid-a"));
		assertEquals(1, rebuilds.size());
		// unknown SLID: the provider is asked again and the answer is null
		assertNull(cache.getIndex("P", "D1", 99, "slid-b"));
		assertEquals(2, rebuilds.size());
		// a rename drops the device's entries
		cache.invalidateCache("P", "D1");
		cache.getIndex("P", "D1", 99, "slid-a");
		assertEquals(3, rebuilds.size());
	}
}
