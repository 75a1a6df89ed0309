package com.dravera.pas.hwconfig.diagram.internal.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.operation.AbstractDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.IDeviceConfigProvider;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.impl.DeviceConfigContainerImpl;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.platform.model.ChildSideOfReference;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * plugin.xml registers the hardware configuration's device configuration provider on 011's
 * extension point (011's DeviceConfigService asks it to create a new device's hardware device), and
 * the provider answers for the configuration of a device that holds a hardware device.
 */
public class HwconfigDeviceConfigProviderRegistrationTest {

	@Test
	public void pluginXmlRegistersTheProviderOfTheDevicesHardwareDevice() throws Exception {
		Element element = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
				.getElementsByTagName("deviceConfigProvider").item(0);
		assertEquals("com.dravera.pas.device.logic.deviceConfigProvider",
				((Element) element.getParentNode()).getAttribute("point"));
		Object provider = Class.forName(element.getAttribute("class")).getDeclaredConstructor().newInstance();
		assertTrue(provider instanceof IDeviceConfigProvider);

		Device device = DeviceFactory.eINSTANCE.createDevice();
		// a configuration container whose links are loaded (a project's reads them from its folder)
		DeviceConfigContainer configs = new DeviceConfigContainerImpl() {
			{
				childrenLink = new BasicEList<ChildSideOfReference>();
			}
		};
		device.setDeviceConfigContainer(configs);
		configs.getChildrenLink().add(HwconfigFactory.eINSTANCE.createHardwareDevice());

		assertTrue(((IProvider) provider).provides(new AbstractDeviceConfigOperation(null, configs) {
			@Override
			public Object execute(IProvider p) {
				return null;
			}
		}));
	}
}
