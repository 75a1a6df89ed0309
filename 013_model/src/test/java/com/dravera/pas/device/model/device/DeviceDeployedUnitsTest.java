/*
 * Checks that a device's deployed-unit list follows its tasks. A unit in one of its resources'
 * tasks shows up after unitAddedToTask and is gone after unitRemovedFromTask. The reflective
 * feature returns the very list the getter returns.
 */
package com.dravera.pas.device.model.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.model.PObject;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.eclipse.emf.ecore.InternalEObject;
import org.junit.Test;

/**
 * The network editor registers each device as a task listener and shows the device's deployed
 * units (DEVICE__FSST_DEPLOYED_UNITS): a task change refills them from the tasks of the device's
 * resources.
 */
public class DeviceDeployedUnitsTest {

	private static ITaskBasedDeployableUnit unit(final String name) {
		// Besides the unit type, the proxy implements PObject and InternalEObject, and eIsProxy
		// answers false, so EMF treats it as a resolved object and not as a reference still to
		// load.
		return (ITaskBasedDeployableUnit) Proxy.newProxyInstance(DeviceDeployedUnitsTest.class.getClassLoader(),
				new Class<?>[] { ITaskBasedDeployableUnit.class, PObject.class, InternalEObject.class }, (p, m, a) -> {
					switch (m.getName()) {
					case "getName": case "getInterfaceName": return name;
					case "eIsProxy": return false;
					// equals and hashCode go by identity; left to the default null answer they
					// would fail when unboxed to boolean or int by list lookup and removal.
					case "equals": return p == a[0];
					case "hashCode": return System.identityHashCode(p);
					default: return null;
					}
				});
	}

	@Test
	public void taskChangesRefillTheDeployedUnitsOfTheDevice() {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		Resource resource = DeviceFactory.eINSTANCE.createResource();
		device.getResources().add(resource);
		Task task = DeploymentFactory.eINSTANCE.createTask();
		resource.getTasks().add(task);
		ITaskBasedDeployableUnit unit = unit("Program1");
		task.getDeployableUnits().add(unit);

		device.unitAddedToTask(task, unit);
		assertEquals(Collections.singletonList(unit), device.getFsstDeployedUnits());
		assertSame(device.getFsstDeployedUnits(), device.eGet(DevicePackage.Literals.DEVICE__FSST_DEPLOYED_UNITS));

		// The unit leaves the task before the notification because the refill reads the current
		// tasks; left in, it would be listed again.
		task.getDeployableUnits().remove(unit);
		device.unitRemovedFromTask(task, unit);
		assertTrue(device.getFsstDeployedUnits().isEmpty());
	}
}
