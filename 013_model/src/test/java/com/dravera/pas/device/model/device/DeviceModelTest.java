/*
 * Exercises the device model without a workbench. A device with a resource, a map entry and SNTP
 * settings is saved as XMI to bytes and loaded back with each value intact. A resource's device
 * and model name are derived, and an IP address string is normalized.
 */
package com.dravera.pas.device.model.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class DeviceModelTest {

	private static final DeviceFactory F = DeviceFactory.eINSTANCE;

	/**
	 * Each resource set maps every file extension to XMI, so the in-memory URI ending in .device
	 * needs no registered factory.
	 */
	private static org.eclipse.emf.ecore.resource.Resource newResource(ResourceSet set) {
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		// The memory: URI only names the resource; save and load go through the streams passed in,
		// not through the URI.
		return set.createResource(URI.createURI("memory:/devices.device"));
	}

	@Test
	public void savesAndReloadsThroughFactoryAndResource() throws Exception {
		Device device = F.createDevice();
		device.setName("D1");
		device.setIpAddress("192.168.0.10");
		device.setSerialNo("001234");
		device.setOpcServerType(OPCServerType.UA);
		device.setBindToSdCard(true);
		device.getEntityIdToLnsIdMap().put("entity", "lns");
		SntpConfiguration sntp = F.createSntpConfiguration();
		sntp.setSntpClientPort(123);
		device.setSntpConfiguration(sntp);
		Resource resource = F.createResource();
		resource.setSafetytype(Safetytype.SAFE);
		resource.setResourceType(ResourceType.FAILSAFE);
		device.getResources().add(resource);

		org.eclipse.emf.ecore.resource.Resource out = newResource(new ResourceSetImpl());
		out.getContents().add(device);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, null);
		// The package namespace URI in the output is what lets the loader find the device package
		// again.
		assertTrue(bytes.toString("UTF-8").contains(DevicePackage.eNS_URI));

		// A fresh resource set makes the load build new objects instead of handing back the saved
		// ones.
		org.eclipse.emf.ecore.resource.Resource in = newResource(new ResourceSetImpl());
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);
		Device loaded = (Device) in.getContents().get(0);
		assertEquals("192.168.0.10", loaded.getIpAddress());
		assertEquals("001234", loaded.getSerialNo());
		assertSame(OPCServerType.UA, loaded.getOpcServerType());
		assertTrue(loaded.isBindToSdCard());
		assertEquals("lns", loaded.getEntityIdToLnsIdMap().get("entity"));
		assertEquals(123, loaded.getSntpConfiguration().getSntpClientPort());
		assertEquals(ResourceType.FAILSAFE, loaded.getResources().get(0).getResourceType());
		// reflective access goes through the same feature ids as the accessors
		assertEquals("192.168.0.10", loaded.eGet(DevicePackage.Literals.DEVICE__IP_ADDRESS));
	}

	@Test
	public void resourceIsNamedAfterItsDeviceAndSafety() {
		Device device = F.createDevice();
		device.setName("D1");
		Resource resource = F.createResource();
		resource.setSafetytype(Safetytype.SAFE);
		device.getResources().add(resource);
		assertSame(device, DeviceModelUtils.getDevice(resource));
		// For a SAFE resource of device D1 the expected name is the device name followed by
		// _fsResource.
		assertEquals("D1_fsResource", DeviceModelUtils.getResourceModelName(resource));
	}

	@Test
	public void ipAddressLosesLeadingZerosOfEachByte() {
		assertEquals("192.168.1.0", IPAddressUtils.composeIP("192.168.001.000".split("\\.")));
	}
}
