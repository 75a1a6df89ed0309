/*
 * Checks PASDeviceManager.getDevice against a stub project whose model holds one device container.
 * It finds a device by name regardless of case. When another class is asked for, it returns an
 * object of that class from the device's configuration container. It gives null for an unknown
 * name and rejects a null name with an Eclipse assertion failure.
 */
package com.dravera.pas.device.services.createengdevice.logic;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.container.impl.DeviceContainerImpl;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.emf.common.util.BasicEList;
import org.junit.Test;

public class PASDeviceManagerTest {

	/** A project whose model holds one device container with the given devices. */
	private static IPasProject projectWith(Device... devices) {
		Project model = FrameworkFactory.eINSTANCE.createProject();
		// a container whose children are loaded already (a real one reads them from its workspace folder)
		DeviceContainer container = new DeviceContainerImpl() {
			{
				// A plain BasicEList sets no inverse reference and sends no notifications when
				// devices are added.
				childrenLink = new BasicEList<ChildSideOfReference>();
			}
		};
		model.getChildren().add(container);
		for (Device device : devices) {
			container.getChildrenLink().add(device);
		}
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getModel")) {
						return model;
					}
					// Only getModel is answered; any other call throws with the method's name, so
					// a failure shows which project method getDevice tried.
					throw new UnsupportedOperationException(method.getName());
				});
	}

	private static Device device(String name) {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setName(name);
		// Each device gets a configuration container, where D1's visu resource is placed below.
		device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
		return device;
	}

	@Test
	public void getsTheNamedDeviceOrItsConfiguration() {
		Device d1 = device("D1");
		VisuResource visu = VisuEngModelFactory.eINSTANCE.createVisuResource();
		d1.getDeviceConfigContainer().getChildrenLink().add(visu);
		IPasProject project = projectWith(device("D0"), d1);

		// names are matched ignoring case
		assertSame(d1, PASDeviceManager.getDevice(project, "d1", Device.class));
		// Asking for VisuResource under D1 returns the visu resource in D1's configuration
		// container, not the device.
		assertSame(visu, PASDeviceManager.getDevice(project, "D1", VisuResource.class));
		assertNull(PASDeviceManager.getDevice(project, "D2", Device.class));
	}

	@Test(expected = AssertionFailedException.class)
	public void refusesANullDeviceName() {
		// An empty project suffices, since only the null name is under test.
		PASDeviceManager.getDevice(projectWith(), null, Device.class);
	}
}
