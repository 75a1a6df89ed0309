package com.dravera.pas.network.runtime.logic.safetyloop.compare;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

import org.junit.Test;

/**
 * The safety loop compares each device the build made with the one read back from its binaries.
 */
public class DeviceComparatorTest {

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
		new DeviceComparator(false).compare(device("PSSu", 10), device("pssu", 10), null);
	}

	@Test
	public void differentCycleTimeOrTypeFails() {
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
}
