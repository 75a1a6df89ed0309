package com.dravera.pas.hwconfig.diagram.utils;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.controller.IChangeDeviceVersionValidator;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameService;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * plugin.xml registers the hardware configuration's part of a device rename (at 127's
 * deviceRenameService point, which 011's PASRenameDeviceCommand and DeviceController read) and of a
 * device version change (at 011's deviceVersionChange point, which DeviceController reads).
 */
public class HwconfigDeviceChangeRegistrationTest {

	/** A new instance of the class the element at the point names, as the point's readers make it. */
	private static Object registered(String point, String element) throws Exception {
		NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
				.getElementsByTagName(element);
		for (int i = 0; i < elements.getLength(); i++) {
			Element candidate = (Element) elements.item(i);
			if (point.equals(((Element) candidate.getParentNode()).getAttribute("point"))) {
				return Class.forName(candidate.getAttribute("class")).getDeclaredConstructor().newInstance();
			}
		}
		throw new AssertionError("nothing registered at " + point);
	}

	@Test
	public void aRenameTakesTheHardwareConfigurationsRenameService() throws Exception {
		assertTrue(registered("com.dravera.pas.platform.gui.deviceRenameService", "deviceRenameService") instanceof IPasDeviceRenameService);
	}

	/** The validator revalidates the configuration and never refuses the change (nor a change without a device). */
	@Test
	public void aVersionChangeTakesTheHardwareConfigurationsValidator() throws Exception {
		assertTrue(((IChangeDeviceVersionValidator) registered("com.dravera.pas.device.logic.deviceVersionChange", "validator")).validate(null));
	}
}
