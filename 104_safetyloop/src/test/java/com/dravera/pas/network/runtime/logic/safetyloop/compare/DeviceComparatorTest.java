/*
 * Checks DeviceComparator on devices that each sit in their own network runtime and differ in one
 * attribute. It also checks ReverseBuildProvider's per-device checksum map on networks of devices
 * shaped like those read back. Comparisons that differ must throw a SafetyLoopException whose
 * message names the attribute. The checksum tests look only at the map's values and keys.
 */
package com.dravera.pas.network.runtime.logic.safetyloop.compare;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.network.runtime.logic.safetyloop.reverse.ReverseBuildProvider;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import org.junit.Test;

/**
 * The safety loop compares each device the build made with the one read back from its binaries.
 */
public class DeviceComparatorTest {

	/**
	 * Sets both the network's device list and the device's parent link, and each call makes a new
	 * network.
	 */
	private static PilzDevice device(String productType, long cycleTime) {
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setProductType(productType);
		device.setDeviceCycleTime(cycleTime);
		network.getDevices().add(device);
		device.setParentNetworkRuntime(network);
		return device;
	}

	@Test
	public void equalDevicesPass() throws SafetyLoopException {
		// Product types that differ only in case ("PSSu" and "pssu") with equal cycle times are
		// expected to pass when the comparator is built with false.
		new DeviceComparator(false).compare(device("PSSu", 10), device("pssu", 10), null);
	}

	@Test
	public void differentCycleTimeOrTypeFails() {
		// Each mismatch has its own try block, so the type check still runs after the cycle-time
		// case is caught.
		try {
			new DeviceComparator(false).compare(device("PSSu", 10), device("PSSu", 20), null);
			fail("a different cycle time passed");
		} catch (SafetyLoopException e) {
			assertTrue(e.getMessage().contains("Cycle Times"));
		}
		try {
			new DeviceComparator(false).compare(device("PSSu", 10), device("PNOZ", 10), null);
			fail("a different device type passed");
		} catch (SafetyLoopException e) {
			assertTrue(e.getMessage().contains("Device Types"));
		}
	}

	/** A device read back with a network manager and a runtime entity of one task, in the checksum of the reverse build. */
	private static PilzDevice shadowDevice(NetworkRuntime network, long cycleTime) {
		PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceCycleTime(cycleTime);
		network.getDevices().add(device);
		NetworkmanagerFactory nm = NetworkmanagerFactory.eINSTANCE;
		// The manager is given the full chain: common configuration, then fail-safe configuration,
		// then the framework interface. Every level is created here.
		NetworkManagerSystemEntity manager = nm.createNetworkManagerSystemEntity();
		manager.setNetworkCommonConfiguration(nm.createNetworkCommonConfiguration());
		manager.getNetworkCommonConfiguration().setNetworkFailSafeConfiguration(nm.createNetworkFailSafeConfiguration());
		manager.getNetworkCommonConfiguration().getNetworkFailSafeConfiguration()
				.setFailSafeCommunicationFrameworkInterface(nm.createFailSafeCommunicationFrameworkInterface());
		device.getSystemEntities().add(manager);
		SSPEndPointSystemEntity runtime = ModelFactory.eINSTANCE.createSSPEndPointSystemEntity();
		Task task = ModelFactory.eINSTANCE.createTask();
		task.setCycleTime(10);
		runtime.getTasks().add(task);
		device.getSystemEntities().add(runtime);
		return device;
	}

	@Test
	public void aChangedDeviceCycleTimeChangesTheChecksum() {
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		// The base cycle time is set on the network before any checksum is taken.
		network.setBaseCycleTime(1);
		PilzDevice device = shadowDevice(network, 10);
		// getCrc gets null as its first and third arguments. The int unboxing of get(device)
		// requires the device to be a key in the map.
		int before = new ReverseBuildProvider().getCrc(null, network, null).get(device);
		device.setDeviceCycleTime(20);
		// A new provider sees the changed device cycle time, so the checksum is computed from the
		// model on each call.
		assertNotEquals(before, (int) new ReverseBuildProvider().getCrc(null, network, null).get(device));
	}

	@Test
	public void aDeviceWithoutNetworkManagerLeavesTheChecksumsOfTheDevicesAfterIt() {
		NetworkRuntime network = ModelFactory.eINSTANCE.createNetworkRuntime();
		network.setBaseCycleTime(1);
		// A bare device without a network manager comes first, and the later device must still
		// appear in the map.
		network.getDevices().add(ModelFactory.eINSTANCE.createPilzDevice());
		PilzDevice device = shadowDevice(network, 10);
		assertTrue(new ReverseBuildProvider().getCrc(null, network, null).containsKey(device));
	}
}
