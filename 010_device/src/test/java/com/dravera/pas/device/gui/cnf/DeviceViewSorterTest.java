/*
 * Checks that the device tree's sorter puts resources in order by safety type, with a safe
 * resource before a standard one.
 */
package com.dravera.pas.device.gui.cnf;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.junit.Test;

public class DeviceViewSorterTest {

	/** In the device tree a safe resource is shown above a standard one. */
	@Test
	public void aSafeResourceComesBeforeAStandardOne() {
		Resource safe = DeviceFactory.eINSTANCE.createResource();
		safe.setSafetytype(Safetytype.SAFE);
		Resource standard = DeviceFactory.eINSTANCE.createResource();
		standard.setSafetytype(Safetytype.STANDARD);

		// The viewer argument is null, so the order comes from the two resources alone, and a
		// negative result means the safe one is placed first.
		assertTrue(new DeviceViewSorter().compare(null, safe, standard) < 0);
	}
}
