/*
 * Checks that getDeploymentObject sends a program of standard safety type to the device's standard
 * resource, even though a safe resource comes first in its list.
 */
package com.dravera.pas.device.model.device.impl;

import static org.junit.Assert.assertSame;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * Programs deployed to a device (the PAS API's deploypous): each goes to the device's resource of its
 * safety type, whose tasks the deployment fills.
 */
public class DeviceImplTest {

	@Test
	public void aProgramDeployedToTheDeviceGoesToTheResourceOfItsSafetyType() {
		Device plc1 = DeviceFactory.eINSTANCE.createDevice();
		Resource fs = DeviceFactory.eINSTANCE.createResource();
		fs.setSafetytype(Safetytype.SAFE);
		Resource st = DeviceFactory.eINSTANCE.createResource();
		st.setSafetytype(Safetytype.STANDARD);
		// fs is added first, so a lookup that simply took the first resource would fail the
		// assertSame.
		plc1.getResources().add(fs);
		plc1.getResources().add(st);
		// The program proxy also implements IMInterface and answers getSafetytype with STANDARD;
		// every other call returns null.
		ITaskBasedDeployableUnit p2 = (ITaskBasedDeployableUnit) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ITaskBasedDeployableUnit.class, IMInterface.class },
				(p, m, a) -> "getSafetytype".equals(m.getName()) ? Safetytype.STANDARD : null);

		assertSame(st, plc1.getDeploymentObject(p2));
	}
}
